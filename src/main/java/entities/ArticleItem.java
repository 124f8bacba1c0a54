/*
 * Plain data holder for one article; every field is a public String except IsLiked, a boxed
 * Boolean that may be null.
 */
package entities;

public class ArticleItem {
    public String action;
    public String id;
    public String hit;
    public String caption;
    public String description;
    public String dtl;
    public String youtube;
    public String article_cat;
    public String article_type;
    public String app_field;
    public String chapter_no;
    public String chapter_title;
    public String home_page;
    public Boolean IsLiked;
}
