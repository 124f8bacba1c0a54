package entities;

public class FavoriteItem {
    private int id;
    private String cat_id;
    private String item_id;

    public FavoriteItem() {
        super();
    }

    /**
     * _category_id fills cat_id and _order_id fills item_id. The no-arg constructor leaves id at
     * 0.
     */
    public FavoriteItem(int id, String _category_id, String _order_id) {
        super();
        this.id = id;
        this.cat_id = _category_id;
        this.item_id = _order_id;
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

    public void set_cat_id(String _category_id) {
        this.cat_id = _category_id;
    }

    public String get_item_id() {
        return item_id;
    }

    public void set_item_id(String _order_id) {
        this.item_id = _order_id;
    }
}
