/*
 * Favorite record linking an item id to a category id, with an int id; the fields are private and
 * are read and written only through the getters and setters.
 */
package entities;

public class FavoriteItem {
    private int id;
    private String cat_id;
    private String item_id;

    /**
     * Leaves cat_id and item_id null and id at 0 until the setters are called.
     */
    public FavoriteItem() {
        super();
    }

    /**
     * The no-arg constructor leaves id at 0.
     */
    public FavoriteItem(int id, String cat_id, String item_id) {
        super();
        this.id = id;
        this.cat_id = cat_id;
        this.item_id = item_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String get_cat_id() {
        return cat_id;
    }

    public void set_cat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String get_item_id() {
        return item_id;
    }

    public void set_item_id(String item_id) {
        this.item_id = item_id;
    }
}
