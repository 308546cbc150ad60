/*
 * Holds the fixed Japanese display text for a crossword app as static string constants and arrays,
 * which other code reads by index. Numbered constants are copied into per-screen arrays in suffix
 * order, so element n of, say, dialogMessageJpn is dialogMessageJpn n. Further arrays hold the
 * kana each input key offers, league standing labels, hint-condition captions, ranking titles and
 * app category names. Nothing here computes anything, and the private constructor leaves the
 * static fields as the only way in.
 */
package example.com.crossword_2019;

public class MessageDefine {

    //ダイアログメッセージ群
    private static final String dialogMessageJpn00 = "確認メッセージ";
    /**
     * The dialog constants are private, so other code can reach them only as dialogMessageJpn[n].
     * Inserting or renumbering one shifts every later index that callers rely on.
     */
    private static final String dialogMessageJpn01 = "はい";
    private static final String dialogMessageJpn02 = "いいえ";
    private static final String dialogMessageJpn03 = "OK";
    private static final String dialogMessageJpn04 = "キャンセル";
    /**
     * The embedded \n splits this confirmation into two lines when it is shown.
     */
    private static final String dialogMessageJpn05 = "入力された文字を全てクリア\nします。よろしいですか?";
    /**
     * Entries 6 to 16 are short statistic labels. 7 to 11 form a pitching set (wins, losses,
     * saves, ERA, games) and 12 to 16 a batting set (average, home runs, RBI, steals, games), so
     * the label for games appears at both 11 and 16, one closing each set.
     */
    private static final String dialogMessageJpn06 = "年";
    private static final String dialogMessageJpn07 = "勝数";
    private static final String dialogMessageJpn08 = "負数";
    private static final String dialogMessageJpn09 = "ｾｰﾌﾞ";
    private static final String dialogMessageJpn10 = "防御率";
    private static final String dialogMessageJpn11 = "試合";
    private static final String dialogMessageJpn12 = "打率";
    private static final String dialogMessageJpn13 = "本塁打";
    private static final String dialogMessageJpn14 = "打点";
    private static final String dialogMessageJpn15 = "盗塁";
    private static final String dialogMessageJpn16 = "試合";
    /**
     * This prompt asks whether to watch a video ad to reveal the answer. Entry 18 is the matching
     * title, and entry 19 notes that the kanji may differ.
     */
    private static final String dialogMessageJpn17 = "動画広告を見ると正解が表示されます。広告を見ますか?";
    private static final String dialogMessageJpn18 = "スペシャルヒント";
    private static final String dialogMessageJpn19 = "※漢字は異なる場合があります";

    /**
     * These are public as well as gathered into mainMessageJpn, so they can be read either by name
     * or by index. Entries 0 and 1 are the title and the hint placeholder; 2 to 6 are half-width
     * key captions.
     */
    public static final String mainMessageJpn00 = "プロ野球　選手名クロスワード";
    public static final String mainMessageJpn01 = "ここにヒントが表示されます";
    public static final String mainMessageJpn02 = "ﾒﾆｭｰ";
    public static final String mainMessageJpn03 = "ｸﾘｱ";
    public static final String mainMessageJpn04 = "削除";
    /**
     * This caption shows both sound marks on one key, separated by a full-width space.
     */
    public static final String mainMessageJpn05 = "゜ ”";
    public static final String mainMessageJpn06 = "ﾋﾝﾄ";

    public static final String sub01MessageJpn00 = "スタート";
    public static final String sub01MessageJpn01 = "アプリの紹介";

    public static final String sub02MessageJpn00 = "メニュー";
    public static final String sub02MessageJpn01 = "ｸﾛｽﾜｰﾄﾞ";
    public static final String sub02MessageJpn02 = "選手ﾘｽﾄ";
    public static final String sub02MessageJpn03 = "ﾏﾒ知識";

    /**
     * In sub03MessageJpn, index 0 is the loading caption, 1 to 4 are the four fielding positions,
     * 5 to 12 are standings columns (games, wins, losses, ties, win rate, games behind, runs
     * scored, runs allowed), and 13 to 16 are player stat headings.
     */
    public static final String sub03MessageJpn00 = "ﾃﾞｰﾀ取得中";
    public static final String sub03MessageJpn01 = "投手";
    public static final String sub03MessageJpn02 = "捕手";
    public static final String sub03MessageJpn03 = "内野手";
    public static final String sub03MessageJpn04 = "外野手";
    public static final String sub03MessageJpn05 = "試合";
    public static final String sub03MessageJpn06 = "勝";
    public static final String sub03MessageJpn07 = "負";
    public static final String sub03MessageJpn08 = "引";
    public static final String sub03MessageJpn09 = "勝率";
    public static final String sub03MessageJpn10 = "差";
    public static final String sub03MessageJpn11 = "得点";
    public static final String sub03MessageJpn12 = "失点";
    public static final String sub03MessageJpn13 = "本";
    public static final String sub03MessageJpn14 = "盗";
    public static final String sub03MessageJpn15 = "打率";
    public static final String sub03MessageJpn16 = "防御率";

    /**
     * sub04MessageJpn holds a screen heading, the caption for nothing selected (index 1), and the
     * counter suffix for people (index 2).
     */
    public static final String sub04MessageJpn00 = "ﾏﾒ知識";
    public static final String sub04MessageJpn01 = "未選択";
    public static final String sub04MessageJpn02 = "人";

    /**
     * Index 0 is a heading and index 1 a three-line note built with \n; indices 2 to 28 are titles
     * of other apps, shown as a list.
     */
    private static final String sub05MessageJpn00 = "アプリの紹介";
    private static final String sub05MessageJpn01 = "他にもこんなアプリがあります。\nよければお試しください。\n※クリックするとGOOGLE PLAYで表示します。";
    private static final String sub05MessageJpn02 = "日本の果てまでウォーキング";
    private static final String sub05MessageJpn03 = "忘レンタルさん";
    private static final String sub05MessageJpn04 = "私の休日";
    private static final String sub05MessageJpn05 = "みんなのカレンダー";
    private static final String sub05MessageJpn06 = "日付／年齢・計算";
    private static final String sub05MessageJpn07 = "マネー・マネージャ";
    private static final String sub05MessageJpn08 = "日本の住所検索";
    private static final String sub05MessageJpn09 = "世界時計(時差計算付き)";
    private static final String sub05MessageJpn10 = "英単GO(中学生)";
    private static final String sub05MessageJpn11 = "英単GO(高校生)";
    private static final String sub05MessageJpn12 = "ｽﾄｯﾌﾟｳｫｯﾁ&ﾏﾙﾁﾀｲﾏｰ";
    private static final String sub05MessageJpn13 = "世界の買物計算機";
    private static final String sub05MessageJpn14 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2018";
    private static final String sub05MessageJpn15 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2017";
    private static final String sub05MessageJpn16 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2016";
    private static final String sub05MessageJpn17 = "ﾃﾚﾋﾞﾄﾞﾗﾏ　ﾘﾝｸｸｲｽﾞ";
    private static final String sub05MessageJpn18 = "年齢比較早見表";
    private static final String sub05MessageJpn19 = "平成のﾀｲｱｯﾌﾟ曲集";
    private static final String sub05MessageJpn20 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2019";
    private static final String sub05MessageJpn21 = "ﾌﾟﾛ野球　選手名 ｸｲｽﾞ-WHO ARE YOU-";
    private static final String sub05MessageJpn22 = "曲名ｸｲｽﾞ　誰の曲でしょう?";
    private static final String sub05MessageJpn23 = "名もなき歌-100選-";
    private static final String sub05MessageJpn24 = "謎解きｱﾄﾞﾚｽ帳";
    private static final String sub05MessageJpn25 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2020";
    private static final String sub05MessageJpn26 = "謎解きｱﾄﾞﾚｽ帳2";
    private static final String sub05MessageJpn27 = "ﾌﾟﾛ野球　選手名 ｸｲｽﾞ2-WHO ARE YOU-";
    private static final String sub05MessageJpn28 = "ﾌﾟﾛ野球　選手名 ｸｲｽﾞ 二択一答";

    private static final String sub05MessageJpn50 = "クロスワード";
    private static final String sub05MessageJpn51 = "クイズ";
    private static final String sub05MessageJpn52 = "時計";
    private static final String sub05MessageJpn53 = "YouTube";
    private static final String sub05MessageJpn54 = "計算ツール";
    private static final String sub05MessageJpn55 = "カレンダー";
    private static final String sub05MessageJpn56 = "歩数計";
    private static final String sub05MessageJpn57 = "その他のツール";

    /**
     * final fixes only the array reference. An element written through any of these public arrays
     * changes the text for every reader for the rest of the process.
     */
    public static final String[] mainMessageJpn = {
            MessageDefine.mainMessageJpn00,
            MessageDefine.mainMessageJpn01,
            MessageDefine.mainMessageJpn02,
            MessageDefine.mainMessageJpn03,
            MessageDefine.mainMessageJpn04,
            MessageDefine.mainMessageJpn05,
            MessageDefine.mainMessageJpn06,
    };
    /**
     * sub01MessageJpn has two entries, the start button caption and the app-introduction caption.
     */
    public static final String[] sub01MessageJpn = {
            MessageDefine.sub01MessageJpn00,
            MessageDefine.sub01MessageJpn01,
    };
    public static final String[] sub02MessageJpn = {
            MessageDefine.sub02MessageJpn00,
            MessageDefine.sub02MessageJpn01,
            MessageDefine.sub02MessageJpn02,
            MessageDefine.sub02MessageJpn03,
    };

    public static final String[] sub03MessageJpn = {
            MessageDefine.sub03MessageJpn00,
            MessageDefine.sub03MessageJpn01,
            MessageDefine.sub03MessageJpn02,
            MessageDefine.sub03MessageJpn03,
            MessageDefine.sub03MessageJpn04,
            MessageDefine.sub03MessageJpn05,
            MessageDefine.sub03MessageJpn06,
            MessageDefine.sub03MessageJpn07,
            MessageDefine.sub03MessageJpn08,
            MessageDefine.sub03MessageJpn09,
            MessageDefine.sub03MessageJpn10,
            MessageDefine.sub03MessageJpn11,
            MessageDefine.sub03MessageJpn12,
            MessageDefine.sub03MessageJpn13,
            MessageDefine.sub03MessageJpn14,
            MessageDefine.sub03MessageJpn15,
            MessageDefine.sub03MessageJpn16,
    };

    public static final String[] sub04MessageJpn = {
            MessageDefine.sub04MessageJpn00,
            MessageDefine.sub04MessageJpn01,
            MessageDefine.sub04MessageJpn02,
    };
    /**
     * This array has 29 elements, so its valid indices run from 0 to 28.
     */
    public static final String[] sub05MessageJpn = {
            MessageDefine.sub05MessageJpn00,
            MessageDefine.sub05MessageJpn01,
            MessageDefine.sub05MessageJpn02,
            MessageDefine.sub05MessageJpn03,
            MessageDefine.sub05MessageJpn04,
            MessageDefine.sub05MessageJpn05,
            MessageDefine.sub05MessageJpn06,
            MessageDefine.sub05MessageJpn07,
            MessageDefine.sub05MessageJpn08,
            MessageDefine.sub05MessageJpn09,
            MessageDefine.sub05MessageJpn10,
            MessageDefine.sub05MessageJpn11,
            MessageDefine.sub05MessageJpn12,
            MessageDefine.sub05MessageJpn13,
            MessageDefine.sub05MessageJpn14,
            MessageDefine.sub05MessageJpn15,
            MessageDefine.sub05MessageJpn16,
            MessageDefine.sub05MessageJpn17,
            MessageDefine.sub05MessageJpn18,
            MessageDefine.sub05MessageJpn19,
            MessageDefine.sub05MessageJpn20,
            MessageDefine.sub05MessageJpn21,
            MessageDefine.sub05MessageJpn22,
            MessageDefine.sub05MessageJpn23,
            MessageDefine.sub05MessageJpn24,
            MessageDefine.sub05MessageJpn25,
            MessageDefine.sub05MessageJpn26,
            MessageDefine.sub05MessageJpn27,
            MessageDefine.sub05MessageJpn28,
    };

    /**
     * This array has 20 elements, indices 0 to 19. The trailing comma after the last element adds
     * no entry.
     */
    public static final String[] dialogMessageJpn = {
            MessageDefine.dialogMessageJpn00,
            MessageDefine.dialogMessageJpn01,
            MessageDefine.dialogMessageJpn02,
            MessageDefine.dialogMessageJpn03,
            MessageDefine.dialogMessageJpn04,
            MessageDefine.dialogMessageJpn05,
            MessageDefine.dialogMessageJpn06,
            MessageDefine.dialogMessageJpn07,
            MessageDefine.dialogMessageJpn08,
            MessageDefine.dialogMessageJpn09,
            MessageDefine.dialogMessageJpn10,
            MessageDefine.dialogMessageJpn11,
            MessageDefine.dialogMessageJpn12,
            MessageDefine.dialogMessageJpn13,
            MessageDefine.dialogMessageJpn14,
            MessageDefine.dialogMessageJpn15,
            MessageDefine.dialogMessageJpn16,
            MessageDefine.dialogMessageJpn17,
            MessageDefine.dialogMessageJpn18,
            MessageDefine.dialogMessageJpn19,

    };

    /**
     * Each five-entry kana row is ordered by vowel column a, i, u, e, o, so the index picks the
     * vowel; for example BUTTON_K[2] is "く".
     */
    public static final String[] BUTTON_A = {
            "あ", "い", "う", "え", "お",
    };
    public static final String[] BUTTON_K = {
            "か", "き", "く", "け", "こ",
    };
    public static final String[] BUTTON_S = {
            "さ", "し", "す", "せ", "そ",
    };
    public static final String[] BUTTON_T = {
            "た", "ち", "つ", "て", "と",
    };
    public static final String[] BUTTON_N = {
            "な", "に", "ぬ", "ね", "の",
    };
    public static final String[] BUTTON_H = {
            "は", "ひ", "ふ", "へ", "ほ",
    };
    public static final String[] BUTTON_M = {
            "ま", "み", "む", "め", "も",
    };
    /**
     * This row has only three entries, so its indices do not follow the vowel columns. "よ" sits at
     * index 2 rather than 4, and index 3 or 4 throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] BUTTON_Y = {
            "や", "ゆ", "よ",
    };
    public static final String[] BUTTON_R = {
            "ら", "り", "る", "れ", "ろ",
    };
    /**
     * This row has four entries, and the last is the long-vowel mark rather than a kana.
     */
    public static final String[] BUTTON_W = {
            "わ", "を", "ん", "ー",
    };
    /**
     * The voiced rows keep the same column order as their plain rows, so BUTTON_G[i] is the voiced
     * form of BUTTON_K[i], as in index 1: "き" becomes "ぎ". Likewise Z pairs with S, D with T, and
     * B and P with H.
     */
    public static final String[] BUTTON_G = {
            "が", "ぎ", "ぐ", "げ", "ご",
    };
    public static final String[] BUTTON_Z = {
            "ざ", "じ", "ず", "ぜ", "ぞ",
    };
    public static final String[] BUTTON_D = {
            "だ", "ぢ", "づ", "で", "ど",
    };
    public static final String[] BUTTON_B = {
            "ば", "び", "ぶ", "べ", "ぼ",
    };
    public static final String[] BUTTON_P = {
            "ぱ", "ぴ", "ぷ", "ぺ", "ぽ",
    };

    /**
     * Indices 0 to 5 are ranks 1 to 6 in one league and 6 to 11 are ranks 1 to 6 in the other. The
     * rank is i % 6 + 1 and the league is i / 6; for example, index 8 gives 8 / 6 = 1, the second
     * league, and 8 % 6 + 1 = 3, third place.
     */
    public static final String[] TEAM_RANK = {
            "ｾ・ﾘｰｸﾞ 1位",
            "ｾ・ﾘｰｸﾞ 2位",
            "ｾ・ﾘｰｸﾞ 3位",
            "ｾ・ﾘｰｸﾞ 4位",
            "ｾ・ﾘｰｸﾞ 5位",
            "ｾ・ﾘｰｸﾞ 6位",
            "ﾊﾟ・ﾘｰｸﾞ 1位",
            "ﾊﾟ・ﾘｰｸﾞ 2位",
            "ﾊﾟ・ﾘｰｸﾞ 3位",
            "ﾊﾟ・ﾘｰｸﾞ 4位",
            "ﾊﾟ・ﾘｰｸﾞ 5位",
            "ﾊﾟ・ﾘｰｸﾞ 6位",
    };

    /**
     * These are the 17 question captions offered as hint conditions. The last one, index 16, is
     * the generic ranking caption rather than a question.
     */
    public static final String[] Condition1 = {
            "同じ苗字の選手は?",
            "同じ名前の選手は?",
            "同じ背番号の選手は?",
            "ﾄﾞﾗﾌﾄの指名順位は?",
            "育成出身の選手は?",
            "入団した年(ﾄﾞﾗﾌﾄ)は?",
            "選手の生まれた年は?",
            "出身地は?",
            "出身校は?",
            "出身大学/短大/専門学校は?",
            "社会人/独立L出身選手は?",
            "実働10年以上の選手は?",
            "実働20年以上の選手は?",
            "移籍して活躍している選手は?",
            "平均年齢は?",
            "平均実働年数は?",
            "ﾗﾝｷﾝｸﾞ"
    };

    /**
     * These are eight ranking titles. Indices 6 and 7 both rank by years active, and index 7
     * limits that ranking to foreign players.
     */
    public static final String[] Ranking = {
            "多い名前ﾗﾝｷﾝｸﾞ",
            "多い苗字ﾗﾝｷﾝｸﾞ",
            "出身校ﾗﾝｷﾝｸﾞ",
            "出身大学ﾗﾝｷﾝｸﾞ",
            "出身地ﾗﾝｷﾝｸﾞ",
            "年齢ﾗﾝｷﾝｸﾞ",
            "実働ﾗﾝｷﾝｸﾞ",
            "実働ﾗﾝｷﾝｸﾞ(外国人)"
    };

    /**
     * These are the eight category names for grouping the app list, in a fixed order that callers
     * index into.
     */
    public static final String[] CategoryListJpn = {
            "クロスワード",
            "クイズ",
            "時計",
            "YouTube",
            "計算ツール",
            "カレンダー",
            "歩数計",
            "その他のツール"
    };

    /**
     * The private constructor stops instantiation, so every use goes through the static fields.
     */
    private MessageDefine() {}
}
