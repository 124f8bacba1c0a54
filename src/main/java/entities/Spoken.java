/*
 * Holds the same public String fields as ArticleItem, minus description, article_cat and IsLiked.
 */
package entities;

public class Spoken {
    public String action;
    public String id;
    public String hit;
    public String caption;
    public String dtl;
    public String youtube;
    public String article_type;
    public String app_field;
    public String chapter_no;
    public String chapter_title;
    public String home_page;
}
