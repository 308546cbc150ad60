/*
 * Holds one score-comparison line as four display strings: a title, the earlier record, a
 * comparison field, and the current record.
 */
package example.com.crossword_2019;

public class CompeareList {

    private String title = null;
    private String record_bef = null;
    private String compear = null;
    private String record_now = null;

    /**
     * Values are kept as given, null included, and CompeareListAdapter shows each one in its own
     * text view.
     */
    public CompeareList(String title, String record_bef, String compear, String record_now) {
        this.title = title;
        this.record_bef = record_bef;
        this.compear = compear;
        this.record_now = record_now;
    }

    public String getTitle() {
        return title;
    }

    public String getRecordBef() {
        return record_bef;
    }

    public String getCompear() {
        return compear;
    }

    public String getRecordNow() {
        return record_now;
    }

}
