package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * オリックス・バファローズ: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Buffaloes {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(3, 1, 2, true, "わかばやしけん"),
            new data.Word(4, 3, 1, true, "やすだりよう"),
            new data.Word(5, 8, 3, true, "そうだたすく"),
            new data.Word(2, 1, 3, false, "かねださとし"),
            new data.Word(1, 3, 1, false, "やましたわたる"),
            new data.Word(6, 3, 5, false, "よしおかただし")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "65", "73", "5", ".471", "21.5", "538", "565", "108", "97", ".244", "3.69"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
