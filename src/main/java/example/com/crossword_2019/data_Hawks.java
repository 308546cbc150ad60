package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 福岡ソフトバンクホークス: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Hawks {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(4, 5, 1, true, "こんのけんた"),
            new data.Word(2, 8, 5, true, "ちだひろし"),
            new data.Word(3, 1, 1, false, "たなかまこと"),
            new data.Word(5, 2, 3, false, "まついのぶ"),
            new data.Word(1, 5, 6, false, "たけいだいすけ")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "82", "60", "1", ".577", "6.5", "685", "579", "202", "80", ".266", "3.90"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
