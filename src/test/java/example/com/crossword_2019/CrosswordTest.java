/*
 * Drives the crossword screen of MainActivity through Robolectric. Each test launches the app,
 * goes through the title screen and the menu using StartAndMenuTest.openMenu and Screens, then
 * taps grid cells and kana keys as a player would. Every helper reads the field main, so openTeam
 * or Screens.launch must run before cell, text, press or dialog. A cell is named by a flat index
 * into a 30-column grid, which cell turns into a view id. type turns a kana into key presses by
 * finding it in the MessageDefine key rows. Dialogs are looked up by fragment tag after the main
 * looper is idled.
 */
package example.com.crossword_2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class CrosswordTest {

    /**
     * Paired by index with KEY_IDS: the kana rows in KEYS[k] are typed with button KEY_IDS[k], so
     * the two arrays must keep the same length and order.
     */
    private static final String[][] KEYS = {MessageDefine.BUTTON_A, MessageDefine.BUTTON_K, MessageDefine.BUTTON_S,
            MessageDefine.BUTTON_T, MessageDefine.BUTTON_N, MessageDefine.BUTTON_H, MessageDefine.BUTTON_M,
            MessageDefine.BUTTON_Y, MessageDefine.BUTTON_R, MessageDefine.BUTTON_W};
    private static final int[] KEY_IDS = {R.id.button_a, R.id.button_k, R.id.button_s, R.id.button_t, R.id.button_n,
            R.id.button_h, R.id.button_m, R.id.button_y, R.id.button_r, R.id.button_w};

    /**
     * The activity under test, set by openTeam or Screens.launch and read by every helper below.
     */
    private MainActivity main;

    /** Launch, start, and tap team in the menu's crossword mode. */
    private void openTeam(int team) {
        main = Screens.launch();
        openTeamFromMenu(StartAndMenuTest.openMenu(main), team);
    }

    private void openTeamFromMenu(Sub02Activity menu, int team) {
        // Team buttons are found by resource name, so team 3 gives the id button_03; the two-digit
        // padding matches ids from button_00 to button_11.
        menu.findViewById(menu.getResources().getIdentifier(String.format("button_%02d", team), "id", menu.getPackageName())).performClick();
        // The menu's result must be handed to main by hand, because Robolectric delivers no
        // activity results itself; main then shows the tapped team's grid.
        Screens.giveResult(main, menu);
    }

    private TextView cell(int position) {
        // Turns a flat index into a view id. The row part is position / 30 + 1 and the column part
        // is position % 30, so position 65 becomes word3_05.
        return main.findViewById(main.getResources().getIdentifier(
                String.format("word%d_%02d", position / 30 + 1, position % 30), "id", main.getPackageName()));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void press(int id, int times) {
        // Zero presses clicks nothing, which type relies on for kana that need no mark.
        for (int i = 0; i < times; i++) {
            main.findViewById(id).performClick();
        }
    }

    /** Types one kana as a player does: its key until it shows, then the mark key for ゛ and ゜. */
    private void type(String kana) {
        String base = kana;
        int marks = 0;
        String[][] voiced = {MessageDefine.BUTTON_G, MessageDefine.BUTTON_Z, MessageDefine.BUTTON_D, MessageDefine.BUTTON_B, MessageDefine.BUTTON_P};
        String[][] plain = {MessageDefine.BUTTON_K, MessageDefine.BUTTON_S, MessageDefine.BUTTON_T, MessageDefine.BUTTON_H, MessageDefine.BUTTON_H};
        // A voiced kana found at index j of voiced[v] is typed as index j of plain[v] plus mark
        // presses. The fifth voiced row maps back to the H row and needs two marks. Example: ぱ is
        // found in BUTTON_P, so base becomes the H-row kana at that index and marks is 2, matching
        // は, then ば, then ぱ.
        for (int v = 0; v < voiced.length; v++) {
            int j = Arrays.asList(voiced[v]).indexOf(kana);
            if (j >= 0) {
                base = plain[v][j];
                marks = v == 4 ? 2 : 1;
            }
        }
        // A kana at index j of a row needs j + 1 presses of that row's key. For example, い is
        // index 1 of BUTTON_A, so button_a is pressed twice. A kana found in no row presses no
        // key.
        for (int k = 0; k < KEYS.length; k++) {
            int j = Arrays.asList(KEYS[k]).indexOf(base);
            if (j >= 0) {
                press(KEY_IDS[k], j + 1);
            }
        }
        press(R.id.button_mark, marks);
    }

    private void enter(int position, String kana) {
        // Tapping the cell first selects it, so the typed kana goes there.
        cell(position).performClick();
        type(kana);
    }

    private DialogFragment dialog(String tag) {
        // Idling the main looper lets a dialog's pending fragment transaction run; until then
        // findFragmentByTag would not find it. The method returns null when no fragment has that
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void clickInDialog(String tag, int button) {
        dialog(tag).getDialog().findViewById(button).performClick();
        // Idles again so the effects of the button's handler are in place before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cells of the Carp catcher's word, いしかわまこと across. */
    private static Integer[] catcherCells() {
        // Searches every cell's touch list for the word whose player index is 3 and returns its
        // cells in order. It returns null if there is no such word.
        for (ArrayList<TouchInfo> infos : data_Carp.getTouchInfo(Screens.common().GetPlayerInfo(0)).values()) {
            for (TouchInfo info : infos) {
                if (info.getIndex() == 3) {
                    return info.getPosition();
                }
            }
        }
        return null;
    }

    /**
     * Walks through the catcher's across word. Selecting it colours the tapped cell with team00_1
     * and the next cell with team00_2, and shows the record line. A right kana moves input to the
     * next cell, and a wrong one stays in place in red.
     */
    @Test
    public void playHighlightsWordsChecksKanaAndMovesOn() {
        openTeam(0);
        // Used below to find crossing cells: a cell whose touch list holds two entries lies on two
        // words.
        TreeMap<Integer, ArrayList<TouchInfo>> touch = data_Carp.getTouchInfo(Screens.common().GetPlayerInfo(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.LinearLayoutMain).getVisibility());
        assertEquals(MessageDefine.mainMessageJpn01, text(R.id.textview_hint));

        Integer[] cells = catcherCells();
        assertEquals(View.VISIBLE, cell(cells[0]).getVisibility());
        cell(cells[0]).performClick();
        assertEquals("27 捕手 石川 ○", text(R.id.textview_hint));
        assertEquals(".245　8本　41点　1盗　120試合", text(R.id.textview_data));
        // getCreatedFromResId tells which colour resource made each background, which separates
        // the selected cell from the rest of the word.
        assertEquals(R.color.team00_1, shadowOf(cell(cells[0]).getBackground()).getCreatedFromResId());
        assertEquals(R.color.team00_2, shadowOf(cell(cells[1]).getBackground()).getCreatedFromResId());

        // The hint key switches the data line from the record line to the career line.
        press(R.id.button_hint, 1);
        assertEquals("入: 2011年 3位 9年目 27才 出:福岡県", text(R.id.textview_data));

        type("い");
        assertEquals("い", cell(cells[0]).getText().toString());
        assertEquals(".245　8本　41点　1盗　120試合", text(R.id.textview_data));
        press(R.id.button_hint, 1);                    // after a move, one press shows the career line again
        assertEquals("入: 2011年 3位 9年目 27才 出:福岡県", text(R.id.textview_data));
        press(R.id.button_a, 2);                       // あ, い: wrong for し, shown red and not kept
        assertEquals("い", cell(cells[1]).getText().toString());
        assertEquals(Color.RED, cell(cells[1]).getCurrentTextColor());
        // Delete empties the red cell so it can be typed again.
        press(R.id.button_delete, 1);
        assertEquals("", cell(cells[1]).getText().toString());
        type("し");
        // A right kana is kept in black and input moves on, so the next type lands in cells[2].
        assertEquals(Color.BLACK, cell(cells[1]).getCurrentTextColor());
        type("か");
        assertEquals("か", cell(cells[2]).getText().toString());

        // the kana keys cycle by their rows' own lengths, and the mark key turns か to が, は to ば to ぱ
        press(R.id.button_y, 4);
        assertEquals("や", cell(cells[3]).getText().toString());
        // cells[3] holds a wrong kana, so it keeps taking new keys instead of moving on: K
        // followed by one mark press gives が in the same cell.
        press(R.id.button_k, 1);
        press(R.id.button_mark, 1);
        assertEquals("が", cell(cells[3]).getText().toString());
        press(R.id.button_h, 1);
        press(R.id.button_mark, 2);
        assertEquals("ぱ", cell(cells[3]).getText().toString());
        // わ is right for cells[3], so input moves on. Five W presses then give わ in cells[4],
        // where it is wrong and shown red.
        type("わ");
        press(R.id.button_w, 5);
        assertEquals("わ", cell(cells[3]).getText().toString());
        assertEquals("わ", cell(cells[4]).getText().toString());
        assertEquals(Color.RED, cell(cells[4]).getCurrentTextColor());

        // a second tap on a crossing cell switches to the word down
        int crossing = -1;
        // If the word has several crossing cells, the last one found is kept.
        for (Integer c : cells) {
            if (touch.get(c).size() == 2) {
                crossing = c;
            }
        }
        cell(crossing).performClick();
        String across = text(R.id.textview_hint);
        // The first tap selects the across word and the second tap on the same cell changes the
        // hint.
        cell(crossing).performClick();
        assertFalse(across.equals(text(R.id.textview_hint)));
        // the switch stays at that cell: another crossing of the across word still starts with it
        cell(cells[2]).performClick();
        assertEquals(across, text(R.id.textview_hint));
    }

    private void fill(String[] answer) {
        for (int i = 0; i < answer.length; i++) {
            // A full-width space marks a cell outside every word, so such cells are skipped and
            // the others are entered at their own index.
            if (!answer[i].equals("　")) {
                enter(i, answer[i]);
            }
        }
    }

    /**
     * Entering every answer for team 3 sets its complete flag and starts the completion image's
     * animation. It also enables that team, and not team 2, in the menu's player-list mode.
     */
    @Test
    public void fillingEveryCellCompletesTheTeam() {
        openTeam(3);
        fill(data_BayStars.LAYOUTVALUE);

        // The stored value is a comma list with one flag per team, so field 3 is team 3's flag.
        assertEquals("1", Screens.common().LoadStoreData("complete").split(",")[3]);
        ImageView front = main.findViewById(R.id.imageview_complete_f);
        assertTrue(front.getBackground() instanceof BitmapDrawable);
        assertNotNull(front.getAnimation());

        main.findViewById(R.id.button_menu).performClick();
        Sub02Activity menu = Screens.follow(main, Sub02Activity.class);
        menu.findViewById(R.id.togglebutton_playerlist).performClick();
        assertTrue(menu.findViewById(R.id.button_03).isEnabled());
        assertFalse(menu.findViewById(R.id.button_02).isEnabled());
    }

    /**
     * Checks that entered kana survive leaving through the menu button and through back. Clear
     * must be confirmed in a dialog before it empties the grid, resets the complete flags and
     * empties the backup.
     */
    @Test
    public void gridIsKeptAcrossMenuAndBackAndClearAsksFirst() {
        openTeam(0);
        Integer[] cells = catcherCells();
        int first = cells[0];
        // The right kana for any cell is read from LAYOUTVALUE at the same index.
        enter(first, data_Carp.LAYOUTVALUE[first]);
        main.findViewById(R.id.button_menu).performClick();
        openTeamFromMenu(Screens.follow(main, Sub02Activity.class), 0);
        assertEquals(data_Carp.LAYOUTVALUE[first], cell(first).getText().toString());

        enter(cells[1], data_Carp.LAYOUTVALUE[cells[1]]);
        main.onBackPressed();
        openTeamFromMenu(Screens.follow(main, Sub02Activity.class), 0);
        assertEquals(data_Carp.LAYOUTVALUE[cells[1]], cell(cells[1]).getText().toString());

        // Marks team 0 complete so the test can see clear reset the flag.
        Screens.common().SaveStoreData("complete", "1,0,0,0,0,0,0,0,0,0,0,0,");
        main.findViewById(R.id.button_clear).performClick();
        assertEquals(MessageDefine.dialogMessageJpn[5], ((TextView) dialog("dialogKindMessage01").getDialog().findViewById(R.id.textview_message)).getText().toString());
        // Answering no leaves the grid as it was.
        clickInDialog("dialogKindMessage01", R.id.button_no);
        assertEquals(data_Carp.LAYOUTVALUE[first], cell(first).getText().toString());

        main.findViewById(R.id.button_clear).performClick();
        clickInDialog("dialogKindMessage01", R.id.button_yes);
        assertEquals("", cell(first).getText().toString());
        assertEquals("0", Screens.common().LoadStoreData("complete").split(",")[0]);
        assertTrue(Screens.common().ReadBackupInfo().isEmpty());
    }

    /**
     * The special hint opens nothing until a word is selected. Once a word is chosen, it asks
     * first, and yes opens a dialog showing that word's player.
     */
    @Test
    public void specialHintShowsTheChosenWordsPlayerAfterTheAd() {
        openTeam(0);
        main.findViewById(R.id.imageview_hint).performClick();
        // With no word selected, tapping the hint image opens no prompt.
        assertNull(dialog("dialogKindMessage02"));

        cell(catcherCells()[0]).performClick();
        main.findViewById(R.id.imageview_hint).performClick();
        assertEquals(MessageDefine.dialogMessageJpn[17], ((TextView) dialog("dialogKindMessage02").getDialog().findViewById(R.id.textview_message)).getText().toString());
        clickInDialog("dialogKindMessage02", R.id.button_yes);

        View hint = dialog("dialogKindSpecialHint").getDialog().findViewById(R.id.LinearLayoutDetail1);
        assertEquals("27 捕手", ((TextView) dialog("dialogKindSpecialHint").getDialog().findViewById(R.id.textview_title)).getText().toString());
        assertEquals("いしかわ まこと", ((TextView) hint.findViewById(R.id.textview_message)).getText().toString());
    }

    /**
     * The dialog list adapter builds each row as a TextView with the item's text and its icon as
     * the left compound drawable, the first of the four.
     */
    @Test
    public void dialogListAdapterShowsTextWithIcon() {
        main = Screens.launch();
        CustomDialogFragment.ListAdapter adapter = new CustomDialogFragment.ListAdapter(main,
                new CustomDialogFragment.ListItem[]{new CustomDialogFragment.ListItem("ヒント", R.drawable.ic_hint)});
        // A null convertView makes the adapter build a new row; the FrameLayout serves only as the
        // parent.
        TextView row = (TextView) adapter.getView(0, null, new FrameLayout(main));
        assertEquals("ヒント", row.getText().toString());
        assertNotNull(row.getCompoundDrawables()[0]);
    }
}
