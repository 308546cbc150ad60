/*
 * Holds one touchable entry: an index, an Integer position array, a hint, two data strings and an
 * active flag. The constructor sets all six fields. Only the active flag can change afterwards,
 * through setActive, and getPosition returns the same array it was given, not a copy.
 */
package example.com.crossword_2019;

public class TouchInfo
{
    private int                      index                    = -1;
    private Integer[]                position                 = null;
    private String                   hint                     = null;
    private String                   data                     = null;
    private String                   data2                    = null;
    private boolean                  active                   = false;

    public TouchInfo(int idx, Integer[] pos, String hnt, String dat, String dat2, boolean act)
    {
        index = idx;
        position = pos;
        hint = hnt;
        data = dat;
        data2 = dat2;
        active = act;
    }

    public int getIndex()
    {
        return index;
    }

    public Integer[] getPosition()
    {
        return position;
    }

    public String getHint()
    {
        return hint;
    }

    public String getData()
    {
        return data;
    }

    public String getData2()
    {
        return data2;
    }

    public boolean getActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }
}
