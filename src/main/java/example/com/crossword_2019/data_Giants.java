package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 読売ジャイアンツ: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Giants {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(5, 4, 1, true, "たかはしゆうき"),
            new data.Word(1, 10, 3, true, "おおのたくみ"),
            new data.Word(3, 1, 4, false, "こばやしさとし"),
            new data.Word(4, 3, 2, false, "さかいかずや"),
            new data.Word(2, 4, 6, false, "うえだしようた")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "67", "71", "5", ".486", "13.5", "625", "575", "152", "61", ".257", "3.79"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
