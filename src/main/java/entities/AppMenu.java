/*
 * Menu entry that nests further AppMenu entries in child, forming a tree.
 */
package entities;

import java.util.List;

public class AppMenu {
    public String id;
    public String name;
    public String icon;
    public String data_url;
    public String child_link;
    public List<AppMenu> child;
    public boolean isSelected;
}
