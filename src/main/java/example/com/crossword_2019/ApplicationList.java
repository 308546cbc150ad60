/*
 * Immutable row record for the app list, holding a category index or app id (-1 meaning unset), a
 * label, and a string array.
 */
package example.com.crossword_2019;

public class ApplicationList {

    /**
     * -1 marks the field as absent; ApplicationListAdapter treats a row as a category header when
     * this is 0 or more.
     */
    private int category = -1;
    private int id = -1;
    private String item = null;
    private String[] value = null;


    public ApplicationList(int category, int id, String item, String[] value) {
        this.category = category;
        this.id = id;
        this.item = item;
        this.value = value;
    }

    public int getCategory() {
        return category;
    }

    public int getID() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public String[] getValue() {
        return value;
    }

}
