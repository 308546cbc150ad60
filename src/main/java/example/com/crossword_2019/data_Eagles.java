package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 東北楽天ゴールデンイーグルス: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Eagles {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(5, 1, 1, true, "あさのさかえ"),
            new data.Word(6, 6, 1, true, "しまうちひろし"),
            new data.Word(4, 9, 1, true, "もぎえい"),
            new data.Word(2, 1, 3, false, "のりまつこう"),
            new data.Word(1, 5, 7, false, "きしもとたかし"),
            new data.Word(3, 6, 1, false, "しまだもとい")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "58", "82", "3", ".414", "29.5", "520", "583", "132", "69", ".241", "3.78"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
