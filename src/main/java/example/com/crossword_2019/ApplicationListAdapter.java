/*
 * Backs a list view that mixes category header rows and app rows built from ApplicationList
 * entries. The constructor loads two maps keyed by app id through the shared Common application
 * object: one holds Base64 image data and the other holds descriptions. For each position, getView
 * inflates a fresh row and stores it in a field. setApplicationListLayout then fills either the
 * header block or the app block and hides the other. Text size comes from Common, while colour and
 * shadow are chosen here by text type.
 */
package example.com.crossword_2019;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeMap;

public class ApplicationListAdapter extends BaseAdapter {

    private final String TAG = "\u3010ApplicationListAdapter\u3011";
    private LayoutInflater layoutInflater;
    /**
     * Holds the row being filled, which setApplicationListLayout reads, so getView must assign it
     * before calling that method; it only ever refers to the row of the latest getView call.
     */
    private View convertview = null;
    private Context context = null;
    private ArrayList<ApplicationList> applicationlist;
    /**
     * Maps an app id, as a decimal string, to Base64-encoded image data; an id with no entry gets
     * no icon.
     */
    private TreeMap<String, String> applicationicon = new TreeMap<String, String>();
    private TreeMap<String, String> applicationdetail = new TreeMap<String, String>();
    private Common common = null;
    private String[] message = null;

    public ApplicationListAdapter(Context context, ArrayList<ApplicationList> applicationlist) {

        super();

        this.context = context;

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.applicationlist = applicationlist;

        common = (Common)context.getApplicationContext();

        this.message = common.GetMessage(5);

        // Both maps come from the same CSV with a different second argument; the results are used
        // as icon data and description text below.
        this.applicationicon = common.GetCsvFileData("app_icon.csv", 0);

        this.applicationdetail = common.GetCsvFileData("app_icon.csv", 1);

    }

    @Override
    public int getCount() {
        return applicationlist.size();
    }

    @Override
    public Object getItem(int position) {
        return applicationlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so each call inflates a new row instead of reusing a recycled
        // one.
        View view = layoutInflater.inflate(R.layout.listview_application, parent, false);

        try {

            convertview = view;

            // アプリケーションリスト生成
            this.setApplicationListLayout(position);


        } catch(Exception ex){

            // A failure while filling the row is only logged, and the partly filled view is still
            // returned.
            Log.e("getView", ex.getMessage());

        }

        return view;

    }

    private void setApplicationListLayout(int position) {

        // Both blocks start hidden, so a row whose category and id are both -1 shows neither.
        int visibility_a = View.GONE;
        int visibility_b = View.GONE;

        // アプリケーションリスト取得
        ApplicationList applicationlist = this.applicationlist.get(position);

        // アプリケーションカテゴリー チェック
        if (applicationlist.getCategory() > -1) {
            // カテゴリーリスト
            // タイトル
            int title = Color.rgb(184,134,11);
            // Header text is red, per getTextColor, with a dark golden shadow.
            this.setTextView(convertview.findViewById(R.id.textview_itemA1), ID.SUB05_TEXT_CATEGORY, applicationlist.getItem(), title);

            // Category 0 is the first header and hides its separator; any higher category shows
            // it.
            if (applicationlist.getCategory() == 0) {
                convertview.findViewById(R.id.LinearLayoutItemASep).setVisibility(View.GONE);
            } else {
                convertview.findViewById(R.id.LinearLayoutItemASep).setVisibility(View.VISIBLE);
            }

            visibility_a = View.VISIBLE;

        } else if (applicationlist.getID() > -1) {
            // アプリケーションリスト
            Drawable icon = null;
            // The id becomes its decimal string, e.g. 5 becomes "5", to match the map keys.
            String appid = String.valueOf(this.applicationlist.get(position).getID());
            if (this.applicationicon.containsKey(appid)) {
                // The bytes are Base64-decoded and turned into a bitmap; if the id is missing,
                // icon stays null and the image view is cleared.
                byte[] decordedString = Base64.decode(this.applicationicon.get(appid), Base64.DEFAULT);
                icon = common.ConvertBitmapDrawable(context,  BitmapFactory.decodeByteArray(decordedString, 0, decordedString.length));
            }
            // アプリケーションアイコン
            this.setImageViewApplication(convertview.findViewById(R.id.imageview_app), icon);

            // テキスト(アプリケーション)
            this.setTextView(convertview.findViewById(R.id.textview_itemB1_1), ID.SUB05_TEXT_TITLE, String.format("%s", applicationlist.getItem()), Color.rgb(0,0,0));

            // テキスト(説明)
            this.setTextView(convertview.findViewById(R.id.textview_itemB1_2), ID.SUB05_TEXT_VALUE, String.format("%s\n", this.applicationdetail.get(appid)), Color.WHITE);

            visibility_b = View.VISIBLE;

        }

        // Setting both visibilities here keeps the two blocks mutually exclusive in every row.
        convertview.findViewById(R.id.LinearLayoutItemA).setVisibility(visibility_a);
        convertview.findViewById(R.id.LinearLayoutItemB).setVisibility(visibility_b);


    }

    /**
     * Passing Color.WHITE as shadow_color skips the shadow, which is how description text stays
     * unshadowed. Any other colour gets a shadow with blur radius 24, offset by 1 in each
     * direction.
     */
    private void setTextView(TextView textview, int type, String str, int shadow_color) {

        textview.setText(str);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.getTextSize(type));
        textview.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        textview.setTextColor(this.getTextColor(type));
        // White (-1) means no shadow
        if (shadow_color != Color.WHITE) {
            textview.setShadowLayer(24, 1.0f, 1.0f, shadow_color);
        }

    }

    private void setImageViewApplication(ImageView imageview, Drawable icon) {

        imageview.setImageDrawable(icon);

    }

    private int getTextSize(int type) {
        return common.GetTextSizeSub05(type);
    }

    /**
     * Category text is red, title white, value light blue, and any other type black.
     */
    private int getTextColor(int type) {

        int color = 0;

        if (type == ID.SUB05_TEXT_CATEGORY) {
            // タイトル1
            color = Color.RED;
        } else if (type == ID.SUB05_TEXT_TITLE) {
            // タイトル2
            color = Color.WHITE;
        } else if (type == ID.SUB05_TEXT_VALUE) {
            // 内容
            color = Color.rgb(164,198,255);
        } else {
            // 内容
            color = Color.BLACK;
        }

        return color;

    }

    // アプリケーションリスト
    public static final int APP_SAMPLE = 0;
    /**
     * Continues the consecutive numbering that starts with APP_SAMPLE at 0 and ends with
     * APP_BB_QUIZ2_1 at 26.
     */
    public static final int APP_RENTAL = 1;
    public static final int APP_CALENDER = 2;
    public static final int APP_CALENDER2 = 3;
    public static final int APP_DATECALC = 4;
    public static final int APP_WALLET = 5;
    public static final int APP_ADDLESS = 6;
    public static final int APP_WORLDCLOCK = 7;
    public static final int APP_ENGLISH = 8;
    public static final int APP_ENGLISH_H = 9;
    public static final int APP_STOPWATCH = 10;
    public static final int APP_SHOPPINGCALC = 11;
    public static final int APP_CROSSWORD_BB = 12;
    public static final int APP_CROSSWORD_BB_2017 = 13;
    public static final int APP_CROSSWORD_BB_2016 = 14;
    public static final int APP_CROSSWORD_DRAMAQ = 15;
    public static final int APP_AGECOMPARELIST = 16;
    public static final int APP_TIETUBE = 17;
    public static final int APP_CROSSWORD_BB_2019 = 18;
    public static final int APP_BB_QUIZ = 19;
    public static final int APP_MUSIC_QUIZ = 20;
    public static final int APP_NAMONAKIUTA = 21;
    public static final int APP_ADDRESSQUIZ = 22;
    public static final int APP_CROSSWORD_BB_2020 = 23;
    public static final int APP_ADDRESSQUIZ2 = 24;
    public static final int APP_BB_QUIZ2 = 25;
    public static final int APP_BB_QUIZ2_1 = 26;


}
