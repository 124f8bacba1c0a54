/*
 * Builds ArticleItem objects from a JSON array string and appends them to the list the caller
 * passes in. Each field is copied as a string through JSONParser.parseString, so missing keys and
 * JSON null become empty strings instead of failing. If the text is not a JSON array, or an
 * element is not an object, the error is logged and the list is returned with the items added so
 * far.
 */
package helpers.jsonparse;

import android.util.Log;

import entities.ArticleItem;

import helpers.plugins.JSONParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleItemParse {
    public List<ArticleItem> parse(String jsonString, List<ArticleItem> itemList) {

        try {


            JSONArray jsonArray = new JSONArray(jsonString);
            // Array order is kept, so item i of the JSON becomes the i-th item appended.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ArticleItem item = new ArticleItem();

                item.id = JSONParser.parseString(jsonObject, "id");
                item.article_type = JSONParser.parseString(jsonObject, "article_type");
                item.article_cat = JSONParser.parseString(jsonObject, "article_cat");
                item.chapter_no = JSONParser.parseString(jsonObject, "chapter_no");
                item.chapter_title = JSONParser.parseString(jsonObject, "chapter_title");
                item.caption = JSONParser.parseString(jsonObject, "caption");
                item.app_field = JSONParser.parseString(jsonObject, "app_field");
                // Values are taken as text, so a numeric JSON value such as a hit count of 12
                // arrives as "12".
                item.dtl = JSONParser.parseString(jsonObject, "dtl");
                try {
                    item.description = JSONParser.parseString(jsonObject, "description");
                } catch (Exception ex) {

                }
                item.home_page = JSONParser.parseString(jsonObject, "home_page");
                item.hit = JSONParser.parseString(jsonObject, "hit");
                item.youtube = JSONParser.parseString(jsonObject, "youtube");
                item.action = JSONParser.parseString(jsonObject, "action");
                itemList.add(item);
            }
        } catch (Exception ex) {
            Log.e("error", "Parse Error: " + ex.getMessage());
        }
        return itemList;
    }
}
