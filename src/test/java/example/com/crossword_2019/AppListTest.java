/*
 * Robolectric tests that walk from the launch screen through the title screen to the app list,
 * then check its rows and what tapping them starts. openAppList uses the Screens helpers to reach
 * the title screen, checks the yellow アプリの紹介 link, clicks it and follows to Sub05Activity. The
 * tests then read rows straight from the list's adapter. Because the store link depends on the
 * default locale, the locale is restored after each test.
 */
package example.com.crossword_2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    /**
     * JUnit makes a fresh instance for each test, so this captures the locale as it was before
     * that test changed it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** The app list, opened from the title screen's アプリの紹介. */
    private static Sub05Activity openAppList() {
        Sub01Activity title = Screens.follow(Screens.launch(), Sub01Activity.class);
        TextView app = title.findViewById(R.id.textview_app);
        assertEquals("アプリの紹介", app.getText().toString());
        assertEquals(Color.YELLOW, app.getCurrentTextColor());
        app.performClick();
        return Screens.follow(title, Sub05Activity.class);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void appListShowsCategoriesEachWithItsApps() {
        Sub05Activity list = openAppList();
        assertEquals("アプリの紹介", text(list.getWindow().getDecorView(), R.id.textview_title));
        ListView apps = list.findViewById(R.id.listview_application);
        // The list holds 8 category header rows plus 24 app rows; position 0 is a header and
        // position 1 is its first app.
        assertEquals(8 + 24, apps.getCount());

        View header = apps.getAdapter().getView(0, null, apps);
        assertEquals("クロスワード", text(header, R.id.textview_itemA1));
        assertEquals(View.GONE, header.findViewById(R.id.LinearLayoutItemB).getVisibility());
        View app = apps.getAdapter().getView(1, null, apps);
        assertEquals("ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2020", text(app, R.id.textview_itemB1_1));
        assertEquals("2020年版の選手名クロスワード\n", text(app, R.id.textview_itemB1_2));
        assertNotNull(((ImageView) app.findViewById(R.id.imageview_app)).getDrawable());
        assertEquals("クイズ", text(apps.getAdapter().getView(6, null, apps), R.id.textview_itemA1));
        assertEquals("その他のツール", text(apps.getAdapter().getView(29, null, apps), R.id.textview_itemA1));
        assertEquals("マネー・マネージャ", text(apps.getAdapter().getView(31, null, apps), R.id.textview_itemB1_1));
    }

    private static String tap(Sub05Activity list, int position) {
        ListView apps = list.findViewById(R.id.listview_application);
        // Clicks a row built by the adapter, then reads the intent that the activity tried to
        // start from its shadow.
        apps.performItemClick(apps.getAdapter().getView(position, null, apps), position, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void tappingAnAppOpensItsStorePage() {
        // The expected links show the locale's effect: under JAPAN the link has no hl parameter,
        // and under US it ends with &hl=en.
        Locale.setDefault(Locale.JAPAN);
        Sub05Activity list = openAppList();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.crossword_2020", tap(list, 1));
        Locale.setDefault(Locale.US);
        assertEquals("https://play.google.com/store/apps/details?id=example.com.sample&hl=en", tap(list, 28));
        ListView apps = list.findViewById(R.id.listview_application);
        // Tapping a category header starts nothing.
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);   // a category header
        assertNull(shadowOf(list).getNextStartedActivity());

        // Back finishes the list screen rather than opening another one.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
