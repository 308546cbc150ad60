/*
 * Backs a list view of score-comparison rows built from CompeareList entries. Each getView call
 * inflates a new row. Only when the activity code is 3 does it write the four strings into their
 * text views, using the dialog text size, Common's font and black. For any other code, the row's
 * wrapper is hidden.
 */
package example.com.crossword_2019;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CompeareListAdapter extends BaseAdapter {

    private final String TAG = "【CompeareListAdapter】";
    private LayoutInflater layoutInflater;
    private Context context = null;
    private ArrayList<CompeareList> compearelist; // レコード
    private Common common = null;
    /**
     * This is the mode code from the caller, and only 3 makes rows visible; 3 is also the default
     * until the constructor overwrites it.
     */
    private int activity = 3;

    public CompeareListAdapter(Context context, int activity, ArrayList<CompeareList> compearelist) {

        super();

        this.context = context;

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 各レコードの内容
        this.compearelist = compearelist;

        common = (Common)context.getApplicationContext();

        this.activity = activity;

    }

    @Override
    public int getCount() {
        return compearelist.size();
    }

    @Override
    public Object getItem(int position) {
        return compearelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated per call, and the recycled convertView is not used.
        View view = layoutInflater.inflate(R.layout.listview_compeare, parent, false);

        try {

            // レイアウト設定
            this.setCompeareListLayout(view, position);

        } catch(Exception ex){

            // Errors while filling are logged and the row is returned anyway.
            Log.e("getView", ex.getMessage());

        }

        return view;

    }

    private void setCompeareListLayout(View view, int position) {

        int visibility_a = View.GONE;

        LinearLayout wrapper = view.findViewById(R.id.LinearLayoutItemA);

        // Example: with activity 2 nothing is filled and the wrapper becomes GONE, leaving an
        // empty row.
        if (activity == 3) {

            // スコア表示指定

            // スコアリスト取得
            CompeareList compeare = this.compearelist.get(position);

            this.setTextView(view.findViewById(R.id.textview_titleA), ID.DIALOG_TEXT_DIALOG, compeare.getTitle());
            this.setTextView(view.findViewById(R.id.textview_recordbefA), ID.DIALOG_TEXT_DIALOG, compeare.getRecordBef());
            this.setTextView(view.findViewById(R.id.textview_compearA), ID.DIALOG_TEXT_DIALOG, compeare.getCompear());
            this.setTextView(view.findViewById(R.id.textview_recordnowA), ID.DIALOG_TEXT_DIALOG, compeare.getRecordNow());

            visibility_a = View.VISIBLE;

        } else {

            visibility_a = View.GONE;

        }

        wrapper.setVisibility(visibility_a);


    }

    private void setTextView(TextView textview, int type, String str) {

        textview.setText(str);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.getTextSize(type));
        // Font family and style both come from Common, unlike ApplicationListAdapter, which uses
        // the bold default typeface.
        textview.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        textview.setTextColor(this.getTextColor(type));

    }

    private int getTextSize(int type) {
        return common.GetTextSizeDialog(type);
    }

    /**
     * The type argument is ignored, so all comparison text is black.
     */
    private int getTextColor(int type) {

        return Color.BLACK;

    }


}
