/*
 * Turns a player's record into the text a crossword shows, and builds a team's 20 x 30 puzzle grid
 * from its words. getLayoutValue writes each word's kana into the grid's cells, and getLayoutInfo
 * then marks those cells as letter, blank-inside or outside. getTouchInfo gives every letter cell
 * one entry per word through it, carrying that player's hint, record and career text from getHint,
 * getData and getData2. Cells are shared only through matching indexes, row * 30 + column.
 */
package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

public class data {
    public static String getHint(PlayerInfo player){
        // Number, position and hint joined by single spaces; getSpecial1 builds the same string.
        return String.format("%s %s %s", player.getNo(), player.getPosition(), player.getHint());
    }
//--------------------------------------------------------------------------------------------------------
//Getting Cell Data from PlayerInfo object
    public static String getData(PlayerInfo player) {
        String data = "";
        // 成績が"_"で区切られている場合は、前半が投手成績（勝ち・負け・セーブ・防御率・試合）、後半が打者成績
        if(player.getRecord5().contains("_")){

            // Index 0 of each split holds the pitching figure and index 1 the batting figure, so
            // every record needs an "_" for index 1 to exist.
            String[] data1 = player.getRecord1().split("_");
            String[] data2 = player.getRecord2().split("_");
            String[] data3 = player.getRecord3().split("_");
            String[] data4 = player.getRecord4().split("_");
            String[] data5 = player.getRecord5().split("_");

            // The ERA is rounded to two places ("2.5" becomes "2.50"), and the batting average is
            // padded to three digits after a dot ("285" becomes ".285", "5" becomes ".005").
            data = String.format("%s勝　%s負　%sS　%s　%s試合",data1[0],data2[0],data3[0],
                    String.format("%.2f",Double.valueOf(data4[0])),data5[0]) +"／"+
                    String.format(".%s　%s本　%s点　%s盗　%s試合", String.format("%03d",Integer.valueOf(data1[1])),data2[1],data3[1],data4[1],data5[1]);
                                        }
        else{
            // 成績に「／」がある場合は新入団
            if(player.getRecord5().contains("／")){
                data = "新入団";
                // A rank of "／" stands for no rank, so only the plain new-player text is kept.
                if (!player.getRank().equals("／")) {

                    data = String.format("%s(%s %s)", data , player.getInYear(), player.getRank());
                }
            }
            else{
                // A games count of exactly "0" shows "no appearances" without parsing any other
                // record, so those may hold non-numbers.
                if(player.getRecord5().equals("0")){
                    data = "出場なし";
                }
                else{
                    // Position alone picks the format, so record1 and record4 must parse as an
                    // integer or a double for that format.
                    data = player.getPosition().equals("投手") ?
                            String.format("%s勝　%s負　%sS　%s　%s試合", player.getRecord1(),
                                    player.getRecord2(), player.getRecord3(),
                                    String.format("%.2f", Double.valueOf(player.getRecord4())), player.getRecord5()):
                            String.format(".%s　%s本　%s点　%s盗　%s試合",
                                    String.format("%03d",Integer.valueOf(player.getRecord1())),
                                    player.getRecord2(), player.getRecord3(),
                                    player.getRecord4(), player.getRecord5());
                }
            }
        }
                return data;
    }


    /**
     * The age is a fixed reference year minus the birth year, so it does not change with the
     * current date; a rank of "／" leaves an empty gap between the two spaces.
     */
    public static String getData2(PlayerInfo player) {
        // 年齢は2019年時点で計算
        return String.format("入: %s年 %s %s年目 %s才 出:%s"
                , player.getInYear(), player.getRank().equals("／") ? "" : player.getRank(), player.getProduction(),
                2019 - Integer.valueOf(player.getBornYear()), player.getBirthplace());
    }
    public static String getSpecial1(PlayerInfo player){
        return String.format("%s %s %s", player.getNo(), player.getPosition(), player.getHint());
    }

//--------------------------------------------------------------------------------------------------------
//Building a team's puzzle (data_Carp and the other team classes) from its words
    private static final int ROWS = 20;
    private static final int COLUMNS = 30;

    /**
     * One word of a puzzle: the player's index, the row and column of its first cell, across or
     * down, and the answer in the kana of the keys.
     */
    public static class Word {
        private final int index;
        private final int row;
        private final int column;
        private final boolean across;
        private final String kana;

        public Word(int index, int row, int column, boolean across, String kana) {
            this.index = index;
            this.row = row;
            this.column = column;
            this.across = across;
            this.kana = kana;
        }

        // The word's cells in order, as indexes into the 20 x 30 grid
        private Integer[] getPosition() {
            Integer[] position = new Integer[kana.length()];
            for (int i = 0; i < position.length; i++) {
                // Row 2, column 3, three kana: across gives 63, 64, 65; down gives 63, 93, 123.
                // Nothing checks that the word stays inside the grid.
                position[i] = across ? row * COLUMNS + column + i : (row + i) * COLUMNS + column;
            }
            return position;
        }
    }

    // Each cell's answer, and "　" for a cell that holds no letter
    public static String[] getLayoutValue(Word[] words) {
        String[] value = new String[ROWS * COLUMNS];
        Arrays.fill(value, "　");
        for (Word word : words) {
            Integer[] position = word.getPosition();
            for (int i = 0; i < position.length; i++) {
                // Where words cross, the later word in the array overwrites the cell, so crossing
                // kana must agree.
                value[position[i]] = word.kana.substring(i, i + 1);
            }
        }
        return value;
    }

    // From getLayoutValue's cells: 1 a letter cell, 2 a blank cell within the puzzle's rows and
    // columns, 0 a cell outside them
    public static int[] getLayoutInfo(String[] value) {
        // Start values lie outside the grid, so a grid with no letters leaves top > bottom and
        // every cell stays 0.
        int top = ROWS, bottom = -1, left = COLUMNS, right = -1;
        for (int i = 0; i < value.length; i++) {
            if (!value[i].equals("　")) {
                top = Math.min(top, i / COLUMNS);
                bottom = Math.max(bottom, i / COLUMNS);
                left = Math.min(left, i % COLUMNS);
                right = Math.max(right, i % COLUMNS);
            }
        }
        int[] layout = new int[ROWS * COLUMNS];
        for (int i = 0; i < layout.length; i++) {
            int row = i / COLUMNS, column = i % COLUMNS;
            if (!value[i].equals("　")) {
                layout[i] = 1;
            } else if (row >= top && row <= bottom && column >= left && column <= right) {
                layout[i] = 2;
            }
        }
        return layout;
    }

    // For each letter cell, its own entry for each word through it, so that a switch stays at the
    // cell; across words start active, down words inactive
    public static TreeMap<Integer, ArrayList<TouchInfo>> getTouchInfo(Word[] words, TreeMap<Integer, PlayerInfo> player) {
        TreeMap<Integer, ArrayList<TouchInfo>> touch = new TreeMap<Integer, ArrayList<TouchInfo>>();
        for (Word word : words) {
            // Every word index must be a key in player; a missing one passes null into getHint.
            PlayerInfo info = player.get(word.index);
            Integer[] position = word.getPosition();
            // The three texts are built once per word and shared by all of its cells.
            String hint = getHint(info), record = getData(info), career = getData2(info);
            for (Integer cell : position) {
                if (!touch.containsKey(cell)) {
                    touch.put(cell, new ArrayList<TouchInfo>());
                }
                // A crossing cell ends up with two entries, in the order the words appear in the
                // array.
                touch.get(cell).add(new TouchInfo(word.index, position, hint, record, career, word.across));
            }
        }
        return touch;
    }

}
