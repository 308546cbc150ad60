/*
 * Builds an AlertDialog whose content depends on the fragment's tag: a confirmation message, a
 * comparison of a player's figures between two seasons, or a hint showing the player's number,
 * position and kana or name. onCreateDialog inflates one layout and attaches it to the builder.
 * createDialog then loads the message array from the Common application object, fills the views
 * for the chosen kind and sizes the detail area. Every text view and button is styled through
 * setTextView and setButton, which also route button clicks to onClick. onClick notifies the
 * NoticeDialogListener captured in onAttach and dismisses the dialog.
 */
package example.com.crossword_2019;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Locale;

public class CustomDialogFragment extends DialogFragment implements View.OnClickListener {

    // Textview
    private TextView title_textview = null;                 // ダイアログタイトル
    private TextView message_textview = null;               // ダイアログメッセージ
    private TextView year_bef_textview = null;              // データ比較年
    private TextView year_now_textview = null;              // データ比較年

    // ListView
    private ListView detail_listview = null;                // データ比較リストビュー

    // Button
    private Button ok_button = null;                        // OK押下
    /**
     * The button fields are assigned in each kind setter and matched by view id in onClick, so a
     * button only responds after one of those setters has run.
     */
    private Button yes_button = null;                       // はい押下
    private Button no_button = null;                        // いいえ押下

    // Data
    private String[] message = null;                        // メッセージ
    /**
     * Set in createDialog and needed by setTextView, setButton, getTextSize and setDialogSize, so
     * none of them may run before createDialog.
     */
    private Common common = null;                           // 共通クラス

    // View
    private View dialog_view = null;

    private final String TAG = "【CustomDialogFragment】";

    // Listener
    private NoticeDialogListener litener = null;

    // Dialog Tag
    public static final String dialogKindMessage01 = "dialogKindMessage01";
    /**
     * createDialog compares getTag() against these values, so the dialog must be shown with one of
     * them as its fragment tag.
     */
    public static final String dialogKindMessage02 = "dialogKindMessage02";
    public static final String dialogKindCompeareData = "dialogKindCompeareData";
    public static final String dialogKindSpecialHint = "dialogKindSpecialHint";


    // ダイアログ作成
    private void createDialog() {
        // A null tag makes the switch below throw NullPointerException, which onCreateDialog
        // catches, leaving the view unfilled; any unknown tag falls through to the confirmation
        // branch.
        String dialogKind = getTag();
        // The application object must be a Common, otherwise the cast throws ClassCastException.
        common = (Common) getActivity().getApplication();
        // The setters index this array from 0 to 17: 0 to 3 are title and button labels, 6 is
        // appended to the season labels and 7 to 16 name the comparison categories.
        message = common.GetMessage(6);

        // ダイアログの種類によってレイアウトを変更する
        int visibilityDetail1 = View.VISIBLE;
        int visibilityDetail2 = View.GONE;
        // visibilityDetail1 drives LinearLayoutDetail1 and visibilityDetail2 drives
        // LinearLayoutDetail2. Only the comparison kind hides the first and shows the second.
        switch (dialogKind) {
            case dialogKindCompeareData:
                // 選手データ比較ダイアログ
                setDialogCompeareData();
                visibilityDetail1 = View.GONE;
                visibilityDetail2 = View.VISIBLE;
                break;
            case dialogKindSpecialHint:
                // 特別ヒントダイアログ
                setDialogSpecialHint();
                break;
            default:
                // 確認ダイアログ
                setDialogConfirmation(dialogKind);
                break;
        }

        LinearLayout layoutDetail1 = dialog_view.findViewById(R.id.LinearLayoutDetail1);
        layoutDetail1.setVisibility(visibilityDetail1);

        LinearLayout layoutDetail2 = dialog_view.findViewById(R.id.LinearLayoutDetail2);
        layoutDetail2.setVisibility(visibilityDetail2);

        // Must run after the kind setters, because for the comparison kind the height comes from
        // the row count of the adapter that setDialogCompeareData installs.
        setDialogSize(dialogKind);

    }

    // ダイアログを設定する（確認）
    private void setDialogConfirmation(String dialogKind){
        // Only NullPointerException is handled, for example when findViewById returns null for an
        // id the layout lacks; a message array that is too short throws
        // ArrayIndexOutOfBoundsException, which escapes to onCreateDialog.
        try {
            // インスタンス作成
            title_textview = dialog_view.findViewById(R.id.textview_title);
            String message_string = "";
            message_textview = dialog_view.findViewById(R.id.textview_message);
            yes_button = dialog_view.findViewById(R.id.button_yes);
            no_button = dialog_view.findViewById(R.id.button_no);
            ok_button = dialog_view.findViewById(R.id.button_ok);

            // ダイアログ種別でメッセージ文言を変更する
            int visibilityButton1 = View.GONE;
            // Only the two message kinds show a message and the first button row; any other tag
            // that reaches here leaves the message empty and hides both button rows.
            switch (dialogKind) {
                case dialogKindMessage01:
                    visibilityButton1 = View.VISIBLE;
                    message_string = message[5];
                    break;
                case dialogKindMessage02:
                    visibilityButton1 = View.VISIBLE;
                    message_string = message[17];
                    break;
                default:
                    // なにもしない
                    break;
            }

            // テキスト/オブジェクト等設定
            setTextView(title_textview, ID.DIALOG_TEXT_TITLE, message[0]);
            setTextView(message_textview, ID.DIALOG_TEXT_MESSAGE, message_string);
            setButton(yes_button, ID.DIALOG_BUTTON_VAL, message[1]);
            setButton(no_button, ID.DIALOG_BUTTON_VAL, message[2]);
            setButton(ok_button, ID.DIALOG_BUTTON_VAL, message[3]);
            LinearLayout layoutButton1 = dialog_view.findViewById(R.id.LinearLayoutButton1);
            layoutButton1.setVisibility(visibilityButton1);

            LinearLayout layoutButton2 = dialog_view.findViewById(R.id.LinearLayoutButton2);
            layoutButton2.setVisibility(View.GONE);


        } catch (NullPointerException e) {
            Log.e("setDialogResult",  e.getMessage());
        }
    }

    // ダイアログを設定する（選手データ比較）
    private void setDialogCompeareData(){
        try {

            // 選手情報を取得
            PlayerInfo playerInfo = common.GetPlayerInfo();

            // インスタンス作成
            title_textview = dialog_view.findViewById(R.id.textview_title);
            year_bef_textview = dialog_view.findViewById(R.id.textview_year_bef);
            year_now_textview = dialog_view.findViewById(R.id.textview_year_now);
            detail_listview = dialog_view.findViewById(R.id.listview_detail);
            yes_button = dialog_view.findViewById(R.id.button_yes);
            no_button = dialog_view.findViewById(R.id.button_no);
            ok_button = dialog_view.findViewById(R.id.button_ok);

            // テキスト/オブジェクト等設定
            setTextView(title_textview, ID.DIALOG_TEXT_TITLE,  playerInfo.getName().replace("^", " "));

            int beforYear = 2017;
            int nowYear = 2018;

            setTextView(year_bef_textview, ID.DIALOG_TEXT_MESSAGE, String.format("%s%s", beforYear, message[6]));
            setTextView(year_now_textview, ID.DIALOG_TEXT_MESSAGE, String.format("%s%s", nowYear, message[6]));

            // Rows come from getCompeareList, which reads the received data held by common;
            // setDialogSize later uses this adapter's row count.
            CompeareListAdapter adapter = new CompeareListAdapter(getContext(), 3, getCompeareList(playerInfo));
            detail_listview.setAdapter(adapter);

            setButton(yes_button, ID.DIALOG_BUTTON_VAL, message[1]);
            setButton(no_button, ID.DIALOG_BUTTON_VAL, message[2]);
            setButton(ok_button, ID.DIALOG_BUTTON_VAL, message[3]);
            LinearLayout layoutButton1 = dialog_view.findViewById(R.id.LinearLayoutButton1);
            layoutButton1.setVisibility(View.GONE);

            LinearLayout layoutButton2 = dialog_view.findViewById(R.id.LinearLayoutButton2);
            layoutButton2.setVisibility(View.VISIBLE);

        } catch (NullPointerException e) {
            Log.e("setDialogCompeareData",  e.getMessage());
        }
    }

    // ダイアログを設定する（特別ヒント）
    private void setDialogSpecialHint(){
        try {
            // 選手情報を取得
            PlayerInfo playerInfo = common.GetPlayerInfo();

            // インスタンス作成
            title_textview = dialog_view.findViewById(R.id.textview_title);
            message_textview = dialog_view.findViewById(R.id.textview_message);
            yes_button = dialog_view.findViewById(R.id.button_yes);
            no_button = dialog_view.findViewById(R.id.button_no);
            ok_button = dialog_view.findViewById(R.id.button_ok);

            // テキスト/オブジェクト等設定
            setTextView(title_textview, ID.DIALOG_TEXT_TITLE,  String.format("%s %s", playerInfo.getNo(), playerInfo.getPosition()));
            // Shows the kana unless it is blank after trimming, in which case it falls back to the
            // name; '^' becomes a space in either case.
            setTextView(message_textview, ID.DIALOG_TEXT_MESSAGE, (playerInfo.getKana().trim().equals("")?playerInfo.getName():playerInfo.getKana()).replace('^',' '));
            setButton(yes_button, ID.DIALOG_BUTTON_VAL, message[1]);
            setButton(no_button, ID.DIALOG_BUTTON_VAL, message[2]);
            setButton(ok_button, ID.DIALOG_BUTTON_VAL, message[3]);
            LinearLayout layoutButton1 = dialog_view.findViewById(R.id.LinearLayoutButton1);
            layoutButton1.setVisibility(View.GONE);

            LinearLayout layoutButton2 = dialog_view.findViewById(R.id.LinearLayoutButton2);
            layoutButton2.setVisibility(View.VISIBLE);

        } catch (NullPointerException e) {
            Log.e("setDialogSpecialHint",  e.getMessage());
        }
    }

    // 選手データ一覧を生成
    private ArrayList<CompeareList> getCompeareList(PlayerInfo playerInfo){

        // Builds one row per category holding the category name, the current value, the comparison
        // text from getCompeareValue and the previous value. Current values come from the
        // comma-separated received string and previous ones from record1 to record5. category,
        // dataNow and dataBef must end up the same length, 5 or 10, because the loop indexes all
        // three by the category count.
        ArrayList<CompeareList> tmp = new ArrayList<>();

        // カテゴリ名をセット
        String[] category = null;
        // Position "投手" takes message 7 to 11 as the five category names; any other position takes
        // 12 to 16.
        if(playerInfo.getPosition().equals("投手")) {
            category = new String[]{message[7], message[8], message[9], message[10], message[11]};
        } else {
            category = new String[]{message[12], message[13], message[14], message[15], message[16]};
        }

        // 最新と一つ前のデータをそれぞれセット
        String[] dataNow = null;
        String[] dataBef = null;

        // A received string with no comma, such as the "ERROR" that DataService stores on failure,
        // splits into one element, so every current and previous value shows "-".
        String[] recieveData = common.GetRecieveData().split(",");
        if(recieveData.length == 1){
            // データなしとしてセットする
            dataNow = new String[] {"-","-","-","-","-"};
            dataBef = new String[] {"-","-","-","-","-"};

        } else if(playerInfo.getRecord5().contains("_")){
            // データが複数ある場合は、分割して両方を表示
            String[] now01 = recieveData[0].split("_");
            String[] now02 = recieveData[1].split("_");
            String[] now03 = recieveData[2].split("_");
            String[] now04 = recieveData[3].split("_");
            String[] now05 = recieveData[4].split("_");

            String[] bef01 = playerInfo.getRecord1().split("_");
            String[] bef02 = playerInfo.getRecord2().split("_");
            String[] bef03 = playerInfo.getRecord3().split("_");
            String[] bef04 = playerInfo.getRecord4().split("_");
            String[] bef05 = playerInfo.getRecord5().split("_");

            // カテゴリ名を再セット
            category = new String[]{message[7], message[8], message[9], message[10], message[11], message[12], message[13], message[14], message[15], message[16]};
            // When record5 contains '_', every received field and every record is split in two and
            // both halves are shown, giving ten rows named by messages 7 to 16. The first part of
            // field 4 is formatted as a pitcher value and the second part of field 1 as a fielder
            // value; for example, field 1 "12_283" yields "12" and ".283". Each field needs at
            // least two parts, otherwise indexing [1] throws.
            dataNow = new String[]{now01[0],now02[0],now03[0],convertPitcherFormat(Double.valueOf(now04[0])), now05[0], convertFilderFormat(Integer.valueOf(now01[1])), now02[1], now03[1], now04[1], now05[1]};
            dataBef = new String[]{bef01[0],bef02[0],bef03[0],convertPitcherFormat(Double.valueOf(bef04[0])), bef05[0], convertFilderFormat(Integer.valueOf(bef01[1])), bef02[1], bef03[1], bef04[1], bef05[1]};

        } else {
            // 最新が一つの場合は、そのまま対応
            if(recieveData[4].equals("／") || recieveData[4].equals("0")){
                // A current field 4 of "／" or "0" counts as no current data, so all five rows get
                // "-" and getCompeareValue returns no sign or difference for them.
                dataNow = new String[] {"-","-","-","-","-"};
            } else {
                // For "投手", field 3 is parsed as a double and rewritten with two decimals. For
                // other positions, field 0 is parsed as an int and rewritten in fielder form; for
                // example, "283" becomes ".283", so that field must hold digits only.
                dataNow = new String[] {
                        (playerInfo.getPosition().equals("投手")?recieveData[0]:convertFilderFormat(Integer.valueOf(recieveData[0])))
                        , recieveData[1]
                        , recieveData[2]
                        ,(playerInfo.getPosition().equals("投手")?convertPitcherFormat(Double.valueOf(recieveData[3])):recieveData[3])
                        , recieveData[4]};
            }

            // Previous data counts as absent when record5 is "0"; otherwise the records are
            // formatted in the same way as the current values above.
            if(playerInfo.getRecord5().equals("0")){
                dataBef = new String[] {"-","-","-","-","-"};
            } else {
                dataBef = new String[] {
                        (playerInfo.getPosition().equals("投手")?playerInfo.getRecord1():convertFilderFormat(Integer.valueOf(playerInfo.getRecord1())))
                        ,playerInfo.getRecord2()
                        ,playerInfo.getRecord3()
                        ,(playerInfo.getPosition().equals("投手")?convertPitcherFormat(Double.valueOf(playerInfo.getRecord4())):playerInfo.getRecord4())
                        ,playerInfo.getRecord5()
                };
            }
        }

        // 部門ごとの数だけループ
        for (int i = 0; i < category.length; i++) {

            // 内容をセット
            tmp.add(new CompeareList(
                    category[i],
                    dataNow[i],
                    getCompeareValue(i, playerInfo.getPosition(), dataNow[i], dataBef[i]),
                    dataBef[i]));
        }

        return tmp;

    }

    // 比較結果符号を取得
    private String getCompeareValue(int no, String position, String dataNow, String dataBef){
        // Returns "→ sign difference" for row no; both parts stay empty when either value is "-",
        // giving "→  ". The difference is printed without its minus sign, so only the sign shows
        // direction: △ or ▼ marks a change and ± marks none, and which direction gets △ depends on
        // position and row.
        String difference = "";
        String compeare = "";
        if(!dataNow.equals("-") && !dataBef.equals("-")) {
            if(position.equals("投手")){
                // Row 3 of "投手" is compared as a decimal: for example, now "2.50" and before
                // "3.10" give -0.60, shown as "→ ▼ 0.60". Equality is tested on the strings, so
                // only identical text gives ±.
                if(no == 3){
                    Double nowStat = Double.valueOf(dataNow);
                    Double befStat = Double.valueOf(dataBef);
                    Double value = nowStat - befStat;

                    difference = convertPitcherFormat(value);
                    if (dataNow.equals(dataBef)) {
                        // 一緒なのでプラスマイナスを表示
                        compeare = "±";
                    } else if (!(value > 0)) {
                        compeare = "▼";
                    } else {
                        compeare = "△";
                    }

                } else if(no <= 4) {
                    // Rows 0, 1, 2 and 4 are whole numbers. Row 1 marks an increase with △ and the
                    // others mark an increase with ▼; for example, row 0 with now 12 and before 15
                    // gives -3 and "→ △ 3".
                    Integer nowStat = Integer.valueOf(dataNow);
                    Integer befStat = Integer.valueOf(dataBef);
                    Integer value = nowStat - befStat;

                    difference = String.valueOf(value);
                    if(no == 1){
                        // 増加は△、減少は▼
                        if(value != 0){
                            if(value > 0){
                                compeare = "△";
                            } else {
                                compeare = "▼";
                            }
                        } else {
                            // 一緒なのでプラスマイナスを表示
                            compeare = "±";
                        }

                    } else {
                        // 増加は▼、減少は△
                        if(value != 0){
                            if(value > 0){
                                compeare = "▼";
                            } else {
                                compeare = "△";
                            }
                        } else {
                            // 一緒なのでプラスマイナスを表示
                            compeare = "±";
                        }
                    }
                } else {
                    // ピリオドをとって比較をする
                    Integer nowStat = Integer.valueOf(dataNow.replace(".",""));
                    // Rows 5 and up occur only in the ten-row layout. Removing the periods lets
                    // ".283" parse as 283, and row 5's difference is shown again in fielder form;
                    // for example, ".283" against ".250" gives 33 and "→ ▼ .033".
                    Integer befStat = Integer.valueOf(dataBef.replace(".",""));
                    Integer value = nowStat - befStat;

                    difference = (no == 5?convertFilderFormat(value):String.valueOf(value));
                    if(value != 0){
                        if(value > 0){
                            compeare = "▼";
                        } else {
                            compeare = "△";
                        }
                    } else {
                        // 一緒なのでプラスマイナスを表示
                        compeare = "±";
                    }
                }

            } else {
                // ピリオドをとって比較をする
                Integer nowStat = Integer.valueOf(dataNow.replace(".",""));
                // For other positions every row is compared as an integer after its periods are
                // removed, and an increase is always ▼. Row 0's difference is shown in fielder
                // form; for example, ".305" against ".280" gives "→ ▼ .025".
                Integer befStat = Integer.valueOf(dataBef.replace(".",""));
                Integer value = nowStat - befStat;

                difference = (no == 0?convertFilderFormat(value):String.valueOf(value));
                if(value != 0){
                    if(value > 0){
                        compeare = "▼";
                    } else {
                        compeare = "△";
                    }
                } else {
                    // 一緒なのでプラスマイナスを表示
                    compeare = "±";
                }
            }

        }

        // Removing '-' only matters for integer differences, because both converters already
        // return absolute values; for example, "-3" becomes "3".
        return String.format("→ %s %s", compeare, difference.replace("-", ""));
    }

    // 投手変換
    private String convertPitcherFormat(double value) {

        // Returns the absolute value with two decimals, e.g. -0.5 gives "0.50". The decimal mark
        // is always '.', so getCompeareValue can parse the value back.
        if(value < 0){
            value *= -1;
        }

        return String.format(Locale.ROOT, "%.2f", value);
    }

    // フィルダー変換
    private String convertFilderFormat(int value) {

        // Takes the absolute value and writes '.' followed by at least three digits: 5 gives
        // ".005", -25 gives ".025" and 1234 gives ".1234".
        if(value < 0){
            value *= -1;
        }
        return String.format("%s%03d", ".",value);
    }

    // ダイアログサイズを設定する
    private void setDialogSize(String dialogKind){
        // 詳細内容のサイズリサイズを行う
        LinearLayout dialog_detail_base = dialog_view.findViewById(R.id.LinearLayoutDetail);

        // LayoutParams heights are in pixels.
        ViewGroup.LayoutParams params = dialog_detail_base.getLayoutParams();
        int[] size = common.getDeviceSize();
        if(dialogKind.equals(dialogKindCompeareData)){
            // データ比較ダイアログ
            // リストビューのデータ件数を取得して、サイズを変更
            int rowCount = detail_listview.getCount();
            // Each list row adds 80 pixels to a 300-pixel base: five rows give 700 and ten rows
            // give 1100.
            params.height = rowCount * 80 + 300;

        } else {
            // Other kinds use a quarter of the second element of common.getDeviceSize(); for
            // example, 1920 gives 480.
            params.height = size[1] / 4;
        }
        // セットする
        dialog_detail_base.setLayoutParams(params);

    }

    // テキストビュー/EditText設定
    private void setTextView(TextView textView, int mode, String value) {
        // Size comes from common for the given mode in dip units, and colour comes from
        // getTextColor; a null view throws NullPointerException here, which the calling kind
        // setter catches.
        textView.setText(value);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(mode));
        textView.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        textView.setTextColor(getTextColor(mode));
    }

    // ボタン設定
    private void setButton(Button button, int mode, String value) {
        // Besides styling the button, registers this fragment as its click listener, so onClick
        // only fires for buttons passed through here.
        button.setText(value);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(mode));
        button.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        button.setTextColor(getTextColor(mode));
        button.setAllCaps(false);
        button.setOnClickListener(CustomDialogFragment.this);
    }

    // テキストサイズ取得
    private int getTextSize(int mode) {
        return common.GetTextSizeDialog(mode);
    }

    // テキストカラー設定
    private int getTextColor(int mode) {
        int color = 0xFF000000; // 黒色
        // Title and button modes get opaque white as ARGB; every other mode keeps opaque black.
        if (mode == ID.DIALOG_TEXT_TITLE || mode == ID.DIALOG_BUTTON_VAL) {
            color = 0xFFFFFFFF; // 白色
        }
        return color;
    }


    // ダイアログ作成
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.i(TAG, "onCreateDialog");

        // The view is attached to the builder before createDialog fills it. Any exception from
        // createDialog is only logged, so a partly filled dialog is still returned.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog_view = inflater.inflate(R.layout.dialog_confirmation, null);

        // ダイアログ上のViewを作成して設定
        builder.setView(dialog_view);
        try {

            createDialog();
        } catch (Exception e) {
            Log.e("onCreate", e.getMessage());
        }

        // アラートダイアログを作成して返す
        return builder.create();

    }

    // 呼び元のコンテキストを取得する
    @Override
    public void onAttach(Context context) {
        Log.i(TAG, "onAttach");

        super.onAttach(context);

        // 呼び元のコンテキストを取得
        // **コンテキストがActivityなのでキャストする**
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (context instanceof NoticeDialogListener) {
                // Activity が NoticeDialogListener を実装しているかチェック
                // ・・・実装していたので対象変数に代入
                litener = (NoticeDialogListener) context;
            } else {
                // 次の例外を投げる
                throw new ClassCastException(context.toString() + " must implement NoticeDialogListener");
            }

        } else {
            if (context instanceof Activity) {
                // Activity なので対象変数に代入
                litener = (NoticeDialogListener) context;
            } else {
                // 次の例外を投げる
                throw new ClassCastException(getActivity().toString() + " must implement NoticeDialogListener");
            }

        }

    }

    // ボタン押下
    @Override
    public void onClick(View view) {
        Log.i(TAG, "onClick");

        // ボタン押下
        try {
            // Both ok and yes report onDialogPositiveClick, and no reports onDialogNaturalClick,
            // always with kind 0. The dialog is dismissed after any click, but an exception from
            // the listener skips dismiss and is only logged.
            int id = view.getId();
            if (ok_button != null && ok_button.getId() == id) {
                litener.onDialogPositiveClick(this, 0);
            } else if (yes_button != null && yes_button.getId() == id) {
                litener.onDialogPositiveClick(this, 0);
            } else if (no_button != null && no_button.getId() == id) {
                litener.onDialogNaturalClick(this, 0);
            }

            dismiss();
        } catch (Exception e) {
            Log.e("onClick", e.getMessage());
        }
    }

    // ダイアログ選択肢リスナーインターフェースを定義
    public interface NoticeDialogListener {
        // Dialog の OK/はい ボタンが押されたとき
        void onDialogPositiveClick(DialogFragment dialog, int kind);

        /**
         * onClick in this class does not invoke onDialogNegativeClick.
         */
        void onDialogNegativeClick(DialogFragment dialog, int kind);

        void onDialogNaturalClick(DialogFragment dialog, int kind);
    }

    // 選択リスト用クラス
    public static class ListAdapter extends ArrayAdapter<ListItem> {
        private Context context = null;

        public ListAdapter(Context context, ListItem[] items) {
            // Uses the platform select_dialog_item row with text1 as the label; getView reuses
            // that row and adds the item's icon to its left.
            super(context, android.R.layout.select_dialog_item, android.R.id.text1, items);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            TextView textView = view.findViewById(android.R.id.text1);

            ListItem item = getItem(position);
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), item.icon, null);
            // setCompoundDrawables draws using bounds that are already set, unlike the
            // WithIntrinsicBounds variant, so the 70-pixel square must be set first.
            drawable.setBounds(0, 0, 70, 70);

            textView.setText(item.text);
            textView.setCompoundDrawables(drawable, null, null, null);
            // setTextSize(float) is in sp, while the drawable padding of 50 is in pixels.
            textView.setTextSize(16);
            textView.setCompoundDrawablePadding(50);

            return view;
        }
    }

    // 選択リストアイテム
    public static class ListItem {
        /**
         * ListAdapter reads text and icon directly, and icon is passed to
         * ResourcesCompat.getDrawable as a drawable resource id.
         */
        private final String text;
        private final int icon;

        public ListItem(String text, Integer icon) {
            this.text = text;
            // The Integer icon is unboxed here, so a null icon throws NullPointerException.
            this.icon = icon;
        }
    }

}
