/*
 * Holds int mode constants that select per-element text settings; the dialog code passes them to
 * Common.GetTextSizeDialog and to getTextColor. Numbering restarts at 0 in each screen group, so
 * equal values in different groups are told apart only by the lookup that receives them.
 */
package example.com.crossword_2019;

public class ID {

    // サブ画面01のテキスト
    public static final int SUB01_TEXT_START = 0;
    public static final int SUB01_TEXT_APP = 1;

    // 　メイン画面のテキスト
    public static final int MAIN_TEXT_VALUE_B = 0;
    public static final int MAIN_TEXT_VALUE_R = 1;
    public static final int MAIN_TEXT_DATA = 2;

    // 　メイン画面のボタン
    public static final int MAIN_BUTTON_VALUE = 3;
    public static final int MAIN_BUTTON_MARK = 4;
    public static final int MAIN_BUTTON_MENU = 5;

    // ダイアログのテキスト
    public static final int DIALOG_TEXT_TITLE = 0;
    /**
     * In CustomDialogFragment, the title mode and DIALOG_BUTTON_VAL give white text, while this
     * message mode and any other value give black.
     */
    public static final int DIALOG_TEXT_MESSAGE = 1;
    public static final int DIALOG_TEXT_DIALOG = 2;

    // 　ダイアログのボタン
    public static final int DIALOG_BUTTON_VAL = 3;

    // 　サブ画面02のテキスト
    public static final int SUB02_TEXT_TITLE = 0;

    // 　サブ画面02のボタン
    public static final int SUB02_BUTTON_TITLE = 1;

    // 　サブ画面02のトグル
    public static final int SUB02_TOGGLE_TITLE = 2;

    // 　サブ画面03のテキスト
    public static final int SUB03_TEXT_TITLE = 0;
    public static final int SUB03_TEXT_VALUE1 = 1;
    public static final int SUB03_TEXT_VALUE2 = 2;

    // 　サブ画面04のテキスト
    public static final int SUB04_TEXT_TEAM = 0;
    public static final int SUB04_TEXT_VALUE1 = 1;
    public static final int SUB04_TEXT_VALUE2 = 2;
    public static final int SUB04_TEXT_VALUE3 = 3;
    public static final int SUB04_TEXT_COUNT = 4;
    public static final int SUB04_TEXT_COUNTUNIT = 5;

    // 　サブ画面05のテキスト
    public static final int SUB05_TEXT_CATEGORY = 0;
    public static final int SUB05_TEXT_TITLE = 1;
    public static final int SUB05_TEXT_VALUE = 2;
    public static final int SUB05_TEXT_HEADER = 3;



}
