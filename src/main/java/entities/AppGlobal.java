/*
 * Holds app-wide settings in public static fields with no locking: feed and hub URLs, an ad
 * switch, log and request tags, and the current country's id, ticker and name. Its static helpers
 * ask Android system services and saved preferences about connectivity, country and whether an
 * OAuth token is stored.
 */
package entities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class AppGlobal {
    public static boolean ShowAds = true;
    public static String Host = "http://lessons-feed.example/feed/all-menu.json";
    public static String localHost = "http://lessons-feed.example/feed/all-menu.json";
    public static String HubUrl = "http://lessons-feed.example/";
    public static String ImageHost = "http://lessons-feed.example/feed/all-menu.json";
    public static String LogIdMain = "lessons-feed-log";
    public static String Name;
    public static String HttpRequestTag = "tag_json_obj";
    public static String CurrentCountryID;
    public static String CurrentCountryTicker;
    public static String CurrentCountryName;

    /**
     * Returns true only when there is an active network and it reports itself connected; with no
     * active network it returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static String getCurrentLocation(Context c) {
        try {
            // Region code of the current configuration locale; any exception, such as a null
            // context, gives an empty string.
            return c.getResources().getConfiguration().locale.getCountry();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Tries the SIM's two-letter country first, then the network's unless the phone is CDMA, and
     * lower-cases either (SIM "GB" gives "gb"); every other case, including an exception, gives
     * "us".
     */
    public static String getUserCountry(Context c) {
        try {
            final TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            }
            else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
            return "us";
        }
        catch (Exception e) { }
        return "us";
    }

    public static boolean IsNotLoggedIn(Context c) {
        try {
            String token = new AppPrefs(c).gettOAuthToken();
            // An empty token means not logged in; a null token or any failure while reading it
            // returns false.
            return  token.length() == 0;
        }
        catch (Exception ee) {
            return  false;
        }
    }
}
