package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 阪神タイガース: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Tigers {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(4, 1, 1, true, "おおつかゆうすけ"),
            new data.Word(1, 6, 2, true, "にしむらしようた"),
            new data.Word(2, 9, 2, true, "ふくはらだいち"),
            new data.Word(5, 1, 6, false, "うえのひろし"),
            new data.Word(3, 3, 9, false, "うめだたかし"),
            new data.Word(6, 4, 3, false, "もりしたたくや")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "62", "79", "2", ".440", "20.0", "577", "628", "85", "77", ".253", "4.03"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
