/*
 * Fills Spoken objects from a JSON array string, one per element, appending to the caller's list.
 * Fields are read as strings via JSONParser.parseString, which turns missing keys and JSON null
 * into empty strings. Unlike ArticleItemParse, it reads no article_cat or description. A malformed
 * array is logged and the partly filled list is returned.
 */
package helpers.jsonparse;

import android.util.Log;

import entities.Spoken;

import helpers.plugins.JSONParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpokenParse {
    public List<Spoken> parse(String jsonString, List<Spoken> itemList) {

        try {

            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Spoken spoken = new Spoken();

                spoken.id = JSONParser.parseString(jsonObject, "id");
                spoken.article_type = JSONParser.parseString(jsonObject, "article_type");
                spoken.chapter_no = JSONParser.parseString(jsonObject, "chapter_no");
                spoken.chapter_title = JSONParser.parseString(jsonObject, "chapter_title");
                spoken.caption = JSONParser.parseString(jsonObject, "caption");
                spoken.app_field = JSONParser.parseString(jsonObject, "app_field");
                spoken.dtl = JSONParser.parseString(jsonObject, "dtl");
                spoken.home_page = JSONParser.parseString(jsonObject, "home_page");
                spoken.hit = JSONParser.parseString(jsonObject, "hit");
                spoken.youtube = JSONParser.parseString(jsonObject, "youtube");
                spoken.action = JSONParser.parseString(jsonObject, "action");
                // Appended in array order after any items the list already held.
                itemList.add(spoken);

            }
        } catch (Exception ex) {
            Log.e("error", "Parse Error: " + ex.getMessage());
        }
        return itemList;
    }
}
