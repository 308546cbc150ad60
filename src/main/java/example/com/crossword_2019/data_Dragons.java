package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 中日ドラゴンズ: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Dragons {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(4, 4, 1, true, "きたむらようすけ"),
            new data.Word(1, 8, 2, true, "いわたりようた"),
            new data.Word(2, 1, 4, false, "ふじわらしようた"),
            new data.Word(5, 1, 8, false, "たなかけんじ")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "63", "78", "2", ".447", "19.0", "598", "654", "97", "60", ".265", "4.36"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
