package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 横浜DeNAベイスターズ: the crossword of its players' readings, and its 2018 figures.
 */
public class data_BayStars {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(6, 2, 2, true, "かんだはやと"),
            new data.Word(2, 6, 1, true, "いのうえだいすけ"),
            new data.Word(4, 8, 1, true, "たなかしようた"),
            new data.Word(5, 1, 6, false, "みやもとけい"),
            new data.Word(1, 3, 8, false, "いまいけん"),
            new data.Word(3, 4, 3, false, "いとうひかる")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "67", "74", "2", ".475", "15.0", "572", "642", "181", "71", ".250", "4.15"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
