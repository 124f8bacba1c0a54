package entities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in its SharedPreferences.
 */
public class AppPrefs {
    private static final String PREFS_NAME = "AppPrefs";
    private static final String KEY_OAUTH_TOKEN = "OAuthToken";

    private SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored OAuth token, or "" when none is stored.
     */
    public String gettOAuthToken() {
        return prefs.getString(KEY_OAUTH_TOKEN, "");
    }
}
