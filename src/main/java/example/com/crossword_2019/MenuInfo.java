/*
 * Holds one team's menu entry: an id, a mark, two names and two Integer values, all set in the
 * constructor and exposed through getters with no setters.
 */
package example.com.crossword_2019;

// メニュー情報クラス
public class MenuInfo {

    private int teamid;
    private String teammark;
    private String teamname1;
    private String teamname2;
    private Integer teambackground;
    private Integer teamshadow;

    /**
     * The Integer fields keep whatever is passed, including null, while the team id is a primitive
     * int and cannot be null.
     */
    public MenuInfo(int no, String mark, String teamName1, String teamName2, Integer teamBack, Integer shadow) {
        // 初期化
        teamid = 0;
        teammark = "";
        teamname1 = "";
        teamname2 = "";
        teambackground = 0;
        teamshadow = 0;
        // データセット
        teamid = no;
        teammark = mark;
        teamname1 = teamName1;
        teamname2 = teamName2;
        teambackground = teamBack;
        teamshadow = shadow;

    }

    public int getTeamID(){return teamid;}
    public String getTeamMark() {
        return teammark;
    }
    public String getTeamName1() {return teamname1;}
    public String getTeamName2() { return teamname2;}
    public Integer getTeamBackground() { return teambackground;}
    public Integer getTeamShadow() { return teamshadow;}

}
