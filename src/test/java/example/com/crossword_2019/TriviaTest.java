/*
 * Drives the trivia screen under Robolectric. Before each test, a fresh launch stores twelve 1
 * entries under "complete", opens the menu, clicks its info button, passes the menu's result back
 * to MainActivity and follows it to Sub04Activity. The search helper picks a condition and then a
 * value on two dependent spinners. The count and row helpers then read the count label and each
 * row's five texts, which the tests compare with expected listings, ties and navigation.
 */
package example.com.crossword_2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TriviaTest {

    /**
     * Kept as a field so the back test can hand the trivia screen's result back to the same
     * MainActivity the setup launched.
     */
    private MainActivity main;
    private Sub04Activity trivia;

    /** The trivia screen, opened from the menu's ﾏﾒ知識 button once all twelve are complete. */
    @Before
    public void openTrivia() {
        main = Screens.launch();
        // Saved before the menu opens, which meets the precondition in the comment above that all
        // twelve are complete.
        Screens.common().SaveStoreData("complete", "1,1,1,1,1,1,1,1,1,1,1,1,");
        Sub02Activity menu = StartAndMenuTest.openMenu(main);
        menu.findViewById(R.id.button_info).performClick();
        Screens.giveResult(main, menu);
        trivia = Screens.follow(main, Sub04Activity.class);
    }

    /**
     * Scans the items in order and returns the first index whose map holds the value under the
     * key, so a duplicate value resolves to its first position. An absent value raises
     * AssertionError, which the unshared-readings test catches to prove an option is not offered.
     */
    private static int indexOf(Adapter adapter, String key, String value) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (value.equals(((Map<?, ?>) adapter.getItem(i)).get(key))) {
                return i;
            }
        }
        throw new AssertionError(value + " is not offered");
    }

    /** Chooses the condition, then the value, and returns the listed rows. */
    private ListView search(String condition, String value) {
        Spinner first = trivia.findViewById(R.id.spinner_condition1);
        first.setSelection(indexOf(first.getAdapter(), "condition1", condition));
        // Runs the posted selection work so the second spinner's choices match the new condition
        // before the second spinner is read.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner second = trivia.findViewById(R.id.spinner_condition2);
        second.setSelection(indexOf(second.getAdapter(), "condition2", value));
        // The list and the count label update only after this idle, so reading them earlier could
        // show the previous search.
        shadowOf(Looper.getMainLooper()).idle();
        return trivia.findViewById(R.id.listview_player);
    }

    private String count() {
        return ((TextView) trivia.findViewById(R.id.textview_count)).getText().toString();
    }

    private static String[] row(ListView list, int position) {
        // Builds the row from the adapter with no recycled view, so no layout pass or scrolling is
        // needed to read any position.
        View row = list.getAdapter().getView(position, null, list);
        // The array's order fixes the order of the returned texts, so index 1 is the title text
        // and index 3 the second value.
        int[] ids = {R.id.textview_teamC, R.id.textview_titleC, R.id.textview_valueC1, R.id.textview_valueC2, R.id.textview_valueC3};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) row.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    @Test
    public void conditionsListTheMatchingPlayers() {
        assertEquals("ﾏﾒ知識", trivia.getTitle().toString());
        assertTrue(trivia.getSupportActionBar().isShowing());

        ListView list = search("同じ苗字の選手は?", "たなか");
        assertEquals("5", count());
        // The first row for this reading is read back as team, title, an empty first value, a
        // record line and an empty last value.
        assertEquals(Arrays.asList("C", "18  田中 翔太", "", "12勝　6負　0S　3.21　24試合", ""), Arrays.asList(row(list, 0)));
        search("同じ背番号の選手は?", "18");
        assertEquals("10", count());
        list = search("育成出身の選手は?", "育成2位");
        assertEquals(Arrays.asList("DB", "5  宮本 圭", "2012年", ".276　5本　30点　8盗　102試合", ""), Arrays.asList(row(list, 0)));
        list = search("入団した年(ﾄﾞﾗﾌﾄ)は?", "2019");
        assertEquals("4", count());
        assertEquals("新入団(2019 1位)", row(list, 0)[3]);
        search("出身校は?", "大阪桐蔭高");
        assertEquals("6", count());
        list = search("実働20年以上の選手は?", "21");
        assertEquals("22  福原 大地", row(list, 0)[1]);
        list = search("移籍して活躍している選手は?", "東京ヤクルトスワローズ");
        assertEquals("1", count());
        assertEquals("元西武", row(list, 0)[4]);
    }

    @Test
    public void placeholderTeamWithoutTradeAndUnsharedReadingsListNothing() {
        search("移籍して活躍している選手は?", "広島東洋カープ");
        assertEquals("0", count());
        ListView list = search("同じ苗字の選手は?", "未選択");
        assertEquals(0, list.getCount());
        // only readings that two or more players share are offered
        Adapter second = ((Spinner) trivia.findViewById(R.id.spinner_condition2)).getAdapter();
        indexOf(second, "condition2", "おおの");
        try {
            indexOf(second, "condition2", "もり");
            // Thrown as IllegalStateException, not AssertionError, so the catch below cannot
            // swallow the failure when the reading is offered.
            throw new IllegalStateException("もり is offered");
        } catch (AssertionError expected) {
            // 森 is the only もり
        }
    }

    @Test
    public void averagesGiveFiveRowsWithoutCount() {
        ListView list = search("平均年齢は?", "広島東洋カープ");
        assertEquals(5, list.getCount());
        assertEquals("全体  25.67 才", row(list, 0)[1]);
        assertEquals("内野手  21.50 才", row(list, 3)[1]);
        // Averages fill the list but leave the count label empty.
        assertEquals("", count());
        list = search("平均実働年数は?", "東京ヤクルトスワローズ");
        assertEquals("捕手  18.00 年", row(list, 2)[1]);
    }

    @Test
    public void rankingsListDenseRanksInDescendingOrder() {
        ListView list = search("ﾗﾝｷﾝｸﾞ", "多い名前ﾗﾝｷﾝｸﾞ");
        assertEquals(2, list.getCount());
        assertEquals(Arrays.asList("1位", "しょうた", "", "7人", ""), Arrays.asList(row(list, 0)));
        assertEquals(Arrays.asList("2位", "だいすけ", "", "5人", ""), Arrays.asList(row(list, 1)));
        assertEquals("", count());

        list = search("ﾗﾝｷﾝｸﾞ", "出身地ﾗﾝｷﾝｸﾞ");
        assertEquals("大阪府", row(list, 0)[1]);
        assertEquals(Arrays.asList("2位", "千葉県", "", "5人", ""), Arrays.asList(row(list, 1)));
        // A tie shares the rank above it, so the tied row shows an empty rank and the next row,
        // checked below, is 3位, not 4位.
        assertEquals(Arrays.asList("", "愛知県", "", "5人", ""), Arrays.asList(row(list, 2)));
        assertEquals("3位", row(list, 3)[0]);

        list = search("ﾗﾝｷﾝｸﾞ", "年齢ﾗﾝｷﾝｸﾞ");
        assertEquals(Arrays.asList("1位", "福原 大地", "T", "42才", ""), Arrays.asList(row(list, 0)));
        list = search("ﾗﾝｷﾝｸﾞ", "実働ﾗﾝｷﾝｸﾞ(外国人)");
        assertEquals(3, list.getCount());
        assertEquals("デビッド スミス", row(list, 0)[1]);
    }

    @Test
    public void backAndUpReturnToTheMenu() {
        trivia.onBackPressed();
        assertTrue(trivia.isFinishing());
        // After back finishes the trivia screen, the result goes to MainActivity, which opens the
        // menu with the crossword toggle checked.
        Screens.giveResult(main, trivia);
        Sub02Activity menu = Screens.follow(main, Sub02Activity.class);
        assertTrue(((ToggleButton) menu.findViewById(R.id.togglebutton_crossword)).isChecked());

        // A separate instance is built directly, because the up item only needs an activity that
        // can finish, not the menu route.
        Sub04Activity again = Robolectric.buildActivity(Sub04Activity.class).setup().get();
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(again.isFinishing());
    }
}
