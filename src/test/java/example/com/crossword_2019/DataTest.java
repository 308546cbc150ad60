/*
 * Checks the team data without any screens. data.getData and getData2 build a player's record line
 * and career line from PlayerInfo fields. Each of the twelve team classes must describe a grid
 * whose words spell its players' readings. The grid test reads each team class's static fields and
 * its getTouchInfo through reflection, so one loop covers every team once Common has loaded its
 * CSV data.
 */
package example.com.crossword_2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Builds players who differ only in position, draft rank and the five record fields; record
     * must hold at least five values.
     */
    private static PlayerInfo player(String position, String rank, String... record) {
        return new PlayerInfo(1, "11", position, "森本^大輔", "もりもと^だいすけ", "森本 ○○", record[0], record[1], record[2],
                record[3], record[4], "2019", rank, "1", "", "", "", "", "1994", "岩手県", "", "");
    }

    @Test
    public void recordLineFollowsRoleAndStatus() {
        // When each field holds two numbers joined by _, the first parts make the pitching line
        // and the second parts the batting line, joined by ／. Here 3_232 gives 3勝 and .232, and
        // 3.55_1 gives 3.55 and 1盗.
        assertEquals("3勝　2負　0S　3.55　10試合／.232　7本　22点　1盗　65試合",
                data.getData(player("投手", "1位", "3_232", "2_7", "0_22", "3.55_1", "10_65")));
        assertEquals("12勝　6負　0S　3.20　24試合", data.getData(player("投手", "1位", "12", "6", "0", "3.2", "24")));
        // For a fielder the same five fields are batting figures, and 95 is shown as .095.
        assertEquals(".095　1本　3点　0盗　40試合", data.getData(player("捕手", "1位", "95", "1", "3", "0", "40")));
        // Record fields of ／ mean a new player; the year and rank are added in brackets only when
        // the rank is not ／.
        assertEquals("新入団(2019 1位)", data.getData(player("投手", "1位", "／", "／", "／", "／", "／")));
        assertEquals("新入団", data.getData(player("外野手", "／", "／", "／", "／", "／", "／")));
        // All-zero figures read as 出場なし.
        assertEquals("出場なし", data.getData(player("投手", "2位", "0", "0", "0", "0.00", "0")));
        // With rank ／, nothing goes between the year and the years-in-team count, which leaves the
        // two spaces.
        assertEquals("入: 2019年  1年目 25才 出:岩手県", data.getData2(player("外野手", "／", "／", "／", "／", "／", "／")));
    }

    /**
     * The array index is the team number passed to GetPlayerInfo, so the order must match Common's
     * team numbering.
     */
    private static final Class<?>[] TEAMS = {data_Carp.class, data_Swallows.class, data_Giants.class, data_BayStars.class,
            data_Dragons.class, data_Tigers.class, data_Lions.class, data_Hawks.class, data_Fighters.class,
            data_Buffaloes.class, data_Marines.class, data_Eagles.class};

    /** Every team's words are its players' readings, laid out in a grid that keeps its columns. */
    @Test
    public void eachPuzzleSpellsItsPlayersReadings() throws Exception {
        Common common = Screens.common();
        common.GetCsvFileData();
        for (int team = 0; team < TEAMS.length; team++) {
            // The fields are read with a null target, so LAYOUTINFO, LAYOUTVALUE and GRADE_INFO
            // must be public static in every team class.
            int[] layout = (int[]) TEAMS[team].getField("LAYOUTINFO").get(null);
            String[] value = (String[]) TEAMS[team].getField("LAYOUTVALUE").get(null);
            assertEquals(12, ((String[]) TEAMS[team].getField("GRADE_INFO").get(null)).length);
            TreeMap<Integer, PlayerInfo> players = common.GetPlayerInfo(team);
            @SuppressWarnings("unchecked")
            TreeMap<Integer, ArrayList<TouchInfo>> touch = (TreeMap<Integer, ArrayList<TouchInfo>>)
                    TEAMS[team].getMethod("getTouchInfo", TreeMap.class).invoke(null, players);
            int words = 0;
            // The 600 cells are 20 rows of 30 columns, the same shape the column check reads
            // below.
            for (int cell = 0; cell < 600; cell++) {
                // A cell is in play exactly when its value is not a full-width space, and only
                // cells in play have touch entries.
                assertEquals(!value[cell].equals("　"), layout[cell] == 1);
                assertEquals(layout[cell] == 1, touch.containsKey(cell));
                if (layout[cell] != 1) {
                    continue;
                }
                int active = 0;
                for (TouchInfo info : touch.get(cell)) {
                    active += info.getActive() ? 1 : 0;
                    // Each word is checked only once, from the entry whose first cell is this one.
                    if (info.getPosition()[0] == cell) {
                        words++;
                        StringBuilder answer = new StringBuilder();
                        for (Integer c : info.getPosition()) {
                            answer.append(value[c]);
                        }
                        String kana = players.get(info.getIndex()).getKana().replace("^", "");
                        // The grid holds small kana at full size, so ょ, ゅ, ゃ and っ are widened
                        // before the comparison, and the ^ between name parts is removed.
                        assertEquals(kana.replace("ょ", "よ").replace("ゅ", "ゆ").replace("ゃ", "や").replace("っ", "つ"), answer.toString());
                    }
                }
                // Where two words cross, exactly one of them is active.
                if (touch.get(cell).size() > 1) {
                    assertEquals(1, active);
                }
            }
            assertTrue(words >= 4);
            // every row that shows has the same columns, so the columns stay aligned
            String columns = null;
            for (int row = 0; row < 20; row++) {
                StringBuilder shown = new StringBuilder();
                for (int column = 0; column < 30; column++) {
                    shown.append(layout[row * 30 + column] == 0 ? '.' : '#');
                }
                if (shown.indexOf("#") >= 0) {
                    // Every row that holds any cell must show the same pattern of filled columns
                    // as the rows before it.
                    assertTrue(columns == null || columns.equals(shown.toString()));
                    columns = shown.toString();
                }
            }
        }
    }
}
