/*
 * Runs a crossword screen where the player fills a 20-by-30 grid of cells for one of twelve team
 * puzzles. The player types letters through ten multi-tap keys. onCreate hides the layout and
 * starts Sub01Activity, and onActivityResult chains the menu activities by request code; when a
 * team is picked it builds teaminfo, restores that team's saved cells into backup_info_list and
 * calls createActivity. After that, onClick routes cell taps to clickTextView, which sets
 * activekey and activeinfo, and key taps to getButtonValue and clickButton, which check each
 * letter against the answer, store correct ones and move the cursor. Progress is stored per team
 * as text records through Common, solved flags as a comma list. A confirmed hint tap runs a
 * rewarded ad whose reward selects player details for the active word.
 */
package example.com.crossword_2019;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * Acts as its own click listener, dialog listener and rewarded-ad listener, so every callback
 * below shares the fields declared here; grid input only works once a team has been chosen and
 * createActivity has run.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        CustomDialogFragment.NoticeDialogListener, RewardedVideoAdListener {
    /**************************************************
     定数
     *************************************************/
    //******************************
    //ログタグ
    //******************************
    private final String TAG = "【MainActivity】";
    /**************************************************
     変数
     *************************************************/
    //******************************
    //表示項目ID
    //******************************
    private List<Integer> textview_id = Arrays.asList(
            R.id.word1_00, R.id.word1_01, R.id.word1_02, R.id.word1_03, R.id.word1_04,
            R.id.word1_05, R.id.word1_06, R.id.word1_07, R.id.word1_08, R.id.word1_09,
            R.id.word1_10, R.id.word1_11, R.id.word1_12, R.id.word1_13, R.id.word1_14,
            R.id.word1_15, R.id.word1_16, R.id.word1_17, R.id.word1_18, R.id.word1_19,
            R.id.word1_20, R.id.word1_21, R.id.word1_22, R.id.word1_23, R.id.word1_24,
            R.id.word1_25, R.id.word1_26, R.id.word1_27, R.id.word1_28, R.id.word1_29,

            R.id.word2_00, R.id.word2_01, R.id.word2_02, R.id.word2_03, R.id.word2_04,
            R.id.word2_05, R.id.word2_06, R.id.word2_07, R.id.word2_08, R.id.word2_09,
            R.id.word2_10, R.id.word2_11, R.id.word2_12, R.id.word2_13, R.id.word2_14,
            R.id.word2_15, R.id.word2_16, R.id.word2_17, R.id.word2_18, R.id.word2_19,
            R.id.word2_20, R.id.word2_21, R.id.word2_22, R.id.word2_23, R.id.word2_24,
            R.id.word2_25, R.id.word2_26, R.id.word2_27, R.id.word2_28, R.id.word2_29,

            R.id.word3_00, R.id.word3_01, R.id.word3_02, R.id.word3_03, R.id.word3_04,
            R.id.word3_05, R.id.word3_06, R.id.word3_07, R.id.word3_08, R.id.word3_09,
            R.id.word3_10, R.id.word3_11, R.id.word3_12, R.id.word3_13, R.id.word3_14,
            R.id.word3_15, R.id.word3_16, R.id.word3_17, R.id.word3_18, R.id.word3_19,
            R.id.word3_20, R.id.word3_21, R.id.word3_22, R.id.word3_23, R.id.word3_24,
            R.id.word3_25, R.id.word3_26, R.id.word3_27, R.id.word3_28, R.id.word3_29,

            R.id.word4_00, R.id.word4_01, R.id.word4_02, R.id.word4_03, R.id.word4_04,
            R.id.word4_05, R.id.word4_06, R.id.word4_07, R.id.word4_08, R.id.word4_09,
            R.id.word4_10, R.id.word4_11, R.id.word4_12, R.id.word4_13, R.id.word4_14,
            R.id.word4_15, R.id.word4_16, R.id.word4_17, R.id.word4_18, R.id.word4_19,
            R.id.word4_20, R.id.word4_21, R.id.word4_22, R.id.word4_23, R.id.word4_24,
            R.id.word4_25, R.id.word4_26, R.id.word4_27, R.id.word4_28, R.id.word4_29,

            R.id.word5_00, R.id.word5_01, R.id.word5_02, R.id.word5_03, R.id.word5_04,
            R.id.word5_05, R.id.word5_06, R.id.word5_07, R.id.word5_08, R.id.word5_09,
            R.id.word5_10, R.id.word5_11, R.id.word5_12, R.id.word5_13, R.id.word5_14,
            R.id.word5_15, R.id.word5_16, R.id.word5_17, R.id.word5_18, R.id.word5_19,
            R.id.word5_20, R.id.word5_21, R.id.word5_22, R.id.word5_23, R.id.word5_24,
            R.id.word5_25, R.id.word5_26, R.id.word5_27, R.id.word5_28, R.id.word5_29,

            R.id.word6_00, R.id.word6_01, R.id.word6_02, R.id.word6_03, R.id.word6_04,
            R.id.word6_05, R.id.word6_06, R.id.word6_07, R.id.word6_08, R.id.word6_09,
            R.id.word6_10, R.id.word6_11, R.id.word6_12, R.id.word6_13, R.id.word6_14,
            R.id.word6_15, R.id.word6_16, R.id.word6_17, R.id.word6_18, R.id.word6_19,
            R.id.word6_20, R.id.word6_21, R.id.word6_22, R.id.word6_23, R.id.word6_24,
            R.id.word6_25, R.id.word6_26, R.id.word6_27, R.id.word6_28, R.id.word6_29,

            R.id.word7_00, R.id.word7_01, R.id.word7_02, R.id.word7_03, R.id.word7_04,
            R.id.word7_05, R.id.word7_06, R.id.word7_07, R.id.word7_08, R.id.word7_09,
            R.id.word7_10, R.id.word7_11, R.id.word7_12, R.id.word7_13, R.id.word7_14,
            R.id.word7_15, R.id.word7_16, R.id.word7_17, R.id.word7_18, R.id.word7_19,
            R.id.word7_20, R.id.word7_21, R.id.word7_22, R.id.word7_23, R.id.word7_24,
            R.id.word7_25, R.id.word7_26, R.id.word7_27, R.id.word7_28, R.id.word7_29,

            R.id.word8_00, R.id.word8_01, R.id.word8_02, R.id.word8_03, R.id.word8_04,
            R.id.word8_05, R.id.word8_06, R.id.word8_07, R.id.word8_08, R.id.word8_09,
            R.id.word8_10, R.id.word8_11, R.id.word8_12, R.id.word8_13, R.id.word8_14,
            R.id.word8_15, R.id.word8_16, R.id.word8_17, R.id.word8_18, R.id.word8_19,
            R.id.word8_20, R.id.word8_21, R.id.word8_22, R.id.word8_23, R.id.word8_24,
            R.id.word8_25, R.id.word8_26, R.id.word8_27, R.id.word8_28, R.id.word8_29,

            R.id.word9_00, R.id.word9_01, R.id.word9_02, R.id.word9_03, R.id.word9_04,
            R.id.word9_05, R.id.word9_06, R.id.word9_07, R.id.word9_08, R.id.word9_09,
            R.id.word9_10, R.id.word9_11, R.id.word9_12, R.id.word9_13, R.id.word9_14,
            R.id.word9_15, R.id.word9_16, R.id.word9_17, R.id.word9_18, R.id.word9_19,
            R.id.word9_20, R.id.word9_21, R.id.word9_22, R.id.word9_23, R.id.word9_24,
            R.id.word9_25, R.id.word9_26, R.id.word9_27, R.id.word9_28, R.id.word9_29,

            R.id.word10_00, R.id.word10_01, R.id.word10_02, R.id.word10_03, R.id.word10_04,
            R.id.word10_05, R.id.word10_06, R.id.word10_07, R.id.word10_08, R.id.word10_09,
            R.id.word10_10, R.id.word10_11, R.id.word10_12, R.id.word10_13, R.id.word10_14,
            R.id.word10_15, R.id.word10_16, R.id.word10_17, R.id.word10_18, R.id.word10_19,
            R.id.word10_20, R.id.word10_21, R.id.word10_22, R.id.word10_23, R.id.word10_24,
            R.id.word10_25, R.id.word10_26, R.id.word10_27, R.id.word10_28, R.id.word10_29,

            R.id.word11_00, R.id.word11_01, R.id.word11_02, R.id.word11_03, R.id.word11_04,
            R.id.word11_05, R.id.word11_06, R.id.word11_07, R.id.word11_08, R.id.word11_09,
            R.id.word11_10, R.id.word11_11, R.id.word11_12, R.id.word11_13, R.id.word11_14,
            R.id.word11_15, R.id.word11_16, R.id.word11_17, R.id.word11_18, R.id.word11_19,
            R.id.word11_20, R.id.word11_21, R.id.word11_22, R.id.word11_23, R.id.word11_24,
            R.id.word11_25, R.id.word11_26, R.id.word11_27, R.id.word11_28, R.id.word11_29,

            R.id.word12_00, R.id.word12_01, R.id.word12_02, R.id.word12_03, R.id.word12_04,
            R.id.word12_05, R.id.word12_06, R.id.word12_07, R.id.word12_08, R.id.word12_09,
            R.id.word12_10, R.id.word12_11, R.id.word12_12, R.id.word12_13, R.id.word12_14,
            R.id.word12_15, R.id.word12_16, R.id.word12_17, R.id.word12_18, R.id.word12_19,
            R.id.word12_20, R.id.word12_21, R.id.word12_22, R.id.word12_23, R.id.word12_24,
            R.id.word12_25, R.id.word12_26, R.id.word12_27, R.id.word12_28, R.id.word12_29,

            R.id.word13_00, R.id.word13_01, R.id.word13_02, R.id.word13_03, R.id.word13_04,
            R.id.word13_05, R.id.word13_06, R.id.word13_07, R.id.word13_08, R.id.word13_09,
            R.id.word13_10, R.id.word13_11, R.id.word13_12, R.id.word13_13, R.id.word13_14,
            R.id.word13_15, R.id.word13_16, R.id.word13_17, R.id.word13_18, R.id.word13_19,
            R.id.word13_20, R.id.word13_21, R.id.word13_22, R.id.word13_23, R.id.word13_24,
            R.id.word13_25, R.id.word13_26, R.id.word13_27, R.id.word13_28, R.id.word13_29,

            R.id.word14_00, R.id.word14_01, R.id.word14_02, R.id.word14_03, R.id.word14_04,
            R.id.word14_05, R.id.word14_06, R.id.word14_07, R.id.word14_08, R.id.word14_09,
            R.id.word14_10, R.id.word14_11, R.id.word14_12, R.id.word14_13, R.id.word14_14,
            R.id.word14_15, R.id.word14_16, R.id.word14_17, R.id.word14_18, R.id.word14_19,
            R.id.word14_20, R.id.word14_21, R.id.word14_22, R.id.word14_23, R.id.word14_24,
            R.id.word14_25, R.id.word14_26, R.id.word14_27, R.id.word14_28, R.id.word14_29,

            R.id.word15_00, R.id.word15_01, R.id.word15_02, R.id.word15_03, R.id.word15_04,
            R.id.word15_05, R.id.word15_06, R.id.word15_07, R.id.word15_08, R.id.word15_09,
            R.id.word15_10, R.id.word15_11, R.id.word15_12, R.id.word15_13, R.id.word15_14,
            R.id.word15_15, R.id.word15_16, R.id.word15_17, R.id.word15_18, R.id.word15_19,
            R.id.word15_20, R.id.word15_21, R.id.word15_22, R.id.word15_23, R.id.word15_24,
            R.id.word15_25, R.id.word15_26, R.id.word15_27, R.id.word15_28, R.id.word15_29,

            R.id.word16_00, R.id.word16_01, R.id.word16_02, R.id.word16_03, R.id.word16_04,
            R.id.word16_05, R.id.word16_06, R.id.word16_07, R.id.word16_08, R.id.word16_09,
            R.id.word16_10, R.id.word16_11, R.id.word16_12, R.id.word16_13, R.id.word16_14,
            R.id.word16_15, R.id.word16_16, R.id.word16_17, R.id.word16_18, R.id.word16_19,
            R.id.word16_20, R.id.word16_21, R.id.word16_22, R.id.word16_23, R.id.word16_24,
            R.id.word16_25, R.id.word16_26, R.id.word16_27, R.id.word16_28, R.id.word16_29,

            R.id.word17_00, R.id.word17_01, R.id.word17_02, R.id.word17_03, R.id.word17_04,
            R.id.word17_05, R.id.word17_06, R.id.word17_07, R.id.word17_08, R.id.word17_09,
            R.id.word17_10, R.id.word17_11, R.id.word17_12, R.id.word17_13, R.id.word17_14,
            R.id.word17_15, R.id.word17_16, R.id.word17_17, R.id.word17_18, R.id.word17_19,
            R.id.word17_20, R.id.word17_21, R.id.word17_22, R.id.word17_23, R.id.word17_24,
            R.id.word17_25, R.id.word17_26, R.id.word17_27, R.id.word17_28, R.id.word17_29,

            R.id.word18_00, R.id.word18_01, R.id.word18_02, R.id.word18_03, R.id.word18_04,
            R.id.word18_05, R.id.word18_06, R.id.word18_07, R.id.word18_08, R.id.word18_09,
            R.id.word18_10, R.id.word18_11, R.id.word18_12, R.id.word18_13, R.id.word18_14,
            R.id.word18_15, R.id.word18_16, R.id.word18_17, R.id.word18_18, R.id.word18_19,
            R.id.word18_20, R.id.word18_21, R.id.word18_22, R.id.word18_23, R.id.word18_24,
            R.id.word18_25, R.id.word18_26, R.id.word18_27, R.id.word18_28, R.id.word18_29,

            R.id.word19_00, R.id.word19_01, R.id.word19_02, R.id.word19_03, R.id.word19_04,
            R.id.word19_05, R.id.word19_06, R.id.word19_07, R.id.word19_08, R.id.word19_09,
            R.id.word19_10, R.id.word19_11, R.id.word19_12, R.id.word19_13, R.id.word19_14,
            R.id.word19_15, R.id.word19_16, R.id.word19_17, R.id.word19_18, R.id.word19_19,
            R.id.word19_20, R.id.word19_21, R.id.word19_22, R.id.word19_23, R.id.word19_24,
            R.id.word19_25, R.id.word19_26, R.id.word19_27, R.id.word19_28, R.id.word19_29,

            R.id.word20_00, R.id.word20_01, R.id.word20_02, R.id.word20_03, R.id.word20_04,
            R.id.word20_05, R.id.word20_06, R.id.word20_07, R.id.word20_08, R.id.word20_09,
            R.id.word20_10, R.id.word20_11, R.id.word20_12, R.id.word20_13, R.id.word20_14,
            R.id.word20_15, R.id.word20_16, R.id.word20_17, R.id.word20_18, R.id.word20_19,
            R.id.word20_20, R.id.word20_21, R.id.word20_22, R.id.word20_23, R.id.word20_24,
            R.id.word20_25, R.id.word20_26, R.id.word20_27, R.id.word20_28, R.id.word20_29);
    /**
     * The ten letter keys; a key's position here (0 to 9) is also its key in button_id_list and
     * button_value_list, and getButtonValue and clickMarkButton test positions 1, 2, 3, 5, 7 and 9
     * directly, so reordering this list changes which candidates each key cycles through.
     */
    private List<Integer> button_id = Arrays.asList(
            R.id.button_a, R.id.button_k, R.id.button_s, R.id.button_t, R.id.button_n,
            R.id.button_h, R.id.button_m, R.id.button_y, R.id.button_r, R.id.button_w);
    /**
     * Shows the hint of the selected word; setTouchInfo replaces it on each new selection.
     */
    private TextView hint_textview = null;
    /**
     * Shows either the word's data or data2, depending on hintstate.
     */
    private TextView data_textview = null;
    /**
     * Cell index to TextView, filled by initDisplayControl; the index is the same one used by
     * layoutinfo, getWord and backup_info_list.
     */
    private TreeMap<Integer, TextView> textview_id_list = new TreeMap<Integer, TextView>();
    private TreeMap<Integer, Button> button_id_list = new TreeMap<Integer, Button>();
    private Button menu_button = null;
    private Button hint_button = null;
    private Button clear_button = null;
    private Button delete_button = null;
    private Button mark_button = null;
    /**
     * Tapping this image while a cell is selected starts the confirmation dialog for the rewarded
     * hint.
     */
    private ImageView hint_imageview = null;
    //******************************
    //表示制御
    //******************************
    private TreeMap<Integer, String[]> button_value_list = new TreeMap<Integer, String[]>();
    /**
     * Per-cell confirmed letter: "" for an unfilled playable cell and "*" for a cell outside the
     * grid when the map is built fresh; only clickButton writes letters here, and only correct
     * ones, and this map is what getSaveData saves, checkComplete compares and getNextPosition's
     * last search scans.
     */
    private TreeMap<Integer, String> backup_info_list = new TreeMap<Integer, String>();
    /**
     * View id of the last letter key pressed; getButtonValue compares it with the new press to
     * tell a repeat press from a different key.
     */
    private int pressbuttonid = -1;
    /**
     * Index of the candidate last returned for that key, or -1 so the next press starts at index
     * 0; reset on delete, on a cell tap and when a correct letter moves the cursor.
     */
    private int pressbuttonindex = -1;
    /**
     * Index of the selected cell, or -1 when none is selected; hint, delete, mark, letter input
     * and the hint image all do nothing while it is -1.
     */
    private int activekey = -1;
    /**
     * The word containing the selected cell; its positions drive highlighting and the next-cell
     * search, its hint and data fill the text views, and its index picks the player in onRewarded.
     */
    private TouchInfo activeinfo = null;
    /**
     * false shows getData and true shows getData2; clickHintButton toggles it and any new
     * selection clears it.
     */
    private boolean hintstate = false;
    //******************************
    //チーム情報
    //******************************
    private TeamInfo teaminfo = null;
    /**
     * Player records of the current team, reloaded with each team; onRewarded looks them up by
     * activeinfo.getIndex().
     */
    private TreeMap<Integer, PlayerInfo> playerinfo = new TreeMap<Integer, PlayerInfo>();
    //******************************
    //制御
    //******************************
    private int vibrateinterval = 0;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private HomeButtonReceiver homereceiver = null;
    //******************************
    //共通
    //******************************
    private Common common = null;
    /**
     * Texts from common.GetMessage(0); setControlText reads indexes 1 through 6, so the array
     * needs at least seven entries.
     */
    private String[] message = null;
    private AdView adview = null;
    /**
     * Replaced by a new instance on each setRewarded call.
     */
    private RewardedVideoAd rewarded = null;
    /**************************************************
     ロジック
     *************************************************/
    ///////////////////////////////////////////////////
    /*共通関数*/
    ///////////////////////////////////////////////////
    //==================================================
    //画面表示制御
    //==================================================
    /**
     * 画面表示制御
     */
    private void initDisplayControl() {
        //表示オブジェクトセット(単一)
        LinearLayout layout = findViewById(R.id.LinearLayoutWord);
        // Looks up every view for the current team and fills the three index maps; running it
        // again for another team overwrites the same keys, so the maps stay at 600 cells and ten
        // keys.
        layout.setBackgroundResource(common.GetBackgroundColor(teaminfo.getTeamID(), 0));
        hint_textview = findViewById(R.id.textview_hint);
        data_textview = findViewById(R.id.textview_data);
        hint_imageview = findViewById(R.id.imageview_hint);
        //表示オブジェクトセット(複数)
        for (int i = 0; i < textview_id.size(); i++) {
            // textview_id is row-major with 30 ids per row for 20 rows, so index i is cell
            // word{i/30+1}_{i%30}; for example index 45 is word2_15.
            textview_id_list.put(i, findViewById(textview_id.get(i)));
        }
        for (int i = 0; i < button_id.size(); i++) {
            button_id_list.put(i, findViewById(button_id.get(i)));
            // Index 0 takes the else branch and gets BUTTON_A; indexes 1 to 9 follow the order of
            // button_id.
            if (i == 1) {
                button_value_list.put(i, MessageDefine.BUTTON_K);
            } else if (i == 2) {
                button_value_list.put(i, MessageDefine.BUTTON_S);
            } else if (i == 3) {
                button_value_list.put(i, MessageDefine.BUTTON_T);
            } else if (i == 4) {
                button_value_list.put(i, MessageDefine.BUTTON_N);
            } else if (i == 5) {
                button_value_list.put(i, MessageDefine.BUTTON_H);
            } else if (i == 6) {
                button_value_list.put(i, MessageDefine.BUTTON_M);
            } else if (i == 7) {
                button_value_list.put(i, MessageDefine.BUTTON_Y);
            } else if (i == 8) {
                button_value_list.put(i, MessageDefine.BUTTON_R);
            } else if (i == 9) {
                button_value_list.put(i, MessageDefine.BUTTON_W);
            } else {
                button_value_list.put(i, MessageDefine.BUTTON_A);
            }
        }
        menu_button = findViewById(R.id.button_menu);
        hint_button = findViewById(R.id.button_hint);
        clear_button = findViewById(R.id.button_clear);
        delete_button = findViewById(R.id.button_delete);
        mark_button = findViewById(R.id.button_mark);
        // Layout codes per cell: 1 is a playable cell shown with the word background, 2 is hidden
        // but still takes its space so rows stay aligned, and any other value removes the cell
        // from the layout; the loop reads one entry per cell, so the array must hold at least 600
        // entries.
        int[] layoutinfo = teaminfo.getLayoutInfo();
        for (int i = 0; i < textview_id_list.size(); i++) {
            TextView textview = textview_id_list.get(i);
            textview.setVisibility(layoutinfo[i] == 1 ? View.VISIBLE : (layoutinfo[i] == 2 ? View.INVISIBLE : View.GONE));
            if (layoutinfo[i] == 1) {
                textview.setBackgroundResource(R.drawable.design_textview_word);
            }
        }
        adview = findViewById(R.id.adView);
    }

    /**
     * コントロールテキスト設定
     */
    private void setControlText() {
        //表示テキストセット
        setTextView(hint_textview, ID.MAIN_TEXT_VALUE_B, message[1], false);    //ヒント
        setTextView(data_textview, ID.MAIN_TEXT_DATA, "", false);   //ヒントその他
        hint_imageview.setOnClickListener(this);
        for (int i = 0; i < textview_id_list.size(); i++) {
            TextView textview = textview_id_list.get(i);
            // Each cell shows its restored letter, so a saved puzzle reappears filled; only cells
            // whose answer trims to a non-empty string get a click listener, and setTextView never
            // removes one that was added earlier.
            setTextView(textview, ID.MAIN_TEXT_VALUE_B, backup_info_list.get(i), teaminfo.getWord()[i].trim().equals("") ? false : true);
        }
        for (int i = 0; i < button_id_list.size(); i++) {
            // Each letter key shows the first entry of its candidate array as its label.
            setButton(button_id_list.get(i), ID.MAIN_BUTTON_VALUE, button_value_list.get(i)[0]);
        }
        setButton(menu_button, ID.MAIN_BUTTON_MENU, message[2]);//メニュー
        setButton(hint_button, ID.MAIN_BUTTON_MENU, message[6]);//ヒント
        setButton(clear_button, ID.MAIN_BUTTON_MENU, message[3]);//クリア
        setButton(delete_button, ID.MAIN_BUTTON_MENU, message[4]);//削除
        setButton(mark_button, ID.MAIN_BUTTON_MARK, message[5]);//記号
        // The banner is shown again each time a team's grid is built, and setBanner's close
        // handler is the only place that hides it.
        adview.setVisibility(View.VISIBLE);
    }

    /**
     * テキスト設定
     */
    private void setTextView(TextView textview, int kind, String value, boolean flag) {
        // kind sets both the size, through common.GetTextSizeMain, and the colour, which is red
        // only for MAIN_TEXT_VALUE_R; flag only adds this activity as click listener and never
        // removes one.
        textview.setText(value);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));
        textview.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        textview.setTextColor(getTextColor(kind));
        if (flag) {
            textview.setOnClickListener(this);
        }
    }

    /**
     * ボタン設定
     */
    private void setButton(Button button, int kind, String value) {
        button.setText(value);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));
        button.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        button.setTextColor(Color.BLACK);
        // Keeps the label text exactly as given instead of letting the button theme show it in
        // capitals.
        button.setAllCaps(false);
        button.setOnClickListener(this);
    }

    /**
     * アニメーション
     */
    private void setAnimation(boolean flag) {
        //クリアアニメーション
        String complete = common.LoadStoreData("complete");
        // The stored value is a comma list indexed by team ID, where "1" at this team's index
        // means the puzzle has been solved.
        String[] comps = complete.split(",");
        ImageView corona_b = findViewById(R.id.imageview_complete_b);
        ImageView corona_f = findViewById(R.id.imageview_complete_f);
        corona_b.setBackgroundResource(comps[teaminfo.getTeamID()].equals("1") ? R.drawable.design_animation_complete : R.drawable.design_animation_none);
        corona_f.setBackgroundResource(R.drawable.design_animation_none);
        // Both possible background resources pass through this cast, so both must be
        // frame-animation drawables, or the cast throws.
        AnimationDrawable frameAnimation = (AnimationDrawable) corona_b.getBackground();
        frameAnimation.start();
        // Only completeCrossWord passes true; the front image then pulses between full and 20%
        // opacity, one second per leg, reversing forever; with false the front image just keeps
        // the none background set above.
        if (flag) {
            corona_f.setBackgroundResource(R.drawable.ic_text_complete);
            AlphaAnimation alpha = new AlphaAnimation(1, 0.2f);
            alpha.setDuration(1000);
            alpha.setRepeatCount(AlphaAnimation.INFINITE);
            alpha.setRepeatMode(AlphaAnimation.REVERSE);
            corona_f.startAnimation(alpha);
        }
    }

    /**
     * タッチ情報設定
     */
    private void setTouchInfo(TouchInfo touchinfo, int key) {
        // Paints the whole word with background variant 2 and then the selected cell with variant
        // 1; the order matters because the selected cell is also in the word and the second call
        // must overwrite it. A null touchinfo leaves the screen unchanged.
        if (touchinfo != null) {
            for (int i = 0; i < touchinfo.getPosition().length; i++) {
                int position = touchinfo.getPosition()[i];
                textview_id_list.get(position).setBackgroundResource(common.GetBackgroundColor(teaminfo.getTeamID(), 2));
            }
            textview_id_list.get(key).setBackgroundResource(common.GetBackgroundColor(teaminfo.getTeamID(), 1));
            setTextView(hint_textview, ID.MAIN_TEXT_VALUE_B, touchinfo.getHint(), false);
            setTextView(data_textview, ID.MAIN_TEXT_DATA, touchinfo.getData(), false);
            // Each new selection starts by showing getData, not getData2.
            hintstate = false;
            // For TextViews using marquee ellipsizing, the selected state is what lets long hint
            // text scroll.
            hint_textview.setSelected(true);
            data_textview.setSelected(true);
        }
    }

    //==================================================
    //処理系
    //==================================================
    /**
     * ボタン値取得(ボタンから配列を取得して順番に並べる)
     */
    private String getButtonValue(int view_id) {
        // Multi-tap lookup: finds the pressed key's candidate array and returns the next entry,
        // wrapping after max; a view id that matches no key returns "" but still becomes
        // pressbuttonid.
        String[] strs = null;
        // max is the last usable index, so most keys cycle five candidates (0 to 4), key 7 three
        // (0 to 2) and key 9 four (0 to 3).
        int max = 4;
        for (Integer key : button_id_list.keySet()) {
            if (view_id == button_id_list.get(key).getId()) {
                strs = button_value_list.get(key);
                if (key == 7) {
                    max = 2;
                } else if (key == 9) {
                    max = 3;
                }
                break;
            }
        }
        String value = "";
        if (strs != null) {
            // Trace for a five-candidate key pressed four times in a row from a fresh state: index
            // -1 becomes 0, 1, 2, 3; a fifth and sixth press give 4 and then, since 4 >= max,
            // reset to -1 and return index 0 again; pressing a different key always restarts at 0.
            if (pressbuttonid != view_id) {
                pressbuttonindex = -1;
            } else if (pressbuttonindex >= max) {
                pressbuttonindex = -1;
            }
            value = strs[++pressbuttonindex];
        }
        pressbuttonid = view_id;
        return value;
    }

    /**
     * 次の位置を取得
     */
    private int getNextPosition(int position) {
        // Searches in three stages, each only if the previous one found nothing: empty cells of
        // the active word, then the cell's other words, then the first cell still lacking a
        // correct letter. Returns -1 when all three fail.
        int next = -1;
        if (activeinfo != null && checkContainsPosition(position, activeinfo.getPosition())) {
            next = searchNextPositon(position, activeinfo.getPosition());
        }
        if (next == -1) {   //見つからない場合は再度別パターンを検索
            // For a cell in two words the loop keeps the last active and the last inactive
            // TouchInfo; the active one is searched first.
            ArrayList<TouchInfo> touchinfo = teaminfo.getToutchInfo().get(position);
            TouchInfo work1 = null, work2 = null;
            for (int i = 0; i < touchinfo.size(); i++) {
                if (touchinfo.get(i).getActive()) {
                    work1 = touchinfo.get(i);
                } else {
                    work2 = touchinfo.get(i);
                }
            }
            if (work1 != null) {   //現在のタッチポジション
                next = searchNextPositon(position, work1.getPosition());
            }
            if (work2 != null && next == -1) { //現在のタッチポジション以外
                next = searchNextPositon(position, work2.getPosition());
            }
        }
        // This stage tests the stored letter rather than the displayed text, so it also finds
        // cells showing a wrong red letter; -1 therefore means every playable cell holds a correct
        // letter, which clickButton treats as the moment to check completion.
        if (next == -1) {   //見つからない場合は未入力のところを検索
            for (int i = 0; i < backup_info_list.size(); i++) {
                if (backup_info_list.get(i).equals("")) {
                    next = i;
                    break;
                }
            }
        }
        return next;
    }

    /**
     * タッチ情報取得(現在のポジションを渡す)
     */
    private TouchInfo getTouchInfo(int position) {
        // Passes -1 as the second position, which no word contains, so the first-active rule below
        // decides.
        return getTouchInfo(position, -1);
    }

    /**
     * タッチ情報取得(現在のポジションとそのほかポジションを渡す)
     */
    private TouchInfo getTouchInfo(int position, int position2) {
        // Picks the word to highlight for position; position2 lets a caller prefer the word that
        // also contains the cell it came from.
        ArrayList<TouchInfo> infos = teaminfo.getToutchInfo().get(position);
        TouchInfo touchinfo = null;
        //背景リセット
        for (int i = 0; i < textview_id_list.size(); i++) {
            TextView textview = textview_id_list.get(i);
            textview.setBackgroundResource(R.drawable.design_textview_word);
        }
        // After a correct letter at cell A, clickButton asks for next cell B with A as position2,
        // so the word crossing both A and B wins over B's other word.
        if (infos.size() != 1) {
            for (int i = 0; i < infos.size(); i++) {
                TouchInfo work = infos.get(i);
                if (Arrays.asList(work.getPosition()).contains(position) && Arrays.asList(work.getPosition()).contains(position2)) {
                    touchinfo = work;
                    break;  //単語が複数ある場合に遷移元を判定する
                }
            }
            // Without a shared word, the first word flagged active is used; if none is active the
            // result is null and setTouchInfo then changes nothing.
            if (touchinfo == null) {
                for (int i = 0; i < infos.size(); i++) {
                    if (infos.get(i).getActive()) {
                        touchinfo = infos.get(i);
                        break;
                    }
                }
            }
        } else {
            touchinfo = infos.get(0);
        }
        return touchinfo;
    }

    /**
     * セーブデータを取得
     */
    private String getSaveData(int key) {
        // Builds one save record: for team 3 with cells "X", "" and "*" it gives "\n3^X,,*,"; the
        // comma after every cell, including the last, is why getBackupInfoList drops the final
        // field.
        String savedata = String.format("\n%s^", key);
        for (Integer i : backup_info_list.keySet()) {
            savedata = savedata + String.format("%s,", backup_info_list.get(i));
        }
        return savedata;
    }

    /**
     * バックアップデータを取得
     */
    private TreeMap<Integer, String> getBackupInfoList() {
        // Restores this team's cells from the stored records, or builds a fresh map when no record
        // exists.
        TreeMap<Integer, String> treemap = new TreeMap<Integer, String>();
        ArrayList<String> backups = common.ReadBackupInfo();
        String backup = "";
        for (int i = 0; i < backups.size(); i++) {
            String[] ids = backups.get(i).split("\\^");
            // The text before "^" is the team ID; the first matching record is used.
            if (ids.length > 0 && teaminfo.getTeamID() == Integer.valueOf(ids[0])) {
                backup = ids[1];
                break;
            }
        }
        // Fresh map: playable cells start as "" and every other cell as "*", one entry per
        // layoutinfo element.
        if (backup.equals("")) {
            int[] layoutinfo = teaminfo.getLayoutInfo();
            for (int i = 0; i < layoutinfo.length; i++) {
                if (layoutinfo[i] == 1) {
                    treemap.put(i, "");
                } else {
                    treemap.put(i, "*");
                }
            }
        } else {
            // The limit -1 keeps trailing empty cells; the last field, after the final comma,
            // is not a cell.
            String[] ids = backup.split(",", -1);
            for (int i = 0; i < ids.length - 1; i++) {
                treemap.put(i, ids[i]);
            }
        }
        return treemap;
    }

    /**
     * テキストサイズ取得
     */
    private int getTextSize(int kind) {
        return common.GetTextSizeMain(kind);
    }

    /**
     * 次ポジション検索
     */
    private int searchNextPositon(int position, Integer[] positions) {
        // Scans the word's positions in stored order, skips the current cell, and returns the
        // first one whose displayed text is empty; a cell showing a wrong red letter is not empty,
        // so it is passed over here.
        int next = -1;
        for (int i = 0; i < positions.length; i++) {
            if (positions[i] != position) {
                if (textview_id_list.get(positions[i]).getText().toString().equals("")) {
                    next = positions[i];
                    break;
                }
            }
        }
        return next;
    }

    /**
     * ポジション存在チェック
     */
    private boolean checkContainsPosition(int position, Integer[] positions) {
        boolean flag = false;
        for (int i = 0; i < positions.length; i++) {
            // positions holds Integer objects, and == against an int unboxes them, so the
            // comparison is numeric.
            if (positions[i] == position) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * クリアチェック
     */
    private boolean checkComplete() {
        // Cells whose answer is a full-width space are skipped; every other answer must equal the
        // stored letter, and since only correct letters are stored, true means every answered cell
        // has been filled in correctly.
        String[] words = teaminfo.getWord();
        for (int i = 0; i < words.length; i++) {
            if (!words[i].equals("　") && !words[i].equals(backup_info_list.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * バックアップ情報保存
     */
    private void saveBackupInfo(String data) {
        // Rewrites all records: those of other teams are kept in order, this team's old record is
        // dropped and replaced by data, and an empty data string just removes this team's
        // progress.
        ArrayList<String> backups = new ArrayList<String>();
        ArrayList<String> loads = common.ReadBackupInfo();
        for (int i = 0; i < loads.size(); i++) {
            String[] ids = loads.get(i).split("\\^");
            if (ids.length > 0 && teaminfo.getTeamID() != Integer.valueOf(ids[0])) {
                backups.add(loads.get(i));
            }
        }
        if (!data.equals("")) {
            backups.add(data);
        }
        // Storage is emptied and each record is re-added with a leading newline; records from
        // getSaveData already start with one.
        common.DeleteBackupInfo();
        for (int i = 0; i < backups.size(); i++) {
            common.AddBackupInfo(String.format("\n%s", backups.get(i)));
        }
    }

    /**
     * クリア情報保存
     */
    private void saveCompleteInfo(String flag) {
        // Example: with "0,0,1,0,0,0,0,0,0,0,0,0," team 3 and flag "1" give
        // "0,0,1,1,0,0,0,0,0,0,0,0,".
        String complete = common.LoadStoreData("complete");
        String[] comps = complete.split(",");
        comps[teaminfo.getTeamID()] = flag;
        // Exactly twelve fields are written back, each followed by a comma, so the stored list
        // needs at least twelve fields and team IDs must lie in 0 to 11.
        complete = String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,", comps[0], comps[1], comps[2], comps[3], comps[4], comps[5], comps[6], comps[7], comps[8], comps[9], comps[10], comps[11]);
        common.SaveStoreData("complete", complete);
    }

    /**
     * スクロール位置の移動
     */
    private void moveAutoPosition(int position) {
        // Scrolls so the cell sits about mid-layout: a cell at left 900 in a word layout 1200 wide
        // gives 900 - 600 = 300; a cell at left 200 gives -400, clamped to 0.
        int[] location = new int[2];
        location[0] = textview_id_list.get(position).getLeft();
        location[1] = textview_id_list.get(position).getTop();
        int allwidth = findViewById(R.id.LinearLayoutWord).getWidth();
        int allheight = findViewById(R.id.LinearLayoutWord).getHeight();
        int re_locarion0 = location[0] - allwidth / 2; // 左位置
        int re_locarion1 = location[1] - allheight / 2; // 上位置
        if (re_locarion0 < 0) {
            re_locarion0 = 0;
        }
        if (re_locarion1 < 0) {
            re_locarion1 = 0;
        }
        HorizontalScrollView width = findViewById(R.id.scrollview_width);
        ScrollView height = findViewById(R.id.scrollview_height);
        // Both views get the same pair, but the horizontal view scrolls only on x and the vertical
        // one only on y.
        width.smoothScrollTo(re_locarion0, re_locarion1);
        height.smoothScrollTo(re_locarion0, re_locarion1);
    }

    /**
     * クロスワードクリア時における処理
     */
    private void completeCrossWord() {
        // Saves the filled grid first, then marks the team solved, then starts the looping
        // completion animation.
        saveBackupInfo(getSaveData(teaminfo.getTeamID()));
        saveCompleteInfo("1");
        setAnimation(true);
    }

    /**
     * Sub01Activity終了後処理
     */
    private void resultSub01Activity() {
        // This is where common is first assigned; every other method relies on it, so this result
        // must come before any team is opened.
        common = ((Common) MainActivity.this.getApplication());
        common.CreateApplicationList();
        common.CreateMenuInfo();
        common.GetCsvFileData();
        Intent intent = new Intent(MainActivity.this, Sub02Activity.class);
        intent.putExtra("activity", 1);
        // Sub02 is opened in mode 1, and its choice comes back under request code 2.
        startActivityForResult(intent, 2);
        setBanner(1);
    }

    /**
     * Sub02Activity終了後処理(クロスワード)
     */
    private void resultSub02ActivityCrossWord(int mainkey) {
        if (mainkey == 0) {
            // Team IDs 0 to 11 each pick their own data class; any other value leaves teaminfo as
            // it was.
            teaminfo = new TeamInfo(mainkey, data_Carp.LAYOUTINFO, data_Carp.LAYOUTVALUE, data_Carp.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 5) {
            teaminfo = new TeamInfo(mainkey, data_Tigers.LAYOUTINFO, data_Tigers.LAYOUTVALUE, data_Tigers.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 3) {
            teaminfo = new TeamInfo(mainkey, data_BayStars.LAYOUTINFO, data_BayStars.LAYOUTVALUE, data_BayStars.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 2) {
            teaminfo = new TeamInfo(mainkey, data_Giants.LAYOUTINFO, data_Giants.LAYOUTVALUE, data_Giants.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 4) {
            teaminfo = new TeamInfo(mainkey, data_Dragons.LAYOUTINFO, data_Dragons.LAYOUTVALUE, data_Dragons.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 1) {
            teaminfo = new TeamInfo(mainkey, data_Swallows.LAYOUTINFO, data_Swallows.LAYOUTVALUE, data_Swallows.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 7) {
            teaminfo = new TeamInfo(mainkey, data_Hawks.LAYOUTINFO, data_Hawks.LAYOUTVALUE, data_Hawks.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 6) {
            teaminfo = new TeamInfo(mainkey, data_Lions.LAYOUTINFO, data_Lions.LAYOUTVALUE, data_Lions.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 11) {
            teaminfo = new TeamInfo(mainkey, data_Eagles.LAYOUTINFO, data_Eagles.LAYOUTVALUE, data_Eagles.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 9) {
            teaminfo = new TeamInfo(mainkey, data_Buffaloes.LAYOUTINFO, data_Buffaloes.LAYOUTVALUE, data_Buffaloes.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 8) {
            teaminfo = new TeamInfo(mainkey, data_Fighters.LAYOUTINFO, data_Fighters.LAYOUTVALUE, data_Fighters.getTouchInfo(common.GetPlayerInfo(mainkey)));
        } else if (mainkey == 10) {
            teaminfo = new TeamInfo(mainkey, data_Marines.LAYOUTINFO, data_Marines.LAYOUTVALUE, data_Marines.getTouchInfo(common.GetPlayerInfo(mainkey)));
        }
        // Runs after teaminfo is set because it reads the team ID and layout; createActivity comes
        // last since it draws from both.
        backup_info_list = getBackupInfoList();
        playerinfo = common.GetPlayerInfo(teaminfo.getTeamID());
        createActivity();
    }

    /**
     * Sub02Activity終了後処理(選手一覧)
     */
    private void resultSub02ActivityPlayerList(int teamid) {
        Intent intent = new Intent(MainActivity.this, Sub03Activity.class);
        intent.putExtra("team", teamid);
        // Sub03's result comes back under request code 3, which reopens Sub02 in mode 3.
        startActivityForResult(intent, 3);
    }

    /**
     * Sub02Activity終了後処理(選手紹介)
     */
    private void resultSub02ActivityPlayerInfo() {
        Intent intent = new Intent(MainActivity.this, Sub04Activity.class);
        // Sub04's result comes back under request code 4, which reopens Sub02 in mode 4.
        startActivityForResult(intent, 4);
    }

    /**
     * Sub03Activity終了後処理(選手一覧)
     */
    private void resultSub03Activity() {
        Intent intent = new Intent(MainActivity.this, Sub02Activity.class);
        intent.putExtra("activity", 3);
        startActivityForResult(intent, 2);
    }

    /**
     * Sub04Activity終了後処理(選手紹介)
     */
    private void resultSub04Activity() {
        Intent intent = new Intent(MainActivity.this, Sub02Activity.class);
        intent.putExtra("activity", 4);
        startActivityForResult(intent, 2);
    }

    /**
     * 画面(Activity)作成
     */
    private void createActivity() {
        // Clears all selection and multi-tap state, so a newly opened team starts with no cell
        // selected.
        common.InitInterstitial();
        message = common.GetMessage(0);
        common.GetFont();
        vibrateinterval = 0;
        pressbuttonid = -1;
        pressbuttonindex = -1;
        activekey = -1;
        activeinfo = null;
        hintstate = false;
        // initDisplayControl must fill the maps before setControlText writes to them.
        initDisplayControl();
        setControlText();
        setAnimation(false);
    }

    /**
     * メニュークリック時における処理
     */
    private void clickMenuButton() {
        //Activityインテント生成
        Intent intent = new Intent(MainActivity.this, Sub02Activity.class);
        intent.putExtra("activity", 0);
        // Progress is saved before Sub02 opens; its result returns under request code 2.
        saveBackupInfo(getSaveData(teaminfo.getTeamID()));
        startActivityForResult(intent, 2);
    }

    /**
     * ヒントクリック時における処理
     */
    private void clickHintButton() {
        if (activekey != -1) {
            // Only flips the data line; the hint line and highlight stay as they are.
            hintstate = !hintstate;
            setTextView(data_textview, ID.MAIN_TEXT_DATA, hintstate ? activeinfo.getData2() : activeinfo.getData(), false);
        }
    }

    /**
     * クリアクリック時における処理
     */
    private void clickClearButon() {
        // Removes this team's saved record and solved flag, then reloads the team, which now
        // rebuilds an empty grid because no record is left.
        saveBackupInfo("");
        saveCompleteInfo("0");
        resultSub02ActivityCrossWord(teaminfo.getTeamID());
    }

    /**
     * デリートクリック時における処理
     */
    private void clickDeleteButon() {
        if (activekey != -1) {
            TextView textview = textview_id_list.get(activekey);
            // Only the displayed text is cleared; backup_info_list keeps any correct letter
            // already stored for the cell.
            setTextView(textview, ID.MAIN_TEXT_VALUE_B, "", true);
            pressbuttonindex = -1; //連続押しはリセット
        }
    }

    /**
     * マーククリック時における処理
     */
    private void clickMarkButton() {
        // Converts the selected cell's letter to its marked form and enters the result as if it
        // had been typed.
        if (activekey != -1) {
            TextView textview = textview_id_list.get(activekey);
            String text = textview.getText().toString();
            if (!text.equals("")) {
                String value = "";
                for (int i = 0; i < button_value_list.size(); i++) {
                    // Only the candidate arrays of keys 1, 2, 3 and 5 are searched; a letter at
                    // index j maps to index j of BUTTON_G, BUTTON_Z, BUTTON_D or BUTTON_B
                    // respectively.
                    if (i == 1 || i == 2 || i == 3 || i == 5) { //濁音・半濁音（ＫＳＴＨ）対応
                        String[] array = button_value_list.get(i);
                        for (int j = 0; j < array.length; j++) {
                            if (array[j].equals(text)) {
                                if (i == 1) {
                                    value = MessageDefine.BUTTON_G[j];
                                } else if (i == 2) {
                                    value = MessageDefine.BUTTON_Z[j];
                                } else if (i == 3) {
                                    value = MessageDefine.BUTTON_D[j];
                                } else if (i == 5) {
                                    value = MessageDefine.BUTTON_B[j];
                                }
                                break;
                            }
                        }
                        // Independently, a letter found at index j of BUTTON_B maps to index j of
                        // BUTTON_P; this loop reads BUTTON_B at every index of BUTTON_P, so
                        // BUTTON_B must be at least as long.
                        for (int j = 0; j < MessageDefine.BUTTON_P.length; j++) {
                            if (MessageDefine.BUTTON_B[j].equals(text)) {
                                value = MessageDefine.BUTTON_P[j];
                                break;
                            }
                        }
                    }
                }
                // Going through clickButton means the converted letter is checked and can advance
                // the cursor; a letter with no mapping leaves value empty and nothing changes.
                if (!value.equals("")) {
                    clickButton(value);
                }
            }
        }
    }

    /**
     * ボタンクリック時における処理
     */
    private void clickButton(String value) {
        // Shows the letter in the selected cell, black if it matches the answer and red if not. A
        // wrong letter is not stored and the cursor stays, so the next press of the same key
        // cycles to its next candidate in the same cell.
        if (activekey != -1) {
            TextView textview = textview_id_list.get(activekey);
            String[] words = teaminfo.getWord();
            boolean flag = words[activekey].equals(value);
            setTextView(textview, flag ? ID.MAIN_TEXT_VALUE_B : ID.MAIN_TEXT_VALUE_R, value, true);
            if (flag) {
                backup_info_list.put(activekey, value);
                // Only a correct letter advances; getNextPosition starts from the cell just
                // filled.
                int next = getNextPosition(activekey);
                if (next != -1) {
                    if (activeinfo != null) {
                        // When the next cell lies outside the current word, the new word is chosen
                        // as the one containing both the next cell and the one just filled.
                        if (!checkContainsPosition(next, activeinfo.getPosition())) {
                            activeinfo = getTouchInfo(next, activekey);    //遷移元を考慮して取得
                        }
                        setTouchInfo(activeinfo, next);
                        //スクロール処理
                        moveAutoPosition(next);
                        // Moving activekey and resetting the multi-tap index means the next key
                        // press starts a fresh cycle in the new cell.
                        activekey = next;
                        pressbuttonindex = -1; //連続押しはリセット
                    }
                } else {
                    // With no unfilled cell left, completion is checked; if it fails, nothing else
                    // happens.
                    if (checkComplete()) {
                        completeCrossWord();
                    }
                }
            }
        }
    }

    /**
     * テキスト領域クリック時における処理
     */
    private void clickTextView(int view_id) {
        // Finds the tapped cell's index by view id; an id that matches no cell leaves activekey
        // unchanged.
        int oldkey = activekey;
        hintstate = false;
        for (Integer key : textview_id_list.keySet()) {
            if (textview_id_list.get(key).getId() == view_id) {
                activekey = key;
                break;
            }
        }
        // Tapping the selected cell again flips every word's active flag at that cell, so a cell
        // in two words switches to the other word.
        if (activekey == oldkey) {
            ArrayList<TouchInfo> infos = teaminfo.getToutchInfo().get(oldkey);
            if (infos.size() > 1) {
                for (int i = 0; i < infos.size(); i++) {
                    infos.get(i).setActive(!infos.get(i).getActive());
                }
            }
        }
        activeinfo = getTouchInfo(activekey);
        setTouchInfo(activeinfo, activekey);
    }

    /**
     * バナー広告設定
     */
    private void setBanner(int mode) {
        // Each call attaches a fresh listener and loads a new banner request from common.
        adview = findViewById(R.id.adView);
        adview.setVisibility(View.VISIBLE);
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The banner is hidden when the ad closes; the next onClick makes it visible
                // again.
                adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        adview.loadAd(common.GetAdmobRequest());
    }

    public void setRewarded() {
        // The ad is only shown from onRewardedVideoAdLoaded, once loading finishes.
        rewarded = MobileAds.getRewardedVideoAdInstance(this);
        rewarded.setRewardedVideoAdListener(this);
        rewarded.loadAd(getString(R.string.rewarded_ad_unit_id),
                new AdRequest.Builder().build());
    }

    //******************************
    /*Override*/
    //******************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the window and receiver, hides the game layout, and hands control to
        // Sub01Activity; everything else starts in onActivityResult.
        Log.i(TAG, "onCreate");
        try {
            super.onCreate(savedInstanceState);
            //Activity生成
            setContentView(R.layout.activity_main);
            //画面の常時点灯
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            //ﾎｰﾑﾎﾞﾀﾝ押下時にアプリ終了
            homereceiver = new HomeButtonReceiver();
            IntentFilter filter = new IntentFilter();
            // This broadcast is sent, among other cases, when the home key is pressed;
            // HomeButtonReceiver then finishes the activity.
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(homereceiver, filter);
            MobileAds.initialize(this, getString(R.string.application_id));
            getSupportActionBar().hide();
            //一時非表示
            LinearLayout layout = findViewById(R.id.LinearLayoutMain);
            // The layout stays hidden until the finally block of onActivityResult shows it.
            layout.setVisibility(View.GONE);
            //Sub01Activity表示
            Intent intent = new Intent(MainActivity.this, Sub01Activity.class);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            Log.e("onCreate", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        try {
            // Back never closes the activity directly; it saves progress and opens Sub02 like the
            // menu button.
            clickMenuButton();
        } catch (Exception e) {
            Log.e("onBackPressed", e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        Log.i(TAG, "onStart");
        try {
            super.onStart();
        } catch (Exception e) {
            Log.e("onStart", e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume");
        try {
            super.onResume();
        } catch (Exception e) {
            Log.e("onResume", e.getMessage());
        }
    }

    @Override
    protected void onRestart() {
        Log.i(TAG, "onRestart");
        try {
            super.onRestart();
        } catch (Exception e) {
            Log.e("onRestart", e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause");
        try {
            super.onPause();
        } catch (Exception e) {
            Log.e("onPause", e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop");
        try {
            super.onStop();
        } catch (Exception e) {
            Log.e("onStop", e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        try {
            // teaminfo is null until a team has been opened, so nothing is saved before then.
            if (teaminfo != null) { //エラー時を考慮
                saveBackupInfo(getSaveData(teaminfo.getTeamID()));
            }
            // Pairs with the registerReceiver call in onCreate.
            unregisterReceiver(homereceiver);
            super.onDestroy();
        } catch (Exception e) {
            Log.e("onDestroy", e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request codes: 1 is Sub01, 2 is the Sub02 choice, 3 is Sub03 and 4 is Sub04; other
            // codes only show the layout.
            if (requestCode == 1) {            //戻り先１
                resultSub01Activity();
            } else if (requestCode == 2) {     //戻り先２
                Bundle bundle = data.getExtras();
                int sub_id = bundle.getInt("key.event");
                // 0x0100 is checked first because it is also >= 0x0010; for example 0x0013 opens
                // the player list of team 3, and values below 0x0010 open that team's puzzle.
                if (sub_id == 0x0100) {         //選手紹介クリック
                    resultSub02ActivityPlayerInfo();
                } else if (sub_id >= 0x0010) {  //選手一覧クリック
                    resultSub02ActivityPlayerList(sub_id - 0x0010);
                } else {                        //チームクリック
                    resultSub02ActivityCrossWord(sub_id - 0x0000);
                }
            } else if (requestCode == 3) {    //戻り先３
                resultSub03Activity();
            } else if (requestCode == 4) {     //戻り先４
                resultSub04Activity();
            }
        } catch (Exception e) {
            // Any exception in the branches above, such as a missing result intent, restarts the
            // flow from the Sub01 handling.
            Log.e("onActivityResult", e.getMessage());
            resultSub01Activity();
        } finally {
            LinearLayout layout = findViewById(R.id.LinearLayoutMain);
            // Runs on every result, so the game layout becomes visible after the first one.
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        Log.i(TAG, "onClick");
        try {
            int view_id = view.getId();
            // Ids are tested in order: menu, hint, clear, delete, mark, letter keys, hint image;
            // any other view is treated as a grid cell.
            if (menu_button.getId() == view_id) {         //メニュークリック
                clickMenuButton();
            } else if (hint_button.getId() == view_id) {  //ヒントクリック
                clickHintButton();
            } else if (clear_button.getId() == view_id) {  //クリアクリック
                // Clearing waits for confirmation; onDialogPositiveClick does the work for tag
                // "dialogKindMessage01".
                CustomDialogFragment dialog = new CustomDialogFragment();
                dialog.show(getSupportFragmentManager(), "dialogKindMessage01");
            } else if (delete_button.getId() == view_id) {  //デリートクリック
                clickDeleteButon();
            } else if (mark_button.getId() == view_id) {  //マーククリック
                clickMarkButton();
            } else if (button_id.contains(view_id)) {     //ボタンクリック
                clickButton(getButtonValue(view_id));
            } else if (hint_imageview.getId() == view_id) {
                // The hint-image dialog only opens with a cell selected, because onRewarded later
                // needs activeinfo.
                if (activekey != -1) {
                    CustomDialogFragment dialog = new CustomDialogFragment();
                    dialog.show(getSupportFragmentManager(), "dialogKindMessage02");
                }
            } else {                                      //テキストクリック
                // A cell tap ends any multi-tap cycle.
                pressbuttonindex = -1; //連続押しはリセット
                clickTextView(view_id);
            }
            // Reshows the banner after every click, including after its close handler hid it.
            adview.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("onClick", e.getMessage());
        }
    }
    @Override
    public void onDialogPositiveClick(DialogFragment dialog, int which) {
        Log.i(TAG, "onDialogPositiveClick");
        try {
            String tag = dialog.getTag();
            // The dialog tag set in onClick selects the action.
            if (tag.equals("dialogKindMessage01")) {
                clickClearButon();
            } else if (tag.equals("dialogKindMessage02")) {
                // Clearing the stored player first means onRewardedVideoAdClosed shows no dialog
                // unless onRewarded sets a new one.
                common.SetPlayerInfo(null);
                setRewarded();
            }
        } catch (Exception e) {
            Log.e("onDialogPositiveClick", e.getMessage());
        }
    }
    @Override
    public void onDialogNaturalClick(DialogFragment dialog, int which) {
        Log.i(TAG, "onDialogNaturalClick");
        try {
            String tag = dialog.getTag();   //dialogのTagが入ってくる
        } catch (Exception e) {
            Log.e("onDialogNaturalClick", e.getMessage());
        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog, int which) {
        Log.i(TAG, "onDialogNegativeClick");
        try {
            String tag = dialog.getTag();   //dialogのTagが入ってくる
        } catch (Exception e) {
            Log.e("onDialogNegativeClick", e.getMessage());
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        Log.i(TAG, "onRewarded");
        try {
            // Stores the player matching the active word's index; onRewardedVideoAdClosed reads it
            // back.
            PlayerInfo info = playerinfo.get(activeinfo.getIndex());
            common.SetPlayerInfo(info);
        } catch (Exception e) {
            Log.e("onRewarded", e.getMessage());
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i(TAG, "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.i(TAG, "onRewardedVideoAdClosed");
        try {
            // A non-null player means a reward was granted during this ad, so the special hint
            // dialog is shown.
            PlayerInfo info = common.GetPlayerInfo();
            if (info != null) {
                CustomDialogFragment dialog = new CustomDialogFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "dialogKindSpecialHint");
                // The state-loss commit lets the dialog be added even if this activity's state was
                // saved while the ad covered it.
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e("onRewardedVideoAdClosed", e.getMessage());
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.i(TAG, "onRewardedVideoAdFailedToLoad");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i(TAG, "onRewardedVideoAdLoaded");
        try {
            // Shows the ad as soon as it has loaded, so setRewarded leads straight to playback.
            if (rewarded.isLoaded()) {
                rewarded.show();
            }
        } catch (Exception e) {
            Log.e("onRewardedVideoAdLoaded", e.getMessage());
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i(TAG, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.i(TAG, "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.i(TAG,"onRewardedVideoComp");
    }

    //==================================================
    //その他
    //==================================================
    /**
     * テキスト色を決める
     */
    private int getTextColor(int kind) {
        // Only MAIN_TEXT_VALUE_R gives red; every other kind gives black.
        return kind == ID.MAIN_TEXT_VALUE_R ? Color.RED : Color.BLACK;
    }

    /*HOMEボタン押下時に呼ばれる*/
    private class HomeButtonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast this receiver gets finishes the activity; it is registered only for
            // ACTION_CLOSE_SYSTEM_DIALOGS.
            MainActivity.this.finish();
        }
    }
}
