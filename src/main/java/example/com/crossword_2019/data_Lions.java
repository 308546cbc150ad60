package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 埼玉西武ライオンズ: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Lions {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(2, 5, 3, true, "ひらいけんた"),
            new data.Word(4, 9, 1, true, "やまぐちだいち"),
            new data.Word(6, 12, 1, true, "あきもとしよう"),
            new data.Word(5, 1, 8, false, "みなもとたろう"),
            new data.Word(1, 2, 4, false, "いまむらゆういち"),
            new data.Word(3, 6, 2, false, "おかだまさゆき")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "88", "53", "2", ".624", "-", "792", "653", "196", "132", ".273", "4.24"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
