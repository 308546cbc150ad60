/*
 * Covers the title screen and the team menu. openMenu, which the other test classes also use,
 * follows MainActivity to the title screen and taps start. It then hands the title's result back
 * and follows on to the menu, so it must be called right after Screens.launch. The menu returns
 * its choice to MainActivity in the int extra key.event: the team index in crossword mode, 0x13
 * for team 3 in player-list mode, and 0x100 for the info button.
 */
package example.com.crossword_2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    /**
     * MainActivity keeps its main layout hidden and opens the title screen first. The title shows
     * its image, a start text that blinks by fading out, and a banner.
     */
    @Test
    public void launchShowsTitleScreenWithBlinkingStartAndBanner() {
        MainActivity main = Screens.launch();
        assertEquals(View.GONE, main.findViewById(R.id.LinearLayoutMain).getVisibility());
        ActivityController<Sub01Activity> screen = Screens.start(main, Sub01Activity.class);
        Sub01Activity title = screen.get();

        ImageView image = title.findViewById(R.id.imageview_title);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        TextView start = title.findViewById(R.id.textview_start);
        assertEquals("スタート", start.getText().toString());
        assertEquals(View.VISIBLE, title.findViewById(R.id.adView).getVisibility());

        // Robolectric runs animators at duration scale 0: each blink ends at once, faded out.
        assertEquals(1f, start.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, start.getAlpha(), 0f);
        // Alpha is set back to 1 after each check so the next blink can be seen fading it out
        // again.
        start.setAlpha(1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0f, start.getAlpha(), 0f);
        start.setAlpha(1f);
        screen.pause().stop().destroy();                // the blink ends with the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Alpha stays at 1 after destroy, so no further blink ran.
        assertEquals(1f, start.getAlpha(), 0f);
    }

    /** Start, then the menu as MainActivity opens it after the title screen. */
    static Sub02Activity openMenu(MainActivity main) {
        Sub01Activity title = Screens.follow(main, Sub01Activity.class);
        title.findViewById(R.id.textview_start).performClick();
        // Tapping start finishes the title screen, and its result, once given to main, opens the
        // menu.
        assertTrue(title.isFinishing());
        Screens.giveResult(main, title);
        return Screens.follow(main, Sub02Activity.class);
    }

    /**
     * At start the menu is in crossword mode, the team buttons checked here are enabled and info
     * is disabled. A tap ends the menu with RESULT_OK and the tapped team's index, 11 for
     * button_11.
     */
    @Test
    public void menuShowsTeamsAndReturnsTheTappedTeam() {
        MainActivity main = Screens.launch();
        Sub02Activity menu = openMenu(main);

        Button carp = menu.findViewById(R.id.button_00);
        Button eagles = menu.findViewById(R.id.button_11);
        assertEquals("広島", carp.getText().toString());
        assertEquals("楽天", eagles.getText().toString());
        assertTrue(((ToggleButton) menu.findViewById(R.id.togglebutton_crossword)).isChecked());
        assertTrue(eagles.isEnabled());
        assertFalse(menu.findViewById(R.id.button_info).isEnabled());

        eagles.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        assertEquals(11, shadowOf(menu).getResultIntent().getIntExtra("key.event", -1));
    }

    @Test
    public void playerListModeEnablesOnlyCompletedTeams() {
        MainActivity main = Screens.launch();
        // Saved before openMenu so the menu reads it when it starts; team 0 is not complete, so it
        // is disabled in player-list mode.
        Screens.common().SaveStoreData("complete", "0,0,0,1,0,0,0,0,0,0,0,0,");
        Sub02Activity menu = openMenu(main);

        menu.findViewById(R.id.togglebutton_playerlist).performClick();
        assertFalse(menu.findViewById(R.id.button_00).isEnabled());
        Button baystars = menu.findViewById(R.id.button_03);
        assertTrue(baystars.isEnabled());
        baystars.performClick();
        // In player-list mode team 3 returns 0x13, not the plain index 3 that crossword mode
        // returns.
        assertEquals(0x13, shadowOf(menu).getResultIntent().getIntExtra("key.event", -1));
    }

    @Test
    public void infoButtonOpensTriviaOnceAllTwelveAreComplete() {
        MainActivity main = Screens.launch();
        // Info is enabled only when all twelve flags are set.
        Screens.common().SaveStoreData("complete", "1,1,1,1,1,1,1,1,1,1,1,1,");
        Sub02Activity menu = openMenu(main);

        Button info = menu.findViewById(R.id.button_info);
        assertTrue(info.isEnabled());
        info.performClick();
        assertEquals(0x100, shadowOf(menu).getResultIntent().getIntExtra("key.event", -1));
        Screens.giveResult(main, menu);
        // follow asserts that the next started activity is Sub04Activity.
        Screens.follow(main, Sub04Activity.class);
    }
}
