package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 東京ヤクルトスワローズ: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Swallows {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(3, 6, 1, true, "なかむらだいすけ"),
            new data.Word(4, 8, 1, true, "あおきりよう"),
            new data.Word(5, 10, 5, true, "たなかなおき"),
            new data.Word(1, 1, 7, false, "おがわようすけ"),
            new data.Word(2, 4, 5, false, "やまだしようた"),
            new data.Word(6, 4, 10, false, "さかもとゆうき")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "75", "66", "2", ".532", "7.0", "658", "665", "135", "68", ".266", "4.13"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
