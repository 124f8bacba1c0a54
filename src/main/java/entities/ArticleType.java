/*
 * Plain record of an article type's id, name and data_url.
 */
package entities;

public class ArticleType {
    public String id;
    public String name;
    public String data_url;
}
