/*
 * Drawer list entry with overlapping constructors; each one except the no-argument constructor
 * sets Text and ItemType, and the other fields are optional.
 */
package entities;

public class Drawer {

    public String Text;
    public String UserID;
    public int ImageID;
    public int Icon;
    public String ItemType;

    public Drawer(String Text, int ImageID, String Type, int Icon) {
        this.Text = Text;
        this.ImageID = ImageID;
        this.ItemType = Type;
        this.Icon = Icon;
    }

    public Drawer(String Text, int ImageID, String Type) {
        this.Text = Text;
        this.ImageID = ImageID;
        this.ItemType = Type;
    }

    /**
     * ImageID and Icon stay 0 and UserID stays null; only the four-argument constructor sets Icon.
     */
    public Drawer(String Text, String type) {
        this.Text = Text;
        this.ItemType = type;
    }

    public Drawer(String Text, String UserID, String type) {
        this.Text = Text;
        this.UserID = UserID;
        this.ItemType = type;
    }

    public Drawer() {
    }
}
