/*
 * Turns a JSON array string into AppMenu objects and appends them to a list the caller supplies.
 * Each top-level entry's "child" field is read as a string and parsed again by parseChild into a
 * nested list of AppMenu items. Parse failures are logged and swallowed, so the caller gets back
 * whatever was appended before the error.
 */
package helpers.jsonparse;

import android.util.Log;

import entities.AppMenu;

import helpers.plugins.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppMenuParse {
    public List<AppMenu> parse(String jsonString, List<AppMenu> itemList) {

        try {


            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AppMenu item = new AppMenu();

                item.id = JSONParser.parseString(jsonObject, "id");
                item.name = JSONParser.parseString(jsonObject, "name");
                item.data_url = JSONParser.parseString(jsonObject, "data_url");
                item.icon = JSONParser.parseString(jsonObject, "icon");
                item.child_link = JSONParser.parseString(jsonObject, "child");
                // child_link holds the raw string; when it is empty or not a JSON array,
                // parseChild logs the error and returns the fresh empty list, so child is never
                // null.
                item.child = parseChild(item.child_link, new ArrayList<AppMenu>());
                itemList.add(item);
            }
        } catch (Exception ex) {
            Log.e("error", "Parse Error: " + ex.getMessage());
        }
        // This is the same list object that was passed in; if a bad element stops the loop, the
        // items added before it stay.
        return itemList;
    }

    /**
     * Parses one nesting level only: just id, name and data_url are read, so nested items get no
     * icon or child set here.
     */
    public List<AppMenu> parseChild(String jsonString, List<AppMenu> itemList) {

        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AppMenu item = new AppMenu();
                item.id = JSONParser.parseString(jsonObject, "id");
                item.name = JSONParser.parseString(jsonObject, "name");
                item.data_url = JSONParser.parseString(jsonObject, "data_url");
                itemList.add(item);
            }
        } catch (Exception ex) {
            Log.e("error", "Parse Test Error: " + ex.getMessage());
        }
        return itemList;
    }
}
