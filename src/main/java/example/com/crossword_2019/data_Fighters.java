package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 北海道日本ハムファイターズ: the crossword of its players' readings, and its 2018 figures.
 */
public class data_Fighters {

    // 選手index, 行, 列, 横(true)/縦(false), 答え
    private static final data.Word[] WORDS = {
            new data.Word(5, 8, 3, true, "わたなべけん"),
            new data.Word(3, 10, 2, true, "しみずゆう"),
            new data.Word(4, 14, 1, true, "なかざわすぐる"),
            new data.Word(2, 1, 7, false, "もりもとだいすけ"),
            new data.Word(1, 4, 5, false, "うえはらなおゆき"),
            new data.Word(6, 9, 2, false, "にしだはるか")
    };

    public static final String[] LAYOUTVALUE = data.getLayoutValue(WORDS);

    public static final int[] LAYOUTINFO = data.getLayoutInfo(LAYOUTVALUE);

    // 試合, 勝, 負, 引, 勝率, 差, 得点, 失点, 本塁打, 盗塁, 打率, 防御率
    public static final String[] GRADE_INFO = {"143", "74", "66", "3", ".529", "13.5", "589", "586", "140", "97", ".251", "3.77"};

    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(TreeMap<Integer, PlayerInfo> player) {
        return data.getTouchInfo(WORDS, player);
    }
}
