/*
 * Holds the state the screens share through the application object, and answers their lookups for
 * text, fonts, sizes, colours, teams and players. GetCsvFileData() parses the player CSV asset
 * into a per-team map that GetPlayerInfo(team) and GetSendData() later read, so it has to run
 * before them; GetSendData() also needs CreateMenuInfo() to have built the team keys. Progress is
 * kept in two places: key-value strings in shared preferences, and a backup file in private
 * storage that AddBackupInfo appends to and ReadBackupInfo reads back line by line.
 * InitInterstitial has to come before ShowInterstitial for an ad to appear; until then
 * ShowInterstitial only counts calls.
 */
package example.com.crossword_2019;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The application object that every screen casts getApplication() to: messages, font, sizes and
 * colours, the team menu, the players read from the CSV asset, the data exchanged with the partner
 * app, the saved progress and the ads.
 */
public class Common extends Application {

    private final String TAG = "【Common】";

    // アセット
    private static final String FONT_FILE = "rounded-mgenplus-2pp-medium.ttf";
    /**
     * One row a player: team id, then PlayerInfo's constructor arguments in their order.
     */
    private static final String PLAYER_FILE = "player_data.csv";
    /**
     * Lives in the app's private file storage, not in assets; each AddBackupInfo call appends to
     * it until DeleteBackupInfo removes it.
     */
    private static final String BACKUP_FILE = "backup.txt";
    /**
     * The shared-preferences file that LoadStoreData and SaveStoreData both open in private mode.
     */
    private static final String STORE_NAME = "crossword_2019";
    /**
     * Default for the "complete" key when nothing is saved yet: twelve zeros, each followed by a
     * comma, as many as TEAM_COLOR has rows.
     */
    private static final String COMPLETE_NONE = "0,0,0,0,0,0,0,0,0,0,0,0,";
    /**
     * GetInstallState looks this package up to tell whether the partner app is installed.
     */
    private static final String PARTNER_PACKAGE = "example.com.crossword_bb";

    // テキストサイズ（dip）: ID.java の種別ごと
    private static final int[] TEXT_SIZE_MAIN = {18, 18, 13, 20, 16, 14};
    private static final int[] TEXT_SIZE_SUB01 = {40, 22};
    private static final int[] TEXT_SIZE_SUB02 = {24, 20, 16};
    private static final int[] TEXT_SIZE_SUB03 = {20, 12, 12};
    private static final int[] TEXT_SIZE_SUB04 = {14, 14, 12, 12, 18, 14};
    private static final int[] TEXT_SIZE_SUB05 = {18, 16, 12, 22};
    private static final int[] TEXT_SIZE_DIALOG = {18, 15, 14, 15};

    /**
     * Each team's four shades: the team colour, then lighter and lighter tints of it.
     */
    private static final int[][] TEAM_COLOR = {
            {R.color.team00, R.color.team00_1, R.color.team00_2, R.color.team00_3},
            {R.color.team01, R.color.team01_1, R.color.team01_2, R.color.team01_3},
            {R.color.team02, R.color.team02_1, R.color.team02_2, R.color.team02_3},
            {R.color.team03, R.color.team03_1, R.color.team03_2, R.color.team03_3},
            {R.color.team04, R.color.team04_1, R.color.team04_2, R.color.team04_3},
            {R.color.team05, R.color.team05_1, R.color.team05_2, R.color.team05_3},
            {R.color.team06, R.color.team06_1, R.color.team06_2, R.color.team06_3},
            {R.color.team07, R.color.team07_1, R.color.team07_2, R.color.team07_3},
            {R.color.team08, R.color.team08_1, R.color.team08_2, R.color.team08_3},
            {R.color.team09, R.color.team09_1, R.color.team09_2, R.color.team09_3},
            {R.color.team10, R.color.team10_1, R.color.team10_2, R.color.team10_3},
            {R.color.team11, R.color.team11_1, R.color.team11_2, R.color.team11_3},
    };
    /**
     * Shade for each background kind: 0 grid and team header, 1 selected cell, 2 the selected
     * word's cells, 3 title rows, 4 and 5 alternating list rows.
     */
    private static final int[] KIND_SHADE = {0, 1, 2, 0, 2, 3};

    /**
     * Loaded once by GetFont(); GetFontFamily() returns null until GetFont() has been called.
     */
    private Typeface font = null;
    /**
     * Null until CreateMenuInfo() runs; GetSendData() iterates its keys, so it fails before then.
     */
    private TreeMap<Integer, MenuInfo> menuinfo = null;
    private String[] categorylist = null;
    /**
     * Starts empty and is replaced as a whole by GetCsvFileData(), never edited in place.
     */
    private TreeMap<Integer, TreeMap<Integer, PlayerInfo>> playerinfo_list = new TreeMap<Integer, TreeMap<Integer, PlayerInfo>>();
    private PlayerInfo playerinfo = null;
    /**
     * Written by DataReceiver on the main thread and polled by Sub03Activity's worker thread.
     */
    private volatile String recievedata = null;
    /**
     * Null until setDeviceSize is called; the array reference is stored as given.
     */
    private int[] devicesize = null;
    private InterstitialAd interstitial = null;
    /**
     * Counts every ShowInterstitial call, including calls that show nothing, and is never reset.
     */
    private int interstitialcount = 0;

    //==================================================
    //メッセージ・フォント・サイズ・色
    //==================================================
    public String[] GetMessage(int screen) {
        // Screens 0 to 5 get their own message array; any other number, negatives included, falls
        // through to the dialog messages.
        switch (screen) {
            case 0:
                return MessageDefine.mainMessageJpn;
            case 1:
                return MessageDefine.sub01MessageJpn;
            case 2:
                return MessageDefine.sub02MessageJpn;
            case 3:
                return MessageDefine.sub03MessageJpn;
            case 4:
                return MessageDefine.sub04MessageJpn;
            case 5:
                return MessageDefine.sub05MessageJpn;
            default:
                return MessageDefine.dialogMessageJpn;
        }
    }

    public void GetFont() {
        if (font == null) {
            font = Typeface.createFromAsset(getAssets(), FONT_FILE);
        }
    }

    public Typeface GetFontFamily() {
        return font;
    }

    public int GetFontStyle() {
        return Typeface.NORMAL;
    }

    /**
     * kind indexes the array directly, so a kind outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException instead of falling back to a default; the other size getters
     * follow the same rule with their own array lengths.
     */
    public int GetTextSizeMain(int kind) {
        return TEXT_SIZE_MAIN[kind];
    }

    public int GetTextSizeSub01(int kind) {
        return TEXT_SIZE_SUB01[kind];
    }

    public int GetTextSizeSub02(int kind) {
        return TEXT_SIZE_SUB02[kind];
    }

    public int GetTextSizeSub03(int kind) {
        return TEXT_SIZE_SUB03[kind];
    }

    public int GetTextSizeSub04(int kind) {
        return TEXT_SIZE_SUB04[kind];
    }

    public int GetTextSizeSub05(int kind) {
        return TEXT_SIZE_SUB05[kind];
    }

    public int GetTextSizeDialog(int kind) {
        return TEXT_SIZE_DIALOG[kind];
    }

    public int GetBackgroundColor(int team, int kind) {
        // Two lookups: kind picks a shade through KIND_SHADE, then team picks the row. For
        // example, team 3 with kind 5 gives TEAM_COLOR[3][3], the lightest tint of team 3. team
        // has to be 0 to 11 and kind 0 to 5.
        return TEAM_COLOR[team][KIND_SHADE[kind]];
    }

    //==================================================
    //メニュー・カテゴリー
    //==================================================
    /**
     * Keys 0 to 11 follow the 2018 standings of MessageDefine.TEAM_RANK.
     */
    public void CreateMenuInfo() {
        // Builds a new map on each call, so calling again discards the earlier one; each key
        // equals the first MenuInfo argument stored under it.
        menuinfo = new TreeMap<Integer, MenuInfo>();
        menuinfo.put(0, new MenuInfo(0, "C", "広島", "広島東洋カープ", R.drawable.design_button_team00, Color.rgb(90, 0, 10)));
        menuinfo.put(1, new MenuInfo(1, "S", "ヤクルト", "東京ヤクルトスワローズ", R.drawable.design_button_team01, Color.rgb(0, 40, 10)));
        menuinfo.put(2, new MenuInfo(2, "G", "巨人", "読売ジャイアンツ", R.drawable.design_button_team02, Color.BLACK));
        menuinfo.put(3, new MenuInfo(3, "DB", "DeNA", "横浜DeNAベイスターズ", R.drawable.design_button_team03, Color.rgb(0, 20, 60)));
        menuinfo.put(4, new MenuInfo(4, "D", "中日", "中日ドラゴンズ", R.drawable.design_button_team04, Color.rgb(0, 10, 40)));
        menuinfo.put(5, new MenuInfo(5, "T", "阪神", "阪神タイガース", R.drawable.design_button_team05, Color.rgb(255, 225, 0)));
        menuinfo.put(6, new MenuInfo(6, "L", "西武", "埼玉西武ライオンズ", R.drawable.design_button_team06, Color.rgb(0, 10, 50)));
        menuinfo.put(7, new MenuInfo(7, "H", "ソフトバンク", "福岡ソフトバンクホークス", R.drawable.design_button_team07, Color.BLACK));
        menuinfo.put(8, new MenuInfo(8, "F", "日本ハム", "北海道日本ハムファイターズ", R.drawable.design_button_team08, Color.rgb(0, 30, 50)));
        menuinfo.put(9, new MenuInfo(9, "B", "オリックス", "オリックス・バファローズ", R.drawable.design_button_team09, Color.rgb(180, 150, 60)));
        menuinfo.put(10, new MenuInfo(10, "M", "ロッテ", "千葉ロッテマリーンズ", R.drawable.design_button_team10, Color.GRAY));
        menuinfo.put(11, new MenuInfo(11, "E", "楽天", "東北楽天ゴールデンイーグルス", R.drawable.design_button_team11, Color.rgb(60, 0, 0)));
    }

    public TreeMap<Integer, MenuInfo> GetMenuInfo() {
        return menuinfo;
    }

    public void CreateApplicationList() {
        // The field points at MessageDefine's own array, so a caller that changes its elements
        // changes MessageDefine.CategoryListJpn as well.
        categorylist = MessageDefine.CategoryListJpn;
    }

    /**
     * The title screen can open the app list before MainActivity has created it.
     */
    public String[] GetCategoryList() {
        if (categorylist == null) {
            CreateApplicationList();
        }
        return categorylist;
    }

    //==================================================
    //CSV（選手・アプリ）
    //==================================================
    public void GetCsvFileData() {
        // Builds into a local map and swaps it in only at the end, so a row that fails to parse
        // leaves the previous playerinfo_list in place.
        TreeMap<Integer, TreeMap<Integer, PlayerInfo>> list = new TreeMap<Integer, TreeMap<Integer, PlayerInfo>>();
        for (String[] item : readCsv(PLAYER_FILE)) {
            int team = Integer.valueOf(item[0]);
            // Each row needs at least 23 columns or this throws ArrayIndexOutOfBoundsException,
            // and columns 0 and 1 must parse as integers or Integer.valueOf throws
            // NumberFormatException.
            PlayerInfo info = new PlayerInfo(Integer.valueOf(item[1]), item[2], item[3], item[4], item[5], item[6],
                    item[7], item[8], item[9], item[10], item[11], item[12], item[13], item[14], item[15], item[16],
                    item[17], item[18], item[19], item[20], item[21], item[22]);
            // A team's map is created the first time one of its rows appears, so a team with no
            // rows has no entry and GetPlayerInfo returns null for it.
            if (!list.containsKey(team)) {
                list.put(team, new TreeMap<Integer, PlayerInfo>());
            }
            // A later row with the same index in the same team replaces the earlier one.
            list.get(team).put(info.getIndex(), info);
        }
        playerinfo_list = list;
    }

    /**
     * Maps each row's first value to the column-th value after it.
     */
    public TreeMap<String, String> GetCsvFileData(String file, int column) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        for (String[] item : readCsv(file)) {
            // column 0 reads the second value of the row. For example, the row a,b,c with column 1
            // maps a to c. When several rows share a first value, the last row wins.
            map.put(item[0], item[column + 1]);
        }
        return map;
    }

    private ArrayList<String[]> readCsv(String file) {
        ArrayList<String[]> rows = new ArrayList<String[]>();
        // try-with-resources closes the asset stream even when reading throws, and the bytes are
        // decoded as UTF-8.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank and whitespace-only lines are skipped, but the other lines are split
                // untrimmed, so spaces around commas stay in the values.
                if (!line.trim().equals("")) {
                    // -1 keeps trailing empty columns
                    rows.add(line.split(",", -1));
                }
            }
        } catch (IOException e) {
            // An I/O failure becomes an unchecked exception whose message is the file name, so
            // callers need no try block, but a missing asset stops the app.
            throw new IllegalStateException(file, e);
        }
        return rows;
    }

    //==================================================
    //選手情報
    //==================================================
    public TreeMap<Integer, PlayerInfo> GetPlayerInfo(int team) {
        // Returns null for a team key that the CSV never produced.
        return playerinfo_list.get(team);
    }

    public PlayerInfo GetPlayerInfo() {
        return playerinfo;
    }

    public void SetPlayerInfo(PlayerInfo info) {
        playerinfo = info;
    }

    //==================================================
    //連携アプリとのデータ
    //==================================================
    public String GetRecieveData() {
        return recievedata;
    }

    public void SetRecieveData(String data) {
        // Because the field is volatile, a worker thread polling GetRecieveData sees this write
        // without extra locking.
        recievedata = data;
    }

    /**
     * The five records of the player whose reading and name match, joined by ","; "NODATA", which
     * has no comma, when none does.
     */
    public String GetSendData(String[] kanaAndName) {
        // Walks teams in key order and each team's players in index order, returning the first
        // match. kanaAndName needs at least two elements. A null menuinfo, or a menu team without
        // players, throws NullPointerException.
        for (Integer team : menuinfo.keySet()) {
            for (PlayerInfo info : GetPlayerInfo(team).values()) {
                if (info.getKana().equals(kanaAndName[0]) && info.getName().equals(kanaAndName[1])) {
                    return String.format("%s,%s,%s,%s,%s", info.getRecord1(), info.getRecord2(),
                            info.getRecord3(), info.getRecord4(), info.getRecord5());
                }
            }
        }
        return "NODATA";
    }

    public boolean GetInstallState() {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            getPackageManager().getPackageInfo(PARTNER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //==================================================
    //保存データ
    //==================================================
    public String LoadStoreData(String key) {
        SharedPreferences store = getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        // Only the "complete" key gets a non-empty default; any other missing key reads as an
        // empty string.
        return store.getString(key, key.equals("complete") ? COMPLETE_NONE : "");
    }

    public void SaveStoreData(String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate LoadStoreData already sees the new value.
        getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The non-empty lines of the saved progress, one team a line.
     */
    public ArrayList<String> ReadBackupInfo() {
        // A backup file that does not exist yet yields an empty list rather than an error.
        ArrayList<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput(BACKUP_FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Unlike readCsv, only truly empty lines are skipped; whitespace-only lines are
                // kept.
                if (!line.equals("")) {
                    lines.add(line);
                }
            }
        } catch (FileNotFoundException e) {
            // まだ保存されていない
        } catch (IOException e) {
            throw new IllegalStateException(BACKUP_FILE, e);
        }
        return lines;
    }

    public void AddBackupInfo(String data) {
        try (OutputStream out = openFileOutput(BACKUP_FILE, Context.MODE_APPEND)) {
            // Writes data exactly as given, with no separator added, so each record has to end
            // with a line break for ReadBackupInfo to return it as its own line.
            out.write(data.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(BACKUP_FILE, e);
        }
    }

    public void DeleteBackupInfo() {
        // The boolean result of deleteFile is ignored, so deleting a file that does not exist is
        // silently a no-op.
        deleteFile(BACKUP_FILE);
    }

    //==================================================
    //端末
    //==================================================
    public void SetVibrate(int interval) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // interval is the vibration length in milliseconds.
        vibrator.vibrate(interval);
    }

    public int[] getDeviceSize() {
        return devicesize;
    }

    public void setDeviceSize(int[] size) {
        devicesize = size;
    }

    /**
     * The drawable scaled to the display's width, keeping its proportions.
     */
    public Bitmap CreateBitmap(Display display, int drawable) {
        Point size = new Point();
        display.getSize(size);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);
        // Scales the height by the same ratio as the width, multiplying before dividing so that
        // integer division loses little. For example, a 400x300 image on a 1080-wide display gives
        // 300 * 1080 / 400 = 810.
        int height = bitmap.getHeight() * size.x / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, size.x, height, true);
    }

    public Drawable ConvertBitmapDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    //==================================================
    //広告
    //==================================================
    public AdRequest GetAdmobRequest() {
        return new AdRequest.Builder().build();
    }

    public void InitInterstitial() {
        // Uses the application context, so one ad object serves every screen.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.loadAd(GetAdmobRequest());
    }

    /**
     * Shows the loaded interstitial on every interval-th call, then loads the next one.
     */
    public void ShowInterstitial(int interval) {
        interstitialcount++;
        // For example, with interval 3, calls 3, 6 and 9 show an ad if one is loaded. A multiple
        // that arrives while no ad is loaded is skipped, not deferred. interval 0 throws
        // ArithmeticException.
        if (interstitial != null && interstitialcount % interval == 0 && interstitial.isLoaded()) {
            interstitial.show();
            // Starts loading the next ad right after showing one, so that a later multiple of
            // interval has an ad ready.
            interstitial.loadAd(GetAdmobRequest());
        }
    }
}
