/*
 * Holds one team's puzzle data exactly as given to the constructor: a team ID, an int layout
 * array, an array of words, and TouchInfo lists keyed by integers in ascending order. The getters
 * return the same array and map references that were passed in, so changes made through either
 * side are shared.
 */
package example.com.crossword_2019;

import java.util.ArrayList;
import java.util.TreeMap;

public class TeamInfo
{
    private              int                    teamid                   = 0;
    private              int[]                  layoutinfo               = null;
    private              String[]               word                     = null;
    private              TreeMap<Integer, ArrayList<TouchInfo>>    touchinfo    = null;

    public TeamInfo(int id, int[] layout, String[] str, TreeMap<Integer, ArrayList<TouchInfo>> touch)
    {
        teamid = id;
        layoutinfo = layout;
        word = str;
        touchinfo = touch;
    }

    public int getTeamID()
    {
        return teamid;
    }

    public int[] getLayoutInfo()
    {
        return layoutinfo;
    }

    public String[] getWord()
    {
        return word;
    }

    public TreeMap<Integer, ArrayList<TouchInfo>> getToutchInfo()
    {
        return touchinfo;
    }
}
