/*
 * Presents a two-step search over player data held by the application object. The first spinner
 * picks a search condition from a fixed list, and that choice fills the second spinner with values
 * gathered from every team's players. Choosing one of those values fills the list view with
 * matching players, per-position averages or a ranking. onItemSelected drives both steps and
 * stores the chosen texts in select_condition1 and select_condition2, which the getSpinnerInfo*
 * and getPlayerInfo* families then read. Both families dispatch on the position of the first
 * selection in MessageDefine.Condition1, so the two if-chains must keep the same numbering.
 */
package example.com.crossword_2019;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Sub04Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    private final String TAG="【Sub04Activity】";

    private Spinner condition1_spinner=null;
    private Spinner condition2_spinner=null;
    private TextView count_textview=null;

    private ListView player_listview=null;

    /**
     * Entries for the first spinner, taken from MessageDefine.Condition1 in createActivity;
     * getSpinnerAdapter puts a placeholder row ahead of them.
     */
    private String[] condition1_list=null;
    /**
     * Text of the row last chosen in the first spinner; its position in MessageDefine.Condition1
     * selects the branch in getSpinnerValue, getPlayerList and createListView.
     */
    private String select_condition1="";
    /**
     * Values for the second spinner, empty until a condition is chosen and rebuilt by
     * createSpinner2 on each first-spinner selection.
     */
    private String[] condition2_list=null;
    /**
     * Text of the row last chosen in the second spinner, compared against player fields by the
     * getPlayerInfo* methods.
     */
    private String select_condition2="";

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private HomeButtonReceiver homereceiver=null;

    /**
     * Application object cast in createActivity; it supplies the menu and player maps, fonts, text
     * sizes, messages and the ad request.
     */
    private Common common=null;
    /**
     * Messages fetched with key 4: index 0 is the title, 1 the placeholder row of both spinners
     * and 2 the count unit label.
     */
    private String[] message=null;
    private AdView adview=null;


    /**
     * Must run after setContentView, because findViewById finds nothing before the layout is set;
     * the up arrow enabled here is handled in onOptionsItemSelected.
     */
    private void initDisplayControl(){  //コントロールの初期化
        ActionBar actionbar=getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);

        condition1_spinner=findViewById(R.id.spinner_condition1);
        condition2_spinner=findViewById(R.id.spinner_condition2);
        count_textview=findViewById(R.id.textview_count);
        player_listview=findViewById(R.id.listview_player);
        adview=findViewById(R.id.adView);
    }


    /**
     * Needs message and common set by createActivity. The second spinner starts with only its
     * placeholder row because condition2_list is still empty, and the count text stays blank until
     * getPlayerList fills it.
     */
    private void setControlText(){  //コントロールのデフォルト表示処理
        TextView unit=null;

        setTitle(message[0]);

        setSpinner(condition1_spinner,"condition1",condition1_list);
        setSpinner(condition2_spinner,"condition2",condition2_list);
        setTextView(count_textview,ID.SUB04_TEXT_COUNT,"");
        unit=findViewById(R.id.textview_count_unit);
        setTextView(unit,ID.SUB04_TEXT_COUNTUNIT,message[2]);
        adview.setVisibility(View.VISIBLE);
    }


    /**
     * Text size comes from common per kind_text and is applied in dip units. Font and style are
     * shared by all texts, while getTextColor picks white for the count unit and black for
     * everything else.
     */
    private void setTextView(TextView tv, int kind_text, String disp_text){ //テキストの表示・設置を行う際に、決められた設定が行われるメンバ関数
        int text_size=0;
        int text_color=0;
        Typeface text_font=null;
        int text_style=Typeface.NORMAL;

        text_size=getTextSize(kind_text);
        text_font=common.GetFontFamily();
        text_style=common.GetFontStyle();
        text_color=getTextColor(kind_text);

        tv.setText(disp_text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,text_size);
        tv.setTypeface(text_font,text_style);
        tv.setTextColor(text_color);
    }


    /**
     * Registers this activity as listener, so both spinners report to onItemSelected, which tells
     * them apart by view id.
     */
    private void setSpinner(Spinner spn, String spn_text, String[] spn_item){
        SimpleAdapter spn_adapter=getSpinnerAdapter(spn_text,spn_item);
        spn.setAdapter(spn_adapter);
        spn.setOnItemSelectedListener(this);
    }


    /**
     * Builds one single-key map per row, all keyed by spn_text, so SimpleAdapter binds that key to
     * text1; onItemSelected later reads the same key back from the selected map. Row 0 is always
     * the placeholder message[1], so real values start at position 1. Example: spn_item {"A","B"}
     * gives rows placeholder, A, B.
     */
    private SimpleAdapter getSpinnerAdapter(String spn_text, String[] spn_item){ //スピナーのアダプター(形式)を作成するメンバ関数
        SimpleAdapter adapter=null;

        ArrayList<TreeMap<String,String>> items=new ArrayList<TreeMap<String,String>>();
        TreeMap<String,String> item=new TreeMap<String,String>();
        TreeMap<String,String> record=null;
        String[] from={spn_text};
        int[] to={android.R.id.text1};

        item=new TreeMap<String,String>();
        item.put(spn_text,message[1]);
        items.add(item);

        for(int i=0;i<spn_item.length;i++){
            record=new TreeMap<String,String>();
            record.put(spn_text,spn_item[i]);
            items.add(record);
        }

        // Both view overrides apply the rounded font from assets and wrap-content sizing, so the
        // closed spinner and each drop-down row look alike.
        adapter=new SimpleAdapter(this,items,R.layout.spinner_item1,from,to)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent){
                TextView item=(TextView)super.getView(position,convertView,parent);
                // The typeface is loaded from the asset on every call, once for every row drawn.
                Typeface roundedFont=Typeface.createFromAsset(getAssets(),"rounded-mgenplus-2pp-medium.ttf");
                item.setTypeface(roundedFont);
                ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(params);
                return item;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent){
                TextView item=(TextView)super.getDropDownView(position,convertView,parent);
                Typeface roundedFont=Typeface.createFromAsset(getAssets(),"rounded-mgenplus-2pp-medium.ttf");
                item.setTypeface(roundedFont);
                ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(params);
                return item;
            }
        };

        // Drop-down rows use their own layout resource; getDropDownView above still restyles them.
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        return adapter;
    }


    /**
     * Picks the helper by the position of select_condition1 in MessageDefine.Condition1; positions
     * that share a helper pass the index on, so the helper can split its behaviour. Any position
     * outside 0 to 16, including -1 when the text is not in the array, leaves the list empty, and
     * the second spinner then shows only its placeholder.
     */
    private String[] getSpinnerValue(){ //セカンドスピナーに設置する項目を決定し、文字列配列を返すメンバ関数
        ArrayList<String> item=new ArrayList<String>();
        int index1=0;

        index1=Arrays.asList(MessageDefine.Condition1).indexOf(select_condition1);
        if(index1==0||index1==1){   //50音(姓・名)
            item=getSpinnerInfoKana(index1);
        }
        else if(index1==2){ //背番号
            item=getSpinnerInfoNo(index1);
        }
        else if(index1==3||index1==4){  //支配下/育成
            item=getSpinnerInfoRank(index1);
        }
        else if(index1==5){ //新人年度
            item=getSpinnerInfoInYear(index1);
        }
        else if(index1==6){ //生年
            item=getSpinnerInfoBornYear(index1);
        }
        else if(index1==7){ //出身都道府県
            item=getSpinnerInfoBirthPlace(index1);
        }
        else if(index1==8){ //出身高校
            item=getSpinnerInfoHighSchool(index1);
        }
        else if(index1==9){ //出身大学
            item=getSpinnerInfoCollege(index1);
        }
        else if(index1==10){    //アマ球団
            item=getSpinnerInfoAmateur(index1);
        }
        else if(index1==11||index1==12){    //年数(10～19年/20年以上)
            item=getSpinnerInfoProduction(index1);
        }
        else if(index1==13){    //トレード
            item=getSpinnerInfoTrade(index1);
        }
        else if(index1==14||index1==15){    //年齢/年数の平均
            item=getSpinnerInfoAverage(index1);
        }
        else if(index1==16){    //各種ランキング
            item=getSpinnerInforanking(index1);
        }

        // Sorts as plain strings, so numeric values order by characters: "10" comes before "2".
        // The fixed ranking names are reordered by this sort as well.
        Collections.sort(item);
        return(item.toArray(new String[item.size()]));
    }


    /**
     * Collects readings that occur for two or more players across all teams. Each reading is split
     * on the caret and the part at index is taken. A first sighting only goes into check, a second
     * sighting adds the part to item, and later sightings are stopped by the contains test. Teams
     * are read with GetPlayerInfo(i) for i from 0 to the menu size minus one.
     */
    private ArrayList<String> getSpinnerInfoKana(int index){  //スピナーに表示する項目(50音)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        ArrayList<String> check=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String m="";
                String kana=player_info.get(key).getKana();
                // With no reading stored, the name stands in. A two-part caret name is swapped, so
                // name "A^B" gives reading "B^A" and index 0 then yields "B"; any other name is
                // used whole.
                if(kana.equals("")){
                    String[] name=player_info.get(key).getName().split("\\^");
                    if(name.length==2){
                        kana=String.format("%s^%s",name[1],name[0]);
                    }
                    else{
                        kana=player_info.get(key).getName();
                    }
                }

                String[] m_kana=kana.split("\\^");
                // Names without a caret give a single part, so index 1 is skipped for them rather
                // than throwing.
                if(m_kana.length>index){
                    if(check.contains(m_kana[index].trim())){
                        m=m_kana[index].trim();
                    }
                    else{
                        check.add(m_kana[index].trim());
                    }
                }
                if(!m.equals("")&&!item.contains(m)){
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Same two-sighting rule as getSpinnerInfoKana, so only numbers worn by at least two players
     * across teams are listed; a number seen on three players still appears once. Blank numbers
     * never appear, since an empty m is filtered out.
     */
    private ArrayList<String> getSpinnerInfoNo(int index){   //スピナーに表示する項目(背番号)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        ArrayList<String> check=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String m="";
                String no=player_info.get(key).getNo();
                if(check.contains(no.trim())){
                    m=no.trim();
                }
                else{
                    check.add(no.trim());
                }
                if(!m.equals("")&&!item.contains(m)){
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Keeps distinct rank texts that do not contain the full-width slash. Index 3 keeps those
     * without the fixed marker string tested here and index 4 only those with it, so the two
     * conditions split the ranks into disjoint sets.
     */
    private ArrayList<String> getSpinnerInfoRank(int index){ //スピナーに表示する項目(支配下/育成)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String rank=player_info.get(key).getRank();
                if(!rank.contains("／")&&!item.contains(rank)){
                    if((index==3&&!rank.contains("育成"))||(index==4&&rank.contains("育成"))){
                        item.add(rank);
                    }
                }
            }
        }

        return(item);
    }


    /**
     * Each distinct getInYear value once, in first-seen order until getSpinnerValue sorts it;
     * blanks are not filtered here.
     */
    private ArrayList<String> getSpinnerInfoInYear(int index){   //スピナーに表示する項目(新人年度)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String m=player_info.get(key).getInYear();
                if(!item.contains(m)){
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Distinct getBornYear values, untrimmed and without the blank filter used by the school
     * helpers.
     */
    private ArrayList<String> getSpinnerInfoBornYear(int index){ //スピナーに表示する項目(生年)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String m=player_info.get(key).getBornYear();
                if(!item.contains(m)){
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Distinct birthplace texts as stored, blanks included.
     */
    private ArrayList<String> getSpinnerInfoBirthPlace(int index){    //スピナーに表示する項目(出身都道府県)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String m=player_info.get(key).getBirthplace();
                if(!item.contains(m)){
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Values are trimmed before the duplicate test, so entries differing only in surrounding
     * spaces merge, and blank schools are dropped; getPlayerInfoHighSchool trims the same way, so
     * selections still match.
     */
    private ArrayList<String> getSpinnerInfoHighSchool(int index){   //スピナーに表示する項目(出身高校)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String m=player_info.get(key).getHighSchool().trim();
                if(!item.contains(m)&&!m.equals("")){
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Same trimming and blank rule as the high-school helper, mirrored by getPlayerInfoCollege.
     */
    private ArrayList<String> getSpinnerInfoCollege(int index){  //スピナーに表示する項目(出身大学)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String m=player_info.get(key).getCollege().trim();
                if(!item.contains(m)&&!m.equals("")){
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * One player may list several teams joined by carets, and each part becomes its own entry:
     * "X^Y" adds X and Y. Only the whole field is trimmed, not each part, and empty parts, such as
     * those from a doubled caret, are skipped.
     */
    private ArrayList<String> getSpinnerInfoAmateur(int index){  //スピナーに表示する項目(アマ球団)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String[] temp=player_info.get(key).getAmateur().trim().split("\\^");
                for(String m:temp){
                    if(!item.contains(m)&&!m.equals("")){
                        item.add(m);
                    }
                }
            }
        }

        return(item);
    }


    /**
     * Parses each production value as an integer and blanks those outside the chosen band: index
     * 11 keeps 10 to 19 and index 12 keeps 20 and above. Example: 15 is kept for 11 and dropped
     * for 12, 25 the reverse, and 7 for neither. A non-numeric value throws NumberFormatException,
     * which reaches the catch in onItemSelected, so condition2_list and the second spinner stay as
     * they were.
     */
    private ArrayList<String> getSpinnerInfoProduction(int index){   //スピナーに表示する項目(年数)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                String m=player_info.get(key).getProduction().trim();
                int production=Integer.valueOf(m);
                if((index==11&&(production<10||production>=20))||(index==12&&production<20)){
                    m="";
                }
                if(!item.contains(m)&&!m.equals("")){
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Lists the team name of each menu entry in key order, one per team and with no duplicate
     * check; getSpinnerInfoAverage builds the same list.
     */
    private ArrayList<String> getSpinnerInfoTrade(int index){    //スピナーに表示する項目(トレード)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        TreeMap<Integer,MenuInfo> menu_info=common.GetMenuInfo();
        Iterator<Integer> myIteratorMenu=menu_info.keySet().iterator();
        while(myIteratorMenu.hasNext()){
            int team_id=myIteratorMenu.next();
            String m=menu_info.get(team_id).getTeamName2();
            item.add(m);
        }

        return(item);
    }


    /**
     * Same team list as getSpinnerInfoTrade, used here to choose which team's averages to show.
     */
    private ArrayList<String> getSpinnerInfoAverage(int index){  //スピナーに表示する項目(年齢/年数の平均)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        TreeMap<Integer,MenuInfo> menu_info=common.GetMenuInfo();
        Iterator<Integer> myIteratorMenu=menu_info.keySet().iterator();
        while(myIteratorMenu.hasNext()){
            int team_id=myIteratorMenu.next();
            String m=menu_info.get(team_id).getTeamName2();
            item.add(m);
        }

        return(item);
    }


    /**
     * Offers the fixed ranking names. getPlayerInfoRanking matches the selection against
     * MessageDefine.Ranking by position, so those names drive which aggregation runs.
     */
    private ArrayList<String> getSpinnerInforanking(int index){  //スピナーに表示する項目(各種ランキング)を設定・返却するメンバ関数
        ArrayList<String> item=new ArrayList<>();

        for(String m:MessageDefine.Ranking){
            item.add(m);
        }

        return(item);
    }


    /**
     * Dispatches on the same positions as getSpinnerValue, so a value offered by a getSpinnerInfo*
     * helper is matched by the getPlayerInfo* helper of the same index. As a side effect it
     * updates the count text view.
     */
    private ArrayList<PlayerList> getPlayerList(){  //ListViewに表示する内容をArrayList<PlayerList>形式で返すメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        int index1=0;

        index1=Arrays.asList(MessageDefine.Condition1).indexOf(select_condition1);
        if(index1==0||index1==1){   //50音(姓・名)
            item=getPlayerInfoKana(index1);
        }
        else if(index1==2){     //背番号
            item=getPlayerInfoNo(index1);
        }
        else if(index1==3||index1==4){  //支配下/育成
            item=getPlayerInfoRank(index1);
        }
        else if(index1==5){ //新人年度
            item=getPlayerInfoInYear(index1);
        }
        else if(index1==6){ //生年
            item=getPlayerInfoBornYear(index1);
        }
        else if(index1==7){ //出身都道府県
            item=getPlayerInfoBirthPlace(index1);
        }
        else if(index1==8){ //出身高校
            item=getPlayerInfoHighSchool(index1);
        }
        else if(index1==9){ //出身大学
            item=getPlayerInfoCollege(index1);
        }
        else if(index1==10){    //アマ球団
            item=getPlayerInfoAmateur(index1);
        }
        else if(index1==11||index1==12){    //年数(10～19年/20年以上)
            item=getPlayerInfoProduction(index1);
        }
        else if(index1==13){    //トレード
            item=getPlayerInfoTrade(index1);
        }
        else if(index1==14||index1==15){    //年齢/年数の平均
            item=getPlayerInfoAverage(index1);
        }
        else if(index1==16){    //各種ランキング
            item=getPlayerInfoRanking(index1);
        }

        // Positions 14 to 16 yield average or ranking rows rather than one row per player, so the
        // count is left blank for them. In every other case the count is the number of rows, which
        // for the amateur condition can exceed the number of distinct players.
        String count_text="";
        if(index1!=14&&index1!=15&&index1!=16){
            count_text=String.valueOf(item.size());
        }
        setTextView(count_textview,ID.SUB04_TEXT_COUNT,count_text);

        return(item);
    }


    /**
     * Rebuilds each player's reading exactly as getSpinnerInfoKana does and keeps players whose
     * part at index equals select_condition2. The part is compared as stored, without the trim
     * applied when the spinner was filled.
     */
    private ArrayList<PlayerList> getPlayerInfoKana(int index){  //50音(姓・名)に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] player=new String[2];
                String kana=info.getKana();
                if(kana.equals("")){
                    String[] name=info.getName().split("\\^");
                    if(name.length==2){
                        kana=String.format("%s^%s",name[1],name[0]);
                    }
                    else{
                        kana=info.getName();
                    }
                }

                String[] m_kana=kana.split("\\^");
                if(m_kana.length>index){
                    if(select_condition2.equals(m_kana[index])){
                        // The first line of a row is number and name separated by two spaces; the
                        // second is the season record from getRecordeText.
                        player[0]=String.format("%s  %s",info.getNo(),info.getName());
                        player[1]=getRecordeText(info);
                        // The first argument is the team index i, and the label is empty for this
                        // condition.
                        PlayerList m=new PlayerList(i,"",player);
                        item.add(m);
                    }
                }
            }
        }

        return(item);
    }


    /**
     * Exact match of the stored number against the selection, which getSpinnerInfoNo produced from
     * trimmed values.
     */
    private ArrayList<PlayerList> getPlayerInfoNo(int index){    //背番号に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] player=new String[2];
                if(select_condition2.equals(info.getNo())){
                    player[0]=String.format("%s  %s",info.getNo(),info.getName());
                    player[1]=getRecordeText(info);
                    PlayerList m=new PlayerList(i,"",player);
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Exact match on rank text; each row is labelled with the in-year value plus the year suffix.
     */
    private ArrayList<PlayerList> getPlayerInfoRank(int index){  //支配下/育成に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] player=new String[2];
                if(select_condition2.equals(info.getRank())){
                    player[0]=String.format("%s  %s",info.getNo(),info.getName());
                    player[1]=getRecordeText(info);
                    PlayerList m=new PlayerList(i,String.format("%s年",info.getInYear()),player);
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Exact match of the in-year text against the selection.
     */
    private ArrayList<PlayerList> getPlayerInfoInYear(int index){    //新人年度に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] player=new String[2];
                if(select_condition2.equals(info.getInYear())){
                    player[0]=String.format("%s  %s",info.getNo(),info.getName());
                    player[1]=getRecordeText(info);
                    PlayerList m=new PlayerList(i,"",player);
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Exact match of the born-year text against the selection.
     */
    private ArrayList<PlayerList> getPlayerInfoBornYear(int index){  //生年に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] player=new String[2];
                if(select_condition2.equals(info.getBornYear())){
                    player[0]=String.format("%s  %s",info.getNo(),info.getName());
                    player[1]=getRecordeText(info);
                    PlayerList m=new PlayerList(i,"",player);
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Exact match of the birthplace text, as stored, against the selection.
     */
    private ArrayList<PlayerList> getPlayerInfoBirthPlace(int index){    //出身都道府県に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] player=new String[2];
                if(select_condition2.equals(info.getBirthplace())){
                    player[0]=String.format("%s  %s",info.getNo(),info.getName());
                    player[1]=getRecordeText(info);
                    PlayerList m=new PlayerList(i,"",player);
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Trims the stored school before comparing, mirroring getSpinnerInfoHighSchool.
     */
    private ArrayList<PlayerList> getPlayerInfoHighSchool(int index){    //出身高校に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] player=new String[2];
                if(select_condition2.equals(info.getHighSchool().trim())){
                    player[0]=String.format("%s  %s",info.getNo(),info.getName());
                    player[1]=getRecordeText(info);
                    PlayerList m=new PlayerList(i,"",player);
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Trims the stored college before comparing, mirroring getSpinnerInfoCollege.
     */
    private ArrayList<PlayerList> getPlayerInfoCollege(int index){   //出身大学に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] player=new String[2];
                if(select_condition2.equals(info.getCollege().trim())){
                    player[0]=String.format("%s  %s",info.getNo(),info.getName());
                    player[1]=getRecordeText(info);
                    PlayerList m=new PlayerList(i,"",player);
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Checks each caret-separated part of the player's amateur field, trimmed. A player gets one
     * row per matching part, so a repeated team name yields repeated rows.
     */
    private ArrayList<PlayerList> getPlayerInfoAmateur(int index){   //アマ球団に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] temp=info.getAmateur().trim().split("\\^");
                for(String m:temp){
                    String[] player=new String[2];
                    if(select_condition2.equals(m.trim())){
                        player[0]=String.format("%s  %s",info.getNo(),info.getName());
                        player[1]=getRecordeText(info);
                        PlayerList temp_pl=new PlayerList(i,"",player);
                        item.add(temp_pl);
                    }
                }
            }
        }

        return(item);
    }


    /**
     * Compares the trimmed production text with the selection; the 10-to-19 or 20-and-above band
     * was already applied when the spinner was filled, so index needs no check here.
     */
    private ArrayList<PlayerList> getPlayerInfoProduction(int index){    //年数に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        for(int i=0;i<common.GetMenuInfo().size();i++){
            TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
            Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
            while(myIteratorPlayer.hasNext()){
                int key=myIteratorPlayer.next();
                PlayerInfo info=player_info.get(key);
                String[] player=new String[2];
                if(select_condition2.equals(info.getProduction().trim())){
                    player[0]=String.format("%s  %s",info.getNo(),info.getName());
                    player[1]=getRecordeText(info);
                    PlayerList m=new PlayerList(i,"",player);
                    item.add(m);
                }
            }
        }

        return(item);
    }


    /**
     * Looks up menu entries with the loop counter, so team keys are expected to run from 0 to size
     * minus one. Only the team whose name equals the selection is read, and only its players with
     * a non-empty trade value are listed, each labelled with that value.
     */
    private ArrayList<PlayerList> getPlayerInfoTrade(int index){ //トレードに対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        TreeMap<Integer,MenuInfo> menu_info=common.GetMenuInfo();
        for(int i=0;i<menu_info.size();i++){
            if(select_condition2.equals(menu_info.get(i).getTeamName2())){
                TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
                Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
                while(myIteratorPlayer.hasNext()){
                    int key=myIteratorPlayer.next();
                    PlayerInfo info=player_info.get(key);
                    String[] player=new String[2];
                    if(!info.getTrade().equals("")){
                        player[0]=String.format("%s  %s",info.getNo(),info.getName());
                        player[1]=getRecordeText(info);
                        PlayerList m=new PlayerList(i,String.format("%s",info.getTrade()),player);
                        item.add(m);
                    }
                }
            }
        }

        return(item);
    }


    /**
     * Builds five rows for the chosen team: all players first, then four position groups. Index 14
     * uses age, computed as a fixed year in the code minus the born year, and index 15 uses the
     * production value. Every player enters all, and also one position list when the position text
     * matches one of the four literals, so players with any other position count only in the
     * overall row.
     */
    private ArrayList<PlayerList> getPlayerInfoAverage(int index){   //年齢/年数の平均に対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        TreeMap<Integer,MenuInfo> menu_info=common.GetMenuInfo();
        for(int i=0;i<menu_info.size();i++){
            if(select_condition2.equals(menu_info.get(i).getTeamName2())){
                TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
                ArrayList<Integer> all=new ArrayList<>();
                ArrayList<Integer> pitcher=new ArrayList<>();
                ArrayList<Integer> catcher=new ArrayList<>();
                ArrayList<Integer> infielder=new ArrayList<>();
                ArrayList<Integer> outfielder=new ArrayList<>();
                // Unit suffix for the averages, chosen by index.
                String unit="";
                if(index==14){
                    unit="才";
                }
                else if(index==15){
                    unit="年";
                }
                Iterator<Integer> myIteratorPlayer=player_info.keySet().iterator();
                while(myIteratorPlayer.hasNext()){
                    int key=myIteratorPlayer.next();
                    PlayerInfo info=player_info.get(key);
                    // The same value expression is repeated for each list. A non-numeric born year
                    // or production throws NumberFormatException, which is caught in
                    // onItemSelected, and the list view then keeps its previous adapter.
                    if(info.getPosition().equals("投手")){
                        pitcher.add((index==14)?(2019-Integer.valueOf(info.getBornYear())):Integer.valueOf(info.getProduction()));
                    }
                    if(info.getPosition().equals("捕手")){
                        catcher.add((index==14)?(2019-Integer.valueOf(info.getBornYear())):Integer.valueOf(info.getProduction()));
                    }
                    if(info.getPosition().equals("内野手")){
                        infielder.add((index==14)?(2019-Integer.valueOf(info.getBornYear())):Integer.valueOf(info.getProduction()));
                    }
                    if(info.getPosition().equals("外野手")){
                        outfielder.add((index==14)?(2019-Integer.valueOf(info.getBornYear())):Integer.valueOf(info.getProduction()));
                    }
                    all.add((index==14)?(2019-Integer.valueOf(info.getBornYear())):Integer.valueOf(info.getProduction()));
                }
                // These rows carry an empty second line. A position with no players averages over
                // zero entries; see getAverageValue.
                PlayerList temp=new PlayerList(i,"",new String[]{String.format("全体  %s %s",getAverageValue(all),unit),""});
                item.add(temp);
                temp=new PlayerList(i,"",new String[]{String.format("投手  %s %s",getAverageValue(pitcher),unit),""});
                item.add(temp);
                temp=new PlayerList(i,"",new String[]{String.format("捕手  %s %s",getAverageValue(catcher),unit),""});
                item.add(temp);
                temp=new PlayerList(i,"",new String[]{String.format("内野手  %s %s",getAverageValue(infielder),unit),""});
                item.add(temp);
                temp=new PlayerList(i,"",new String[]{String.format("外野手  %s %s",getAverageValue(outfielder),unit),""});
                item.add(temp);
            }
        }

        return(item);
    }


    /**
     * Counts occurrences, or takes per-player values, for the chosen ranking into rank_count,
     * sorts them by value descending and emits rows whose value exceeds border. The field used,
     * the unit and the border all depend on which MessageDefine.Ranking entry equals
     * select_condition2, and a selection not in that array gives an empty list.
     */
    private ArrayList<PlayerList> getPlayerInfoRanking(int index){   //各種ランキングに対応するListView表示用の内容取得を行うメンバ関数
        ArrayList<PlayerList> item=new ArrayList<>();

        String head="";
        // Default unit for the counting rankings; the per-player rankings replace it.
        String unit="人";
        String player="";
        String count="";
        String rank="";
        String group="";
        int border=0;   //この値を超える件数のものだけを表示する
        // Zero-based dense rank, raised only when the value changes; it starts at -1 so that the
        // first row becomes 0.
        int rank_no=-1;
        // Value of the previous emitted row. Its start value 0 never equals a shown value, since
        // every shown value exceeds border and border is at least 0.
        int count_i0=0;

        TreeMap<Integer,MenuInfo> menu_info=common.GetMenuInfo();
        // Keys are the grouped text or team id plus name, so the map also merges duplicates.
        // TreeMap keeps keys sorted, which fixes the order of ties after the stable sort below.
        TreeMap<String,Integer> rank_count=new TreeMap<String,Integer>();
        if(Arrays.asList(MessageDefine.Ranking).contains(select_condition2)){    //選択された項目がランキング一覧に含まれるか
            for(int i=0;i<menu_info.size();i++){
                TreeMap<Integer, PlayerInfo> player_info=common.GetPlayerInfo(i);
                Iterator<PlayerInfo> myIteratorPlayer=player_info.values().iterator();
                while(myIteratorPlayer.hasNext()){
                    PlayerInfo info=myIteratorPlayer.next();
                    String kana="";
                    if(select_condition2.equals(MessageDefine.Ranking[0])||select_condition2.equals(MessageDefine.Ranking[1])){  //読み(カナ)で集計するか
                        kana=info.getKana();
                        if(kana.equals("")){
                            String[] name=info.getName().split("\\^");
                            if(name.length==2){
                                kana=String.format("%s^%s",name[1],name[0]);
                            }
                            else{
                                kana=info.getName();
                            }
                        }

                        // Ranking[1] counts the first caret part and Ranking[0] the second; a
                        // single-part reading has no second part and is skipped for Ranking[0].
                        String[] m_kana=kana.split("\\^");
                        if(select_condition2.equals(MessageDefine.Ranking[1])){   //読みの1番目の要素で集計するか
                            if(!m_kana[0].equals("")){
                                rank_count.put(m_kana[0],(rank_count.containsKey(m_kana[0]))?(rank_count.get(m_kana[0])+1):1);
                            }
                        }
                        else{
                            if(m_kana.length>1&&!m_kana[1].equals("")){
                                rank_count.put(m_kana[1],(rank_count.containsKey(m_kana[1]))?(rank_count.get(m_kana[1])+1):1);
                            }
                        }
                        // Border 3 means only groups of 4 or more players are shown.
                        border=3;
                    }
                    else if(select_condition2.equals(MessageDefine.Ranking[2])||select_condition2.equals(MessageDefine.Ranking[3])){   //出身高校・出身大学か？
                        String m=(select_condition2.equals(MessageDefine.Ranking[2]))?info.getHighSchool():info.getCollege();
                        m=m.trim();
                        if(!m.equals("")){
                            rank_count.put(m,(rank_count.containsKey(m))?(rank_count.get(m)+1):1);
                        }
                        border=3;
                    }
                    else if(select_condition2.equals(MessageDefine.Ranking[4])){  //出身都道府県か？
                        String m=info.getBirthplace();
                        // Birthplace is counted as stored, blank included, and border 0 keeps
                        // every place with at least one player.
                        rank_count.put(m,(rank_count.containsKey(m))?(rank_count.get(m)+1):1);
                        border=0;
                    }
                    else if(select_condition2.equals(MessageDefine.Ranking[5])||select_condition2.equals(MessageDefine.Ranking[6])||select_condition2.equals(MessageDefine.Ranking[7])){  //選手ごとの年齢・年数か？
                        if(select_condition2.equals(MessageDefine.Ranking[5])){   //年齢か？
                            // The per-player key is team id, underscore, then name, so two players
                            // with the same name on one team share a key and the later one
                            // overwrites the earlier. Age uses the same fixed year as
                            // getPlayerInfoAverage, and border 30 keeps only ages over 30.
                            rank_count.put(String.format("%s_%s",menu_info.get(i).getTeamID(),info.getName()),(2019-Integer.valueOf(info.getBornYear())));
                            unit="才";
                            border=30;
                        }
                        else{   //年数か？
                            String m=info.getProduction();
                            border=10;
                            if(select_condition2.equals(MessageDefine.Ranking[7])){   //カナ未登録の選手だけを対象にするか？
                                // For Ranking[7], players that have a reading are blanked and
                                // skipped, leaving only those without one, with border 3 instead
                                // of 10.
                                m=(info.getKana().equals(""))?m:"";
                                border=3;
                            }
                            if(!m.equals("")){
                                rank_count.put(String.format("%s_%s",menu_info.get(i).getTeamID(),info.getName()),Integer.valueOf(m));
                            }
                            unit="年";
                        }
                    }
                }
            }

            List<Map.Entry<String,Integer>> entries=new ArrayList<Map.Entry<String,Integer>>(rank_count.entrySet());
            // Collections.sort is stable, so entries with equal values keep the key order of
            // rank_count.
            Collections.sort(entries,new Comparator<Map.Entry<String,Integer>>(){   //集計結果を値の降順にソートする処理
                public int compare(Map.Entry<String,Integer>entry1,Map.Entry<String,Integer>entry2){
                    return(entry2.getValue().compareTo(entry1.getValue()));
                }
            });

            // Example: values 7, 7, 5, all over border, give heads 1, blank and 2 and rank texts
            // 0, 0 and 1. The ranking is dense, so a tie does not skip the next number.
            for(int i=0;i<entries.size();i++){
                if(entries.get(i).getValue()>border){
                    player=String.format("%s",entries.get(i).getKey());
                    count=String.format("%s%s",entries.get(i).getValue(),unit);
                    head="";
                    if(count_i0!=entries.get(i).getValue()){    //同じ値の場合は順位を表示しない
                        // The pre-increment and then adding one turn the zero-based rank_no into a
                        // one-based label.
                        head=String.format("%s位",++rank_no+1);
                    }

                    rank=String.valueOf(rank_no);
                    if(select_condition2.equals(MessageDefine.Ranking[5])||select_condition2.equals(MessageDefine.Ranking[6])||select_condition2.equals(MessageDefine.Ranking[7])){   //キーが"チームID_選手名"の形式か？
                        // Splits the per-player key back into group (the team id) and name; these
                        // rows get an empty rank text.
                        String[] str=player.split("_");
                        group=str[0];
                        player=str[1];
                        rank="";
                    }
                    else{
                        group="";
                    }

                    // The first argument here is the one-based position in entries, not a team
                    // index, and the string array has four elements, where the other conditions
                    // use two.
                    PlayerList temp=new PlayerList(i+1,group,new String[]{player,count,head,rank});
                    item.add(temp);
                    count_i0=entries.get(i).getValue();
                }
            }
        }

        return(item);
    }


    /**
     * Formats a player's season line from record1 to record5. An underscore in record5 marks
     * combined records, with each field holding two values split by underscore, and then a
     * pitching line and a batting line are joined by a full-width slash. A full-width slash in
     * record5 marks a new player, and "0" means no appearances; otherwise the position picks the
     * pitching or the batting layout.
     */
    private String getRecordeText(PlayerInfo info){
        String text="";

        if(info.getRecord5().contains("_")){    //投手・打者の両方の成績
            String[] record1=info.getRecord1().split("_");
            String[] record2=info.getRecord2().split("_");
            String[] record3=info.getRecord3().split("_");
            String[] record4=info.getRecord4().split("_");
            String[] record5=info.getRecord5().split("_");
            // Numeric formatting, for example: record4 "3.5" prints as 3.50, and batting record1
            // "285" prints as .285, with %03d padding 5 to .005.
            text=String.format("%s勝　%s負　%sS　%s　%s試合",record1[0],record2[0],record3[0],String.format("%.2f",Double.valueOf(record4[0])),record5[0])+"／"+String.format(".%s　%s本　%s点　%s盗　%s試合",String.format("%03d",Integer.valueOf(record1[1])),record2[1],record3[1],record4[1],record5[1]);
        }
        else if(info.getRecord5().contains("／")){    //新入団
            text="新入団";
            // The extra detail is added only when the rank is more than the bare slash.
            if(!info.getRank().equals("／")){
                text=String.format("%s(%s %s)","新入団",info.getInYear(),info.getRank());
            }
        }
        else if(info.getRecord5().equals("0")){    //出場なし
            text="出場なし";
        }
        else if(info.getPosition().equals("投手")){
            // Double.valueOf on record4 throws for non-numeric text; the exception passes up
            // through getPlayerList to onItemSelected.
            text=String.format("%s勝　%s負　%sS　%s　%s試合",info.getRecord1(),info.getRecord2(),info.getRecord3(),String.format("%.2f",Double.valueOf(info.getRecord4())),info.getRecord5());
        }
        else{
            // Integer.valueOf on record1 throws for non-numeric text, which aborts the whole list
            // build in the same way.
            text=String.format(".%s　%s本　%s点　%s盗　%s試合",String.format("%03d",Integer.valueOf(info.getRecord1())),info.getRecord2(),info.getRecord3(),info.getRecord4(),info.getRecord5());
        }

        return(text);
    }


    /**
     * Returns the mean with two decimals; 20, 25 and 27 give 72 / 3 = 24.00. An empty list divides
     * 0 by 0 as a double, which yields NaN and prints as NaN rather than throwing.
     */
    private String getAverageValue(ArrayList<Integer> data){
        int total=0;

        for(Integer i:data){
            total+=i;
        }

        // Wrapping the double in an Object array passes it as the single varargs argument of
        // String.format.
        Object[] value={(double)total/data.size()};
        return(String.format("%.2f",value));
    }


    /**
     * Only the count unit is white; the count itself and every other kind are black.
     */
    private int getTextColor(int kind_text){    //テキストの種類に応じたテキスト色の設定・返却を行うメンバ関数
        int text_color=0;

        switch(kind_text){
            case ID.SUB04_TEXT_COUNTUNIT:
                text_color=Color.WHITE;
                break;
            default:
                text_color=Color.BLACK;
                break;
        }

        return(text_color);
    }


    /**
     * Sizes come per kind from common, in dip as applied by setTextView.
     */
    private int getTextSize(int kind_text){ //テキストの種類に応じた大きさ(テキストサイズ)の設定・返却を行うメンバ関数
        return(common.GetTextSizeSub04(kind_text));
    }


    /**
     * Order matters here. common and message must be set before setControlText reads message[0] to
     * message[2] and setTextView calls into common, and initDisplayControl must fill the view
     * fields before setControlText uses them.
     */
    private void createActivity(){    //アクティビティの作成を行うメンバ関数
        common=(Common)getApplication();
        message=common.GetMessage(4);
        common.GetFont();

        condition1_list=MessageDefine.Condition1;
        condition2_list=new String[0];

        initDisplayControl();
        setControlText();
    }


    /**
     * If getSpinnerValue throws, condition2_list keeps its old value and the spinner is not reset.
     */
    private void createSpinner2(){  //セカンドスピナーの作成を行うメンバ関数
        condition2_list=getSpinnerValue();
        setSpinner(condition2_spinner,"condition2",condition2_list);
    }


    /**
     * Passes the condition position as kind so the adapter can lay out rows per condition;
     * getPlayerList also refreshes the count text.
     */
    private void createListView(){     //ListViewの作成を行うメンバ関数
        int kind=Arrays.asList(MessageDefine.Condition1).indexOf(select_condition1);
        PlayerListAdapter adapter=new PlayerListAdapter(this,4,getPlayerList(),kind);
        player_listview.setAdapter(adapter);
    }

    /**
     * Shows the banner and loads an ad with common's request. The listener hides the view only
     * when an ad is closed, and onItemSelected makes it visible again.
     */
    private void setBanner(int show){   //下部のバナー処理を行うメンバ関数
        adview=this.findViewById(R.id.adView);
        adview.setVisibility(View.VISIBLE);

        adview.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                super.onAdClosed();
                adview.setVisibility(View.GONE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode){
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdLeftApplication(){
                super.onAdLeftApplication();
            }
            @Override
            public void onAdOpened(){
                super.onAdOpened();
            }
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
            }
            @Override
            public void onAdClicked(){
                super.onAdClicked();
            }
            @Override
            public void onAdImpression(){
                super.onAdImpression();
            }
        });

        AdRequest adRequest=common.GetAdmobRequest();
        adview.loadAd(adRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        // Every step runs inside one try block, so a failure logs its message and skips the
        // remaining steps; for example, no banner loads when createActivity throws.
        Log.i(TAG,"onCreate");
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sub04);
            // Keeps the screen awake while this activity is in front.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            homereceiver=new HomeButtonReceiver();
            IntentFilter filter=new IntentFilter();
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are dismissed, for
            // example on a home press, and the receiver then finishes this activity.
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(homereceiver,filter);

            createActivity();

            setBanner(1);
        }catch (Exception e){
            Log.e("onCreate",e.getMessage());
        }
    }


    @Override
    public void onBackPressed(){
        Log.i(TAG,"onBackPressed");
        try{
            // Back only closes this screen; any exception is logged instead of escaping.
            finish();
        }catch (Exception e){
            Log.e("onBackPressed",e.getMessage());
        }
    }


    @Override
    protected void onDestroy(){
        Log.i(TAG,"onDestroy");
        try{
            // Pairs with registerReceiver in onCreate.
            unregisterReceiver(homereceiver);
            finish();
            super.onDestroy();
        }catch (Exception e){
            Log.e("onDestroy",e.getMessage());
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
        Log.i(TAG, "onItemSelected");
        try{
            // Spinner ids tell the two spinners apart. The selected item is the single-key map
            // built by getSpinnerAdapter, read with the same key that setSpinner passed in. A
            // first-spinner choice rebuilds the second spinner, and a second-spinner choice
            // rebuilds the list. Choosing a placeholder stores message[1] as the selection.
            switch(parent.getId()){
                case R.id.spinner_condition1:
                    select_condition1=((TreeMap<String,String>)condition1_spinner.getSelectedItem()).get("condition1");
                    createSpinner2();
                    break;
                case R.id.spinner_condition2:
                    select_condition2=((TreeMap<String,String>)condition2_spinner.getSelectedItem()).get("condition2");
                    createListView();
                    break;
                default:
                    break;
            }
            // Re-shows the banner after each selection, since the ad listener hides it when an ad
            // is closed.
            adview.setVisibility(View.VISIBLE);
        }catch (Exception e){
            Log.e("onItemSelected",e.getMessage());
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent){
        Log.i(TAG,"onNothingSelected");
    }


    /**
     * The home id is the up arrow enabled in initDisplayControl; it closes this screen like back
     * does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Finishes the activity on any broadcast it receives; the close-system-dialogs action is the
     * only one registered for it.
     */
    private class HomeButtonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
