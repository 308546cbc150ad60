/*
 * Shows one team's season summary and a roster grouped by position, and lets the user send a
 * chosen player's names to an outside service and wait for its reply. onCreate registers a
 * receiver that closes the screen on ACTION_CLOSE_SYSTEM_DIALOGS, then createActivity reads the
 * team id from the launching intent, binds the views, fills the title and value text, and builds
 * the player list; the ad banner is loaded last. Each roster column comes from a separate pass
 * over the shared playerinfo map, and playerlist holds the rows in the same order as the ListView
 * positions. Tapping a player row stores that player in the Common application object, starts the
 * service, and polls Common on a worker thread every 500 ms until a reply appears, after which a
 * confirmation dialog may open. onDestroy interrupts that thread and closes the progress dialog.
 */
package example.com.crossword_2019;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Item clicks arrive only from player_listview, and only when the install state allows it (see
 * createListView); the dialog callbacks belong to the confirmation dialog opened after a reply
 * arrives.
 */
public class Sub03Activity extends AppCompatActivity implements AdapterView.OnItemClickListener, CustomDialogFragment.NoticeDialogListener {
    private final String TAG = "【Sub03Activity】";
    private TextView teamname_textview = null;
    private TextView teamrank_textview = null;
    /**
     * Title views get white text with a black shadow. All of these views are bound in
     * initDisplayControl, which must run before setControlText writes to them.
     */
    private TextView gametitle_textview = null;
    private TextView wintitle_textview = null;
    private TextView losetitle_textview = null;
    private TextView drawtitle_textview = null;
    private TextView percenttitle_textview = null;
    private TextView differencetitle_textview = null;
    private TextView pointtitle_textview = null;
    private TextView losstitle_textview = null;
    private TextView homeruntitle_textview = null;
    private TextView stolentitle_textview = null;
    private TextView offencetitle_textview = null;
    private TextView defencetitle_textview = null;
    /**
     * Value views get black text without a shadow, because setControlText passes SUB03_TEXT_VALUE2
     * and false for each of them.
     */
    private TextView gamevalue_textview = null;
    private TextView winvalue_textview = null;
    private TextView losevalue_textview = null;
    private TextView drawvalue_textview = null;
    private TextView percentvalue_textview = null;
    private TextView differencevalue_textview = null;
    private TextView pointvalue_textview = null;
    private TextView lossvalue_textview = null;
    private TextView homerunvalue_textview = null;
    private TextView stolenvalue_textview = null;
    private TextView offencevalue_textview = null;
    private TextView defencevalue_textview = null;
    private ListView player_listview = null;
    /**
     * Team id from the "team" intent extra, 0 when absent. It indexes the MenuInfo map, TEAM_RANK
     * and the background lookups, and getGradeInfo knows only ids 0 through 11.
     */
    private int teamid = 0;
    /**
     * Roster for teamid, replaced by common.GetPlayerInfo in createListView. Its ascending key
     * order fixes the row order inside each position group, and clickListItem looks players up
     * here by the index stored in each row.
     */
    private TreeMap<Integer, PlayerInfo> playerinfo = new TreeMap<Integer, PlayerInfo>();
    /**
     * One entry per ListView row, in display order: a header per position with a null value, then
     * one row per player whose value is {index, name line, record line, entry line}. ListView
     * positions index straight into it.
     */
    private ArrayList<PlayerList> playerlist = null;
    /**
     * Worker that polls Common for the service reply; kept in a field so onDestroy can interrupt
     * it.
     */
    private Thread sendrecieve_thread = null;
    /**
     * Progress dialog shown while the worker waits; the worker closes it on a reply, and onDestroy
     * closes it if the screen goes away first.
     */
    private ProgressDialog sendrecieve_dialog = null;
    /**
     * Registered in onCreate and unregistered in onDestroy, so its lifetime matches the activity.
     */
    private HomeButtonReceiver homereceiver = null;
    /**
     * Application object cast in createActivity. It holds the shared player, the service reply,
     * fonts, sizes and messages, so it must be set before any other setup step runs.
     */
    private Common common = null;
    /**
     * Strings from common.GetMessage(3): [0] is the progress text, [1] to [4] the four position
     * headers, and [5] to [16] the twelve stat titles.
     */
    private String[] message = null;
    private AdView adview = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sub03);
            // Keeps the display awake for as long as this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // ホームボタンリスナ
            homereceiver = new HomeButtonReceiver();
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // Pairs with unregisterReceiver in onDestroy; if it fails, that later call would throw
            // and be logged there.
            registerReceiver(homereceiver, filter2);
            // アクティビティ生成
            createActivity();
            // バナー表示
            setBanner(1);
        } catch (Exception e) {
            // A failure at any setup step is only logged, so the screen may stay partly filled in.
            Log.e("onCreate", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        try {
            // アクティビティ終了
            finish();
        } catch (Exception e) {
            Log.e("onBackPressed", e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        try {
            // Unregisters first, so a close-dialogs broadcast that arrives during teardown no
            // longer calls finish.
            unregisterReceiver(homereceiver);
            // The wait for a reply ends with the screen, and its dialog is closed.
            if (sendrecieve_thread != null) sendrecieve_thread.interrupt();
            if (sendrecieve_dialog != null) sendrecieve_dialog.dismiss();
            // アクティビティ終了
            finish();
            super.onDestroy();
        } catch (Exception e) {
            Log.e("onDestroy", e.getMessage());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i(TAG, "onItemClick");
        try {
            // The adapter is built on playerlist itself, so the clicked position is also the
            // playerlist index.
            clickListItem(position);
        } catch (Exception e) {
            Log.e("onItemClick", e.getMessage());
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog, int which) {
        Log.i(TAG, "onDialogPositiveClick");
        try {
            dialog.getTag();
        } catch (Exception e) {
            Log.e("onDialogPositiveClick", e.getMessage());
        }
    }

    @Override
    public void onDialogNaturalClick(DialogFragment dialog, int which) {
        Log.i(TAG, "onDialogNaturalClick");
        try {
            dialog.getTag();
        } catch (Exception e) {
            Log.e("onDialogNaturalClick", e.getMessage());
        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog, int which) {
        Log.i(TAG, "onDialogNegativeClick");
        try {
            dialog.getTag();
        } catch (Exception e) {
            Log.e("onDialogNegativeClick", e.getMessage());
        }
    }

    //色取得
    private int getTextColor(int kind) {
        // Only the VALUE2 kind (the stat values) gets black text; every other kind, titles and
        // VALUE1 alike, gets white.
        return (kind == ID.SUB03_TEXT_VALUE2) ? Color.BLACK : Color.WHITE;
    }

    //表示コントロール初期化
    private void initDisplayControl() {
        // Each lookup comes from activity_sub03, which setContentView must have loaded first;
        // createActivity keeps that order.
        teamname_textview = findViewById(R.id.textview_teamname);
        teamrank_textview = findViewById(R.id.textview_rank);
        gametitle_textview = findViewById(R.id.textview_game_title);
        wintitle_textview = findViewById(R.id.textview_win_title);
        losetitle_textview = findViewById(R.id.textview_lose_title);
        drawtitle_textview = findViewById(R.id.textview_draw_title);
        percenttitle_textview = findViewById(R.id.textview_percent_title);
        differencetitle_textview = findViewById(R.id.textview_difference_title);
        pointtitle_textview = findViewById(R.id.textview_point_title);
        losstitle_textview = findViewById(R.id.textview_loss_title);
        homeruntitle_textview = findViewById(R.id.textview_homerun_title);
        stolentitle_textview = findViewById(R.id.textview_stolen_title);
        offencetitle_textview = findViewById(R.id.textview_offence_title);
        defencetitle_textview = findViewById(R.id.textview_defence_title);
        gamevalue_textview = findViewById(R.id.textview_game);
        winvalue_textview = findViewById(R.id.textview_win);
        losevalue_textview = findViewById(R.id.textview_lose);
        drawvalue_textview = findViewById(R.id.textview_draw);
        percentvalue_textview = findViewById(R.id.textview_percent);
        differencevalue_textview = findViewById(R.id.textview_difference);
        pointvalue_textview = findViewById(R.id.textview_point);
        lossvalue_textview = findViewById(R.id.textview_loss);
        homerunvalue_textview = findViewById(R.id.textview_homerun);
        stolenvalue_textview = findViewById(R.id.textview_stolen);
        offencevalue_textview = findViewById(R.id.textview_offence);
        defencevalue_textview = findViewById(R.id.textview_defence);
        player_listview = findViewById(R.id.listview_player);
        // Admob
        adview = findViewById(R.id.adView);
    }

    /**
     * Fills the upper part of the screen: team-coloured backgrounds, the team name, the rank line,
     * twelve stat titles from message and twelve values from the team's grade array.
     */
    private void setControlText() {
        // Background設定
        LinearLayout linearLayout;
        linearLayout = findViewById(R.id.LinearLayoutTeam);
        // GetBackgroundColor returns a resource id chosen by team and variant: variant 0 for the
        // team header, variant 3 for both title rows. The value rows always use the same drawable.
        linearLayout.setBackgroundResource(common.GetBackgroundColor(teamid, 0) );
        linearLayout = findViewById(R.id.LinearLayoutDetailTitle1);
        linearLayout.setBackgroundResource(common.GetBackgroundColor(teamid, 3) );
        linearLayout = findViewById(R.id.LinearLayoutDetailTitle2);
        linearLayout.setBackgroundResource(common.GetBackgroundColor(teamid, 3) );
        linearLayout = findViewById(R.id.LinearLayoutDetailValue1);
        linearLayout.setBackgroundResource(R.drawable.design_listitem_team_hc3);
        linearLayout = findViewById(R.id.LinearLayoutDetailValue2);
        linearLayout.setBackgroundResource(R.drawable.design_listitem_team_hc3);
        //チーム名称取得
        TreeMap<Integer, MenuInfo> menuinfo = common.GetMenuInfo();
        // The team name is the second name in the MenuInfo entry whose key is teamid.
        setTextView(teamname_textview, ID.SUB03_TEXT_TITLE,menuinfo.get(teamid).getTeamName2(), true);
        //順位設定
        int year = 2018;
        // The year is passed to a %s slot, so it prints unpadded: for teamid 2 the line is
        // "2018年", five spaces, then TEAM_RANK[2].
        setTextView(teamrank_textview,ID.SUB03_TEXT_VALUE1,String.format("%s年     %s",year, MessageDefine.TEAM_RANK[teamid]), true);
        // Titles message[5] through message[16] pair by position with the values str[0] through
        // str[11] below, so both arrays must keep the same field order.
        setTextView(gametitle_textview,ID.SUB03_TEXT_VALUE1,message[5], true);
        setTextView(wintitle_textview,ID.SUB03_TEXT_VALUE1,message[6], true);
        setTextView(losetitle_textview,ID.SUB03_TEXT_VALUE1,message[7], true);
        setTextView(drawtitle_textview,ID.SUB03_TEXT_VALUE1,message[8], true);
        setTextView(percenttitle_textview,ID.SUB03_TEXT_VALUE1,message[9], true);
        setTextView(differencetitle_textview,ID.SUB03_TEXT_VALUE1,message[10], true);
        setTextView(pointtitle_textview,ID.SUB03_TEXT_VALUE1,message[11], true);
        setTextView(losstitle_textview,ID.SUB03_TEXT_VALUE1,message[12], true);
        setTextView(homeruntitle_textview,ID.SUB03_TEXT_VALUE1,message[13], true);
        setTextView(stolentitle_textview,ID.SUB03_TEXT_VALUE1,message[14], true);
        setTextView(offencetitle_textview,ID.SUB03_TEXT_VALUE1,message[15], true);
        setTextView(defencetitle_textview,ID.SUB03_TEXT_VALUE1,message[16], true);
        String[] str = getGradeInfo(teamid);
        // Ids outside 0 to 11 get null, and the value views then keep whatever text the layout
        // gave them.
        if (str != null) {
            setTextView(gamevalue_textview,ID.SUB03_TEXT_VALUE2,str[0], false);
            setTextView(winvalue_textview,ID.SUB03_TEXT_VALUE2,str[1], false);
            setTextView(losevalue_textview,ID.SUB03_TEXT_VALUE2,str[2], false);
            setTextView(drawvalue_textview,ID.SUB03_TEXT_VALUE2,str[3], false);
            setTextView(percentvalue_textview,ID.SUB03_TEXT_VALUE2,str[4], false);
            setTextView(differencevalue_textview,ID.SUB03_TEXT_VALUE2,str[5], false);
            setTextView(pointvalue_textview,ID.SUB03_TEXT_VALUE2,str[6], false);
            setTextView(lossvalue_textview,ID.SUB03_TEXT_VALUE2,str[7], false);
            setTextView(homerunvalue_textview,ID.SUB03_TEXT_VALUE2,str[8], false);
            setTextView(stolenvalue_textview,ID.SUB03_TEXT_VALUE2,str[9], false);
            setTextView(offencevalue_textview,ID.SUB03_TEXT_VALUE2,str[10], false);
            setTextView(defencevalue_textview,ID.SUB03_TEXT_VALUE2,str[11], false);
        }
        // Admob
        adview.setVisibility(View.VISIBLE);
    }

    //TextView設定
    private void setTextView(TextView view, int kind, String text, boolean shadow) {
        // Size is in dip and comes from common per kind; typeface and style come from common,
        // colour from getTextColor.
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(kind));
        view.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        view.setTextColor(getTextColor(kind));  //色
        // The shadow has radius 24, is offset 1 px right and 1 px down, and is drawn only for
        // title text.
        if (shadow)  view.setShadowLayer(24, 1, 1, Color.BLACK);
    }

    //GradeInfo取得
    private String[] getGradeInfo(int team) {
        // Each of the twelve team ids 0 to 11 selects one data class's GRADE_INFO array, which
        // setControlText reads at indexes 0 to 11; any other id returns null.
        String[] str = null;
        if (team == 0) {
            str = data_Carp.GRADE_INFO;
        } else if (team == 5) {
            str = data_Tigers.GRADE_INFO;
        } else if (team == 3) {
            str = data_BayStars.GRADE_INFO;
        } else if (team == 2) {
            str = data_Giants.GRADE_INFO;
        } else if (team == 4) {
            str = data_Dragons.GRADE_INFO;
        } else if (team == 1) {
            str = data_Swallows.GRADE_INFO;
        } else if (team == 7) {
            str = data_Hawks.GRADE_INFO;
        } else if (team == 6) {
            str = data_Lions.GRADE_INFO;
        } else if (team == 11) {
            str = data_Eagles.GRADE_INFO;
        } else if (team == 9) {
            str = data_Buffaloes.GRADE_INFO;
        } else if (team == 8) {
            str = data_Fighters.GRADE_INFO;
        } else if (team == 10) {
            str = data_Marines.GRADE_INFO;
        }
        return str;
    }

    private TreeMap<Integer, PlayerInfo> getPlayerInfo(int team) {
        // Returns whatever map Common holds for the team; createListView stores it in playerinfo.
        return common.GetPlayerInfo(team);
    }

    /**
     * Each position gets four passes over playerinfo.values() with the same exact position test.
     * Because the map iterates in key order, the four arrays are parallel and all the same length.
     */
    private String[] getDataInfoPitcherNo() {
        String[] no = null;
        ArrayList<String> list=new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("投手")) {
                // The index is kept as text so it fits in the String[] row value; clickListItem
                // parses it back to find the player.
                list.add(String.valueOf(item.getIndex()));
            }
        }
        no = list.toArray(new String[list.size()]);
        return no;
    }

    private String[] getDataInfoPitcher1() {
        String[] player1 = null;
        ArrayList<String> list=new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("投手")) {
                String kana = item.getKana();
                // Kana is wrapped in parentheses only when it is non-empty. Number 18 with kana K
                // gives "18 Name (K)"; with no kana it gives "18 Name " with a trailing space.
                if (!kana.equals("")) kana = "(" + kana + ")";
                list.add(String.format("%s %s %s", item.getNo(), item.getName(), kana));
            }
        }
        player1 = list.toArray(new String[list.size()]);
        return player1;
    }

    private String[] getDataInfoPitcher2() {
        String[] player2 = null;
        ArrayList<String> list=new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("投手")) {
                String str = null;
                String[] s0 = null;
                // An underscore in Record1 marks a player with both pitching and batting figures.
                // Each of the five records splits into a pitching part [0] and a batting part [1],
                // so every record must contain the underscore here.
                if (item.getRecord1().contains("_")) {
                    // 投手成績_打撃成績
                    String[] s1 = item.getRecord1().split("_");
                    String[] s2 = item.getRecord2().split("_");
                    String[] s3 = item.getRecord3().split("_");
                    String[] s4 = item.getRecord4().split("_");
                    String[] s5 = item.getRecord5().split("_");
                    // Even slots hold pitching values and odd slots batting values: s0[0], [2],
                    // [4], [6] and [8] are wins, losses, saves, ERA and games; s0[1], [3], [5],
                    // [7] and [9] are average, home runs, runs batted in, steals and games.
                    s0 = new String[10];
                    s0[0] = s1[0];
                    s0[1] = s1[1];
                    s0[2] = s2[0];
                    s0[3] = s2[1];
                    s0[4] = s3[0];
                    s0[5] = s3[1];
                    s0[6] = s4[0];
                    s0[7] = s4[1];
                    s0[8] = s5[0];
                    s0[9] = s5[1];
                    str = String.format("%s勝　%s負　%sS　%s　%s試合", s0[0], s0[2], s0[4] , String.format("%.2f", Double.valueOf(s0[6])), s0[8]) + "／" + String.format(".%s　%s本　%s点　%s盗　%s試合", String.format("%03d", Integer.valueOf(s0[1])), s0[3], s0[5], s0[7], s0[9]);
                } else if (item.getRecord5().contains("／")) {
                    // "／" in Record5 marks a newcomer. A rank of "／" means no rank, which gives
                    // plain "新入団"; otherwise the entry year and rank follow in parentheses.
                    str = item.getRank().equals("／") ? "新入団" : String.format("%s(%s %s)", "新入団", item.getInYear(), item.getRank());
                } else if (item.getRecord5().equals("0")) {
                    // Only the exact string "0" counts as no appearances; any other value falls
                    // through to the formatted line.
                    str = "出場なし";
                } else {
                    // Record4 is parsed as a double and shown with two decimals, so "3.5" becomes
                    // "3.50" and "2" becomes "2.00"; a value that is not numeric throws
                    // NumberFormatException.
                    str = String.format("%s勝　%s負　%sS　%s　%s試合", item.getRecord1(), item.getRecord2(), item.getRecord3(), String.format("%.2f", Double.valueOf(item.getRecord4())), item.getRecord5());
                }
                list.add(str);
            }
        }
        player2 = list.toArray(new String[list.size()]);
        return player2;
    }

    private String[] getDataInfoPitcher3() {
        String[] player3 = null;
        ArrayList<String> list = new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("投手")) {
                // Age is 2019 minus the birth year, so 1995 gives 24. A rank of "／" prints as an
                // empty string, which leaves two spaces between the year and the years-active
                // figure.
                String str = String.format("入: %s年 %s %s年目 %s才 出:%s", item.getInYear(), item.getRank().equals("／") ?
                        "" : item.getRank(), item.getProduction(), 2019 - Integer.valueOf(item.getBornYear()).intValue(), item.getBirthplace());
                list.add(str);
            }
        }
        player3 = list.toArray(new String[list.size()]);
        return player3;
    }

    private String[] getDataInfoCatcherNo() {
        String[] no = null;
        ArrayList<String> list=new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            // Same four-pass pattern as the pitcher group, filtered on the exact catcher position
            // string.
            if (item.getPosition().equals("捕手")) {
                list.add(String.valueOf(item.getIndex()));
            }
        }
        no = list.toArray(new String[list.size()]);
        return no;
    }

    private String[] getDataInfoCatcher1() {
        String[] player1 = null;
        ArrayList<String> list = new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("捕手")) {
                String kana = item.getKana();
                if (!kana.equals("")) kana = "(" + kana + ")";
                list.add(String.format("%s %s %s", item.getNo(), item.getName(), kana));
            }
        }
        player1 = list.toArray(new String[list.size()]);
        return player1;
    }

    private String[] getDataInfoCatcher2() {
        String[] player2 = null;
        ArrayList<String> list = new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("捕手")) {
                String str = null;
                // Catchers and fielders have batting figures only, so this path has no underscore
                // branch; the newcomer and no-appearance checks run in the same order as for
                // pitchers.
                if (item.getRecord5().contains("／")) {
                    str = item.getRank().equals("／") ? "新入団" : String.format("%s(%s %s)", "新入団", item.getInYear(), item.getRank());
                } else if (item.getRecord5().equals("0")) {
                    str = "出場なし";
                } else {
                    // Record1 is the average without its leading point: "285" gives ".285", "45"
                    // gives ".045", and a value over 999 prints all its digits.
                    str = String.format(".%s　%s本　%s点　%s盗　%s試合", String.format("%03d", Integer.valueOf(item.getRecord1())), item.getRecord2(), item.getRecord3(), item.getRecord4(), item.getRecord5());
                }
                list.add(str);
            }
        }
        player2 = list.toArray(new String[list.size()]);
        return player2;
    }

    private String[] getDataInfoCatcher3() {
        String[] player3 = null;
        ArrayList<String> list = new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("捕手")) {
                String str = String.format("入: %s年 %s %s年目 %s才 出:%s", item.getInYear(), item.getRank().equals("／") ?
                        "" : item.getRank(), item.getProduction(), 2019 - Integer.valueOf(item.getBornYear()).intValue(), item.getBirthplace());
                list.add(str);
            }
        }
        player3 = list.toArray(new String[list.size()]);
        return player3;
    }

    private String[] getDataInfoInfielderNo() {
        String[] no = null;
        ArrayList<String> list=new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            // Infielders use the same index, name, record and entry passes as the catchers, keyed
            // on the exact infielder string.
            if (item.getPosition().equals("内野手")) {
                list.add(String.valueOf(item.getIndex()));
            }
        }
        no = list.toArray(new String[list.size()]);
        return no;
    }

    private String[] getDataInfoInfielder1() {
        String[] player1 = null;
        ArrayList<String> list = new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("内野手")) {
                String kana = item.getKana();
                if (!kana.equals("")) kana = "(" + kana + ")";
                list.add(String.format("%s %s %s", item.getNo(), item.getName(), kana));
            }
        }
        player1 = list.toArray(new String[list.size()]);
        return player1;
    }

    private String[] getDataInfoInfielder2() {
        String[] player2 = null;
        ArrayList<String> list=new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("内野手")) {
                String str = null;
                if (item.getRecord5().contains("／")) {
                    str = item.getRank().equals("／") ? "新入団" : String.format("%s(%s %s)", "新入団", item.getInYear(), item.getRank());
                } else if (item.getRecord5().equals("0")) {
                    str = "出場なし";
                } else {
                    // Same batting line as for catchers: the average is zero-padded to three
                    // digits, followed by home runs, runs batted in, steals and games.
                    str = String.format(".%s　%s本　%s点　%s盗　%s試合", String.format("%03d", Integer.valueOf(item.getRecord1())), item.getRecord2(), item.getRecord3(), item.getRecord4(), item.getRecord5());
                }
                list.add(str);
            }
        }
        player2 = list.toArray(new String[list.size()]);
        return player2;
    }

    private String[] getDataInfoInfielder3() {
        String[] player3 = null;
        ArrayList<String> list = new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("内野手")) {
                String str = String.format("入: %s年 %s %s年目 %s才 出:%s", item.getInYear(), item.getRank().equals("／") ?
                        "" : item.getRank(), item.getProduction(), 2019 - Integer.valueOf(item.getBornYear()).intValue(), item.getBirthplace());
                list.add(str);
            }
        }
        player3 = list.toArray(new String[list.size()]);
        return player3;
    }

    private String[] getDataInfoOutfielderNo() {
        String[] no = null;
        ArrayList<String> list=new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            // Outfielders are the last group and use the same passes, keyed on the exact
            // outfielder string.
            if (item.getPosition().equals("外野手")) {
                list.add(String.valueOf(item.getIndex()));
            }
        }
        no = list.toArray(new String[list.size()]);
        return no;
    }

    private String[] getDataInfoOutfielder1() {
        String[] player1 = null;
        ArrayList<String> list = new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("外野手")) {
                String kana = item.getKana();
                if (!kana.equals("")) kana = "(" + kana + ")";
                list.add(String.format("%s %s %s", item.getNo(), item.getName(), kana));
            }
        }
        player1 = list.toArray(new String[list.size()]);
        return player1;
    }

    private String[] getDataInfoOutfielder2() {
        String[] player2 = null;
        ArrayList<String> list = new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("外野手")) {
                String str = null;
                if (item.getRecord5().contains("／")) {
                    str = item.getRank().equals("／") ? "新入団" : String.format("%s(%s %s)", "新入団", item.getInYear(), item.getRank());
                } else if (item.getRecord5().equals("0")) {
                    str = "出場なし";
                } else {
                    // Same batting format as for infielders; a non-numeric Record1 here throws
                    // NumberFormatException.
                    str = String.format(".%s　%s本　%s点　%s盗　%s試合", String.format("%03d", Integer.valueOf(item.getRecord1())), item.getRecord2(), item.getRecord3(), item.getRecord4(), item.getRecord5());
                }
                list.add(str);
            }
        }
        player2 = list.toArray(new String[list.size()]);
        return player2;
    }

    private String[] getDataInfoOutfielder3() {
        String[] player3 = null;
        ArrayList<String> list = new ArrayList<String>();
        for (PlayerInfo item : playerinfo.values()) {
            if (item.getPosition().equals("外野手")) {
                // Same entry line as for the other groups; a birth year that is not numeric throws
                // NumberFormatException.
                String str = String.format("入: %s年 %s %s年目 %s才 出:%s", item.getInYear(), item.getRank().equals("／") ?
                        "" : item.getRank(), item.getProduction(), 2019 - Integer.valueOf(item.getBornYear()).intValue(), item.getBirthplace());
                list.add(str);
            }
        }
        player3 = list.toArray(new String[list.size()]);
        return player3;
    }

    private int getTextSize(int kind) {
        return common.GetTextSizeSub03(kind);
    }

    /**
     * Builds playerlist as four groups in a fixed order (pitchers, catchers, infielders,
     * outfielders), each a header row from message[1] to message[4] followed by its players, then
     * binds it to the ListView.
     */
    private void createListView() {
        String[] arr1 = null;
        String[] arr2 = null;
        String[] arr3 = null;
        String[] arr4 = null;
        playerlist = new ArrayList<PlayerList>();
        // 投手
        playerinfo = getPlayerInfo(teamid);
        arr1 = getDataInfoPitcherNo();
        arr2 = getDataInfoPitcher1();
        arr3 = getDataInfoPitcher2();
        arr4 = getDataInfoPitcher3();
        // Header rows carry a null value; clickListItem uses that null to ignore taps on them.
        playerlist.add(new PlayerList(teamid, message[1], null));
        if (arr2 != null && arr3 != null) {
            // The loop runs over the name array's length and reads arr1, arr3 and arr4 at the same
            // index, which works because all four come from the same filtered walk.
            for (int i = 0; i < arr2.length; ++i) {
                playerlist.add(new PlayerList(teamid, "", new String[]{arr1[i], arr2[i], arr3[i], arr4[i]}));
            }
        }
        // 捕手
        arr1 = getDataInfoCatcherNo();
        arr2 = getDataInfoCatcher1();
        arr3 = getDataInfoCatcher2();
        arr4 = getDataInfoCatcher3();
        playerlist.add(new PlayerList(teamid, message[2], null));
        if (arr2 != null && arr3 != null) {
            for (int i = 0; i < arr2.length; ++i) {
                playerlist.add(new PlayerList(teamid, "", new String[]{arr1[i], arr2[i], arr3[i], arr4[i]}));
            }
        }

        // 内野手
        arr1 = getDataInfoInfielderNo();
        arr2 = getDataInfoInfielder1();
        arr3 = getDataInfoInfielder2();
        arr4 = getDataInfoInfielder3();
        playerlist.add(new PlayerList(teamid, message[3], null));
        if (arr2 != null && arr3 != null) {
            for (int i = 0; i < arr2.length; ++i) {
                playerlist.add(new PlayerList(teamid, "", new String[]{arr1[i], arr2[i], arr3[i], arr4[i]}));
            }
        }
        // 外野手
        arr1 = getDataInfoOutfielderNo();
        arr2 = getDataInfoOutfielder1();
        arr3 = getDataInfoOutfielder2();
        arr4 = getDataInfoOutfielder3();
        playerlist.add(new PlayerList(teamid, message[4], null));
        if (arr2 != null && arr3 != null) {
            for (int i = 0; i < arr2.length; ++i) {
                playerlist.add(new PlayerList(teamid, "", new String[]{arr1[i], arr2[i], arr3[i], arr4[i]}));
            }
        }
        PlayerListAdapter adapter = new PlayerListAdapter(this, 3, playerlist, -1);
        player_listview.setAdapter(adapter);

        //クイックリンク判定
        if ( common.GetInstallState() ) player_listview.setOnItemClickListener(this);
    }

    /**
     * Order matters here: common must be set before the message and font reads, teamid before any
     * lookup, and the views bound before setControlText and createListView fill them.
     */
    private void createActivity() {
        //タイトル非表示
        getSupportActionBar().hide();
        // 共通リソース取得
        common = (Common)getApplication();
        //メッセージ
        message = common.GetMessage(3);
        //Font
        common.GetFont();
        //チームID
        teamid = getIntent().getIntExtra("team", 0);
        //表示コントロール初期化
        initDisplayControl();
        //各コントロール設定
        setControlText();
        //リストビュー作成
        createListView();
    }

    /**
     * Sends the tapped player's names to a service in another package and waits in the background
     * for Common to receive a reply.
     */
    private void clickListItem(int idx) {
        String[] playerdata = playerlist.get(idx).getValue();
        // Header rows have a null value, so tapping one does nothing.
        if (playerdata == null) return;
        // Parses the index stored in the row's first column back to an Integer key; the row
        // resolves only if that index is also the player's key in playerinfo.
        PlayerInfo info = playerinfo.get(Integer.valueOf(playerdata[0]));
        //選手情報を共通領域に格納
        common.SetPlayerInfo(info);

        Intent intent = new Intent();
        intent.setClassName("example.com.crossword_bb","example.com.crossword_bb.DataService");
        // The extra "key" is kana, a comma, then the name: kana K and name N give "K,N", and empty
        // kana gives ",N".
        intent.putExtra("key",String.format("%s,%s", info.getKana(), info.getName()) );
        // From Android 8.0 the platform restricts background service starts, so the foreground
        // variant is used there.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )  startForegroundService(intent);
        else startService(intent);
        //Dialog表示
        sendrecieve_dialog = new ProgressDialog(this);
        sendrecieve_dialog.setMessage(message[0]);
        sendrecieve_dialog.show();
        // Clears any earlier reply so the loop below waits for a new one rather than seeing a
        // stale value.
        common.SetRecieveData(null);
        sendrecieve_thread = new Thread(new Runnable() {
            private Handler handler = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                }
            };
            @Override
            public void run() {
                String str = null;
                try {
                    // 受信データ待ち
                    do {
                        // Sleeps before every check: a reply stored 1.2 s after the start is seen
                        // on the third check, at about 1.5 s.
                        sendrecieve_thread.sleep(500);
                        str = common.GetRecieveData();
                    } while (str == null);
                } catch( Exception e ) {
                    e.printStackTrace();
                    return;
                }
                sendrecieve_dialog.dismiss();
                handler.sendEmptyMessage(0);
                // A reply of "ERROR" closes the progress dialog without asking anything. Any other
                // reply opens the confirmation dialog under the tag "dialogKindCompeareData",
                // unless the screen has already saved its state.
                if ( ! str.equals("ERROR") && ! getSupportFragmentManager().isStateSaved() ) {
                    //確認ダイアログ
                    DialogFragment newFragment = new CustomDialogFragment();
                    newFragment.setArguments(new Bundle());
                    // The tag is the one the dialog callbacks can read back through getTag.
                    newFragment.show(getSupportFragmentManager(), "dialogKindCompeareData");
                }
            }
        });
        sendrecieve_thread.start();
    }

    /**
     * Makes the banner visible, hides it when the ad is closed, and loads it with the request
     * built by common.
     */
    private void setBanner(int bannerpos) {
        adview = findViewById(R.id.adView);
        adview.setVisibility(View.VISIBLE);
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //広告クローズ
                super.onAdClosed();
                // After a close, the banner stays hidden until something sets it visible again.
                adview.setVisibility(View.GONE);
            }
            @Override
            public void onAdFailedToLoad(int errorcode) {
                //広告ロード失敗
                super.onAdFailedToLoad(errorcode);
            }
            @Override
            public void onAdLeftApplication() {
                //広告による画面外遷移
                super.onAdLeftApplication();
            }
            @Override
            public void onAdOpened() {
                //広告オープン
                super.onAdOpened();
            }
            @Override
            public void onAdLoaded() {
                //広告ロード成功
                super.onAdLoaded();
            }
            @Override
            public void onAdClicked() {
                //広告クリック
                super.onAdClicked();
            }
            @Override
            public void onAdImpression() {
                //広告表示
                super.onAdImpression();
            }
        });
        // The request comes from common so every screen loads ads with the same settings.
        AdRequest request = common.GetAdmobRequest();
        adview.loadAd(request);
    }

    //ホームボタン受信
    private class HomeButtonReceiver extends BroadcastReceiver {
        /**
         * The filter from onCreate delivers every ACTION_CLOSE_SYSTEM_DIALOGS broadcast here, so
         * the screen finishes whenever that broadcast arrives, not only when the home button is
         * pressed.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //アクティビティ終了
            finish();
        }
    }

}
