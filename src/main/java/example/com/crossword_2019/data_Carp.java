package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 広島東洋カープ: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Carp {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(3, 6, 1, true, "いしかわまこと"),
            new data.Word(5, 1, 7, false, "きむらゆうと"),
            new data.Word(2, 3, 1, false, "もりだいすけ"),
            new data.Word(1, 4, 3, false, "たなかしようた"),
            new data.Word(4, 5, 5, false, "やまもとけんた")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "82", "59", "2", ".582", "-", "721", "651", "175", "95", ".262", "4.12"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
