/*
 * Tests the player-list screen Sub03Activity and its record comparison with a partner app.
 * openPlayerList marks every team complete, picks a team in the menu's player-list mode and starts
 * the list. It keeps the controller in screen so a test can move the list through its lifecycle.
 * compare taps a row, checks the service request sent to the partner package, and fakes the
 * partner's reply as a crossword_baseball broadcast. It then waits for the waiting dialog to close
 * and fetches the comparison dialog by tag. The last tests run this app's own DataService directly
 * to check what it sends back.
 */
package example.com.crossword_2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerListTest {

    private MainActivity main;
    /**
     * Set by openPlayerList; replyAfterTheListStoppedOpensNoDialog uses it to pause and stop the
     * list.
     */
    private ActivityController<Sub03Activity> screen;

    /** The player list of a completed team, opened from the menu's player-list mode. */
    private Sub03Activity openPlayerList(int team) {
        main = Screens.launch();
        // With all twelve flags set, any team's button is enabled in player-list mode.
        Screens.common().SaveStoreData("complete", "1,1,1,1,1,1,1,1,1,1,1,1,");
        Sub02Activity menu = StartAndMenuTest.openMenu(main);
        menu.findViewById(R.id.togglebutton_playerlist).performClick();
        menu.findViewById(menu.getResources().getIdentifier(String.format("button_%02d", team), "id", menu.getPackageName())).performClick();
        Screens.giveResult(main, menu);
        screen = Screens.start(main, Sub03Activity.class);
        return screen.get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(Sub03Activity list, int position) {
        ListView view = list.findViewById(R.id.listview_player);
        // A null convertView makes the adapter build a fresh row for each call.
        return view.getAdapter().getView(position, null, view);
    }

    private static int rowOf(Sub03Activity list, String name) {
        ListAdapter adapter = ((ListView) list.findViewById(R.id.listview_player)).getAdapter();
        // Returns the first row whose second value contains name, or -1; rows without a value are
        // passed over.
        for (int i = 0; i < adapter.getCount(); i++) {
            String[] value = ((PlayerList) adapter.getItem(i)).getValue();
            if (value != null && value[1].contains(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Team 3's list shows the team's figures at the top and player rows grouped by position, each
     * group led by a title row. Back from the list returns to the menu, still in player-list mode.
     */
    @Test
    public void playerListShowsTheTeamItsFiguresAndPlayers() {
        Sub03Activity list = openPlayerList(3);
        View screen = list.getWindow().getDecorView();
        assertEquals("横浜DeNAベイスターズ", text(screen, R.id.textview_teamname));
        assertEquals("2018年     ｾ・ﾘｰｸﾞ 4位", text(screen, R.id.textview_rank));
        assertEquals("勝", text(screen, R.id.textview_win_title));
        assertEquals("67", text(screen, R.id.textview_win));
        assertEquals("4.15", text(screen, R.id.textview_defence));

        assertEquals("投手", text(row(list, 0), R.id.textview_titleA));
        View pitcher = row(list, 1);
        // A player row has the number, name and reading in titleB, the record line in valueB and
        // the career line in optionB.
        assertEquals("18 今井 健 (いまい けん)", text(pitcher, R.id.textview_titleB));
        assertEquals("9勝　7負　0S　3.60　21試合", text(pitcher, R.id.textview_valueB));
        assertEquals("入: 2014年 1位 6年目 30才 出:熊本県", text(pitcher, R.id.textview_optionB));
        assertEquals("捕手", text(row(list, 3), R.id.textview_titleA));
        assertEquals("内野手", text(row(list, 5), R.id.textview_titleA));
        assertEquals("外野手", text(row(list, 8), R.id.textview_titleA));
        assertEquals(".285　14本　48点　14盗　133試合", text(row(list, 9), R.id.textview_valueB));

        list.onBackPressed();
        assertTrue(list.isFinishing());
        // The list's result must reach main before main opens the menu again.
        Screens.giveResult(main, list);
        Sub02Activity menu = Screens.follow(main, Sub02Activity.class);
        assertTrue(((ToggleButton) menu.findViewById(R.id.togglebutton_playerlist)).isChecked());
    }

    /**
     * Registers a package under the partner's name in the shadow package manager. Without this, a
     * tap starts no service, as withoutThePartnerAppATapDoesNothing checks.
     */
    private static void installPartner() {
        PackageInfo partner = new PackageInfo();
        partner.packageName = "example.com.crossword_bb";
        shadowOf(Screens.common().getPackageManager()).installPackage(partner);
    }

    /** Taps the player, checks the request, answers as the partner app, and waits for the reply's dialog. */
    private DialogFragment compare(Sub03Activity list, String name, String reply) throws InterruptedException {
        ListView view = list.findViewById(R.id.listview_player);
        int position = rowOf(list, name);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, 0);
        // The shadow records started services instead of running them, so the request can be
        // inspected.
        Intent request = shadowOf(Screens.common()).getNextStartedService();
        assertEquals("example.com.crossword_bb.DataService", request.getComponent().getClassName());
        PlayerInfo info = Screens.common().GetPlayerInfo();
        // The key is the chosen player's kana and name joined by a comma, taken from the player
        // that Common holds after the tap.
        assertEquals(info.getKana() + "," + info.getName(), request.getStringExtra("key"));
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());

        // Stands in for the partner's answer: key carries the comma-separated figures, ERROR or
        // NODATA.
        Screens.common().sendBroadcast(new Intent("crossword_baseball").putExtra("key", reply));
        // Polls up to 50 times at 100 ms, five seconds in all, and idles the main looper each time
        // so posted work can close the waiting dialog.
        for (int i = 0; i < 50 && waiting.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(waiting.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the reply opened no comparison dialog.
        return (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialogKindCompeareData");
    }

    private static String[] rowTexts(DialogFragment dialog, int position) {
        ListView rows = dialog.getDialog().findViewById(R.id.listview_detail);
        View row = rows.getAdapter().getView(position, null, new FrameLayout(dialog.getContext()));
        // Returns, in order, the row's title, the earlier figure, the change and the current
        // figure.
        return new String[]{text(row, R.id.textview_titleA), text(row, R.id.textview_recordbefA),
                text(row, R.id.textview_compearA), text(row, R.id.textview_recordnowA)};
    }

    /**
     * The reply 5,9,0,4.20,19 gives last year's figures in the order of the listed record 9勝 7負 0S
     * 3.60 21試合. Row 0 compares 5 wins with 9, a change of 4, and row 3 compares 4.20 with 3.60, a
     * change of 0.60.
     */
    @Test
    public void tappingAPlayerComparesRecordsThroughThePartnerApp() throws InterruptedException {
        installPartner();
        Sub03Activity list = openPlayerList(3);
        DialogFragment dialog = compare(list, "今井", "5,9,0,4.20,19");

        View view = dialog.getDialog().findViewById(R.id.LinearLayoutDetail2);
        assertEquals("今井 健", text(dialog.getDialog().getWindow().getDecorView(), R.id.textview_title));
        assertEquals("2017年", text(view, R.id.textview_year_bef));
        assertEquals("2018年", text(view, R.id.textview_year_now));
        assertEquals(5, ((ListView) view.findViewById(R.id.listview_detail)).getCount());
        String[] wins = rowTexts(dialog, 0);
        assertEquals("勝数", wins[0]);
        assertEquals("5", wins[1]);
        assertEquals("→ △ 4", wins[2]);
        assertEquals("9", wins[3]);
        assertEquals("→ △ 0.60", rowTexts(dialog, 3)[2]);
    }

    @Test
    public void twoRolePlayerGetsTenRows() throws InterruptedException {
        installPartner();
        Sub03Activity list = openPlayerList(8);
        DialogFragment dialog = compare(list, "森本", "2_250,1_3,0_10,2.50_2,8_40");
        assertEquals(10, ((ListView) dialog.getDialog().findViewById(R.id.listview_detail)).getCount());
        assertEquals("打率", rowTexts(dialog, 5)[0]);
        assertEquals("→ ▼ .018", rowTexts(dialog, 5)[2]);
    }

    @Test
    public void errorReplyOpensNothingAndNoCommaReplyShowsDashes() throws InterruptedException {
        installPartner();
        Sub03Activity list = openPlayerList(3);
        assertNull(compare(list, "今井", "ERROR"));

        DialogFragment dialog = compare(list, "今井", "NODATA");
        assertEquals("-", rowTexts(dialog, 0)[1]);
        assertEquals("-", rowTexts(dialog, 0)[3]);
    }

    @Test
    public void replyAfterTheListStoppedOpensNoDialog() throws InterruptedException {
        installPartner();
        Sub03Activity list = openPlayerList(3);
        screen.pause().stop();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            assertNull(compare(list, "今井", "5,9,0,4.20,19"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }

    @Test
    public void withoutThePartnerAppATapDoesNothing() {
        Sub03Activity list = openPlayerList(3);
        ListView view = list.findViewById(R.id.listview_player);
        view.performItemClick(view.getAdapter().getView(1, null, view), 1, 0);
        assertNull(shadowOf(Screens.common()).getNextStartedService());
    }

    /** What DataService broadcasts for a request that the 2020 edition sends. */
    private static Intent serve(Intent request) {
        // Counts broadcasts before handling, so a request that sends nothing returns null instead
        // of an older broadcast.
        List<Intent> before = shadowOf(Screens.common()).getBroadcastIntents();
        int sent = before.size();
        DataService service = Robolectric.buildService(DataService.class, request).create().get();
        // Calls onHandleIntent directly on the test thread, so the reply is recorded before serve
        // returns.
        service.onHandleIntent(request);
        List<Intent> after = shadowOf(Screens.common()).getBroadcastIntents();
        return after.size() > sent ? after.get(after.size() - 1) : null;
    }

    @Test
    public void dataServiceSendsTheListedPlayersRecords() {
        Intent reply = serve(new Intent().putExtra("key", "いまい^けん,今井^健"));
        assertEquals("crossword_baseball", reply.getAction());
        // The reply is addressed to the 2020 edition's package.
        assertEquals("com.example.crossword_2020", reply.getPackage());
        assertEquals("9,7,0,3.60,21", reply.getStringExtra("key"));

        assertEquals("NODATA", serve(new Intent().putExtra("key", "いまい^けん,今井^健太")).getStringExtra("key"));
        // A key with no comma, or no key at all, broadcasts nothing; after these, the received
        // data in Common reads ERROR.
        assertNull(serve(new Intent().putExtra("key", "いまい^けん")));
        assertNull(serve(new Intent()));
        assertEquals("ERROR", Screens.common().GetRecieveData());
    }
}
