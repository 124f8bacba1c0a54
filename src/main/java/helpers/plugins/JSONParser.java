/*
 * Static helpers that read one typed value from a JSONObject and return a default (empty string,
 * 0, 0.0 or false) on any exception, such as a missing key or a value that cannot be converted.
 * Callers therefore never handle JSON errors.
 */
package helpers.plugins;

import org.json.JSONObject;

public class JSONParser {
    public static String parseString(JSONObject jsonObject, String key) {
        try {
            String value = jsonObject.getString(key);
            // A JSON null comes back from getString as the text "null", so it maps to empty, as
            // does a real string "null".
            if (value.equals("null")) {
                return "";
            } else {
                return value;
            }
        } catch (Exception ex) {
            return "";
        }
    }

    public static int parseInt(JSONObject jsonObject, String key) {
        try {
            // Uses org.json coercion, so a string value such as "42" yields 42.
            return jsonObject.getInt(key);
        } catch (Exception ex) {
            return 0;
        }
    }
    public static long parseLong(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getLong(key);
        } catch (Exception ex) {
            return 0;
        }
    }


    public static Boolean parseBoolien(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getBoolean(key);
        } catch (Exception ex) {
            return false;
        }
    }

    public static Double parseDouble(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getDouble(key);
        } catch (Exception ex) {
            return 0.0;
        }
    }
}
