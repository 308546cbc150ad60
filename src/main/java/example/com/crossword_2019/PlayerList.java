/*
 * Holds one list row: an integer id, an item string and a value array, all set once. getValue
 * returns the very array passed in.
 */
package example.com.crossword_2019;

public class PlayerList {

    // メンバー変数
    private int id;
    private String item;
    private String[] value;

    // コンストラクタ
    public PlayerList(int pId, String pItem, String[] pValue){
        id = pId;
        item = pItem;
        value = pValue;
    }

    // getメソッド
    public int getID(){ return id; }
    public String getItem(){ return item; }
    public String[] getValue(){ return value; }

}
