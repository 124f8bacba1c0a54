/*
 * Tests AppGlobal's static helpers against the application context, changing the connectivity,
 * telephony, locale and preference state through Robolectric's shadows and qualifiers.
 */
package entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class AppGlobalTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void networkIsConnectedOnlyWithAnActiveNetwork() {
        // Robolectric starts with an active network; setting it to null makes the check false.
        assertTrue(AppGlobal.isNetworkConnected(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AppGlobal.isNetworkConnected(context));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void currentLocationIsTheLocaleCountry() {
        // The fr-rFR qualifier sets the country to France, which is returned as upper-case "FR".
        assertEquals("FR", AppGlobal.getCurrentLocation(context));
    }

    @Test
    public void userCountryComesFromTheSimThenTheNetworkOfANonCdmaPhoneElseUs() {
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setSimCountryIso("DE");
        phone.setNetworkCountryIso("FR");
        // When a SIM country is set it wins over the network country, and the result is
        // lower-case: "DE" becomes "de".
        assertEquals("de", AppGlobal.getUserCountry(context));

        phone.setSimCountryIso("");
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // An empty SIM country on a GSM phone falls back to the network country, "fr".
        assertEquals("fr", AppGlobal.getUserCountry(context));

        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        // On a CDMA phone the network country is not used, so the result falls back to "us".
        assertEquals("us", AppGlobal.getUserCountry(context));
    }

    @Test
    public void notLoggedInUntilATokenIsStored() {
        assertTrue(AppGlobal.IsNotLoggedIn(context));
        // Writes the preferences file name and key that AppPrefs reads; commit writes
        // synchronously, so the check on the next line sees the token.
        context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putString("OAuthToken", "abc").commit();
        assertFalse(AppGlobal.IsNotLoggedIn(context));
    }
}
