package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 千葉ロッテマリーンズ: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Marines {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(1, 2, 1, true, "わくがわしゆう"),
            new data.Word(4, 4, 1, true, "なかやましようた"),
            new data.Word(5, 9, 4, true, "すずきゆう"),
            new data.Word(2, 1, 3, false, "ひがしやまだいき"),
            new data.Word(3, 4, 8, false, "たしろりゆう")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "59", "81", "3", ".421", "28.5", "534", "628", "78", "124", ".247", "4.04"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
