/*
 * Feeds PlayerList rows to a list view, inflating listview_player for every position and showing
 * exactly one of its three sections, A, B or C. When activity is 3, a row with a non-empty item
 * becomes a coloured header (A), and a row with an empty item becomes a striped detail row (B)
 * built from value[1..3]. Any other activity uses section C, a team badge with title and values,
 * where mainindex 16 and 13 change how the team colour and the extra value are chosen. Font, text
 * sizes and background resources all come from the application-wide Common object.
 */
package example.com.crossword_2019;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PlayerListAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater layoutInflater;
	private ArrayList<PlayerList> playerlist;
	/**
	 * Replaced by the constructor. It picks both the row layout branch and the size table: 3 uses
	 * GetTextSizeSub03, anything else uses GetTextSizeSub04.
	 */
	private int activity = 3;
	/**
	 * Only 16 and 13 change behaviour, and both only affect section C.
	 */
	private int mainindex = -1;
	private Common common = null;
	private String[] message = null;
	private final String TAG = "【PlayerListAdapter】";

	// コンストラクタ
	public PlayerListAdapter(Context context, int activity, ArrayList<PlayerList> playerlist, int mainindex) {
		this.context = context;
		layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.playerlist = playerlist;
		// The application object is cast to Common, so the app's Application class must be Common.
		common = (Common)context.getApplicationContext();
		message = common.GetMessage(activity);
		this.activity = activity;
		this.mainindex = mainindex;
	}

	@Override
	public int getCount() { return playerlist.size(); }

	@Override
	public Object getItem(int position) { return playerlist.get(position); }

	@Override
	public long getItemId(int position) { return 0; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call. Any exception while filling it is logged, and the
		// partly filled view is still returned.
		convertView = layoutInflater.inflate(R.layout.listview_player, parent, false);
		try {
			setPlayerListLayout(convertView, position);
		}
		catch (Exception e) {
			Log.e("onCreate", e.getMessage());
		}
		return convertView;
	}

	private void setPlayerListLayout(View v, int x) {

		LinearLayout LinearLayoutItemA = v.findViewById(R.id.LinearLayoutItemA);
		LinearLayout LinearLayoutItemB = v.findViewById(R.id.LinearLayoutItemB);
		LinearLayout LinearLayoutItemC = v.findViewById(R.id.LinearLayoutItemC);
		String[] pValue = null;
		String pItem = null;
		int id = playerlist.get(x).getID();
		// 表示するレイアウトだけをVISIBLEにする
		int visitemA = View.GONE;
		int visitemB = View.GONE;
		int visitemC = View.GONE;
		if (activity == 3) {
			pItem = playerlist.get(x).getItem();
			// A null item throws here; the exception is caught in getView.
			if (!pItem.equals("")) {
				LinearLayoutItemA.setBackgroundResource(common.GetBackgroundColor(id,3));
				setTextView(v.findViewById(R.id.textview_titleA), 0, pItem);
				((TextView) v.findViewById(R.id.textview_titleA)).setShadowLayer(24.0F, 1.0F, 1.0F, Color.BLACK);
				visitemA = View.VISIBLE;
			}
			else {
				pValue = playerlist.get(x).getValue();
				// Rows alternate background kinds by position: x=2 uses kind 4, x=3 uses kind 5,
				// giving striped rows.
				LinearLayoutItemB.setBackgroundResource(common.GetBackgroundColor(id, x%2 == 0 ? 4 : 5));
				// Each "^" in the title shows as a space. Detail rows need a value array of at
				// least 4 entries.
				setTextView(v.findViewById(R.id.textview_titleB), 1, pValue[1].replace("^"," "));
				setTextView(v.findViewById(R.id.textview_valueB), 1, pValue[2]);
				setTextView(v.findViewById(R.id.textview_optionB), 1, pValue[3]);
				visitemB = View.VISIBLE;
			}
		} else {
			pItem = playerlist.get(x).getItem();
			pValue = playerlist.get(x).getValue();

			LinearLayoutItemC.setBackgroundResource(R.drawable.design_textview_word);
			if (mainindex==16) {
				if (pItem.equals("")) {
					// The team colour comes from value[3] when item is empty, otherwise from item,
					// taken mod 12: item "14" gets colour 2. Non-numeric text throws
					// NumberFormatException, which getView catches.
					v.findViewById(R.id.LinearLayoutTeamC).setBackgroundResource(common.GetBackgroundColor(Integer.valueOf(pValue[3]) % 12, 3));
				} else {
					v.findViewById(R.id.LinearLayoutTeamC).setBackgroundResource(common.GetBackgroundColor(Integer.valueOf(pItem) % 12, 3));
					// The menu lookup uses the unreduced number, e.g. 14, and the item is swapped
					// for that team's mark before it is shown in C1.
					pItem = common.GetMenuInfo().get(Integer.valueOf(pItem)).getTeamMark();
				}
				setTextView(v.findViewById(R.id.textview_teamC), 0, pValue[2], Color.BLACK);
			} else {
				v.findViewById(R.id.LinearLayoutTeamC).setBackgroundResource(common.GetBackgroundColor(id, 3));
				// Takes the first menu entry whose team id equals the row id. Its mark and shadow
				// colour fill the badge; with no match the badge text is not set.
				for (Integer x2 : common.GetMenuInfo().keySet()) {
					MenuInfo tempmenu = common.GetMenuInfo().get(x2);
					if (tempmenu.getTeamID() == id) {
						setTextView(v.findViewById(R.id.textview_teamC), 0, tempmenu.getTeamMark(), tempmenu.getTeamShadow());
						break;
					}
				}
			}

			setTextView(v.findViewById(R.id.textview_titleC), 1, pValue[0].replace("^"," "));
			setTextView(v.findViewById(R.id.textview_valueC2), 2, pValue[1]);
			// Reads the item afresh, which equals pItem here because only the 16 branch replaces
			// it. It goes to C3 while C1 is blanked.
			if (mainindex == 13) {
				v.findViewById(R.id.LinearLayoutValueC3).setVisibility(View.VISIBLE);
				setTextView(v.findViewById(R.id.textview_valueC3), 3, playerlist.get(x).getItem());
				setTextView(v.findViewById(R.id.textview_valueC1), 3, "");
			} else {
				v.findViewById(R.id.LinearLayoutValueC3).setVisibility(View.GONE);
				setTextView(v.findViewById(R.id.textview_valueC1), 3, pItem);
			}

			visitemC = View.VISIBLE;
		}
		LinearLayoutItemA.setVisibility(visitemA);
		LinearLayoutItemB.setVisibility(visitemB);
		LinearLayoutItemC.setVisibility(visitemC);
	}

	// TextViewレイアウト設定処理 （引数の情報をもとに指定箇所へ表示）
	private void setTextView(TextView pobject, int ptype, String pText) {
		// Uses a white shadow unless a caller passes another colour.
		setTextView(pobject, ptype, pText, Color.WHITE);
	}

	// TextViewレイアウト設定処理 （引数の情報をもとに指定箇所へ表示）
	private void setTextView(TextView pobject, int ptype, String pText, int shadowColor) {
		pobject.setText(pText);
		pobject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(ptype));
		pobject.setTypeface(common.GetFontFamily(), Typeface.BOLD);
		pobject.setTextColor(getTextColor(ptype));
		pobject.setShadowLayer(24.0F, 1.0F, 1.0F, shadowColor);
	}

	// テキスト色を設定
	private int getTextColor(int ptype) {
		// Type 0 is white and every other type is black.
		return (ptype==0) ? Color.WHITE : Color.BLACK;
	}

	// テキストサイズの設定
	private int getTextSize(int ptype) {
		return (activity == 3) ? common.GetTextSizeSub03(ptype) : common.GetTextSizeSub04(ptype); /*テキストサイズ指定 */
	}

}
