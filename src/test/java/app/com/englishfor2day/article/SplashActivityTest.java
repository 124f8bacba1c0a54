/*
 * Checks that the splash window is full-screen and that, once 500 ms of looper time has passed,
 * the splash starts the drawer activity, finishes, and resets LastSelectedTab to 0.
 */
package app.com.englishfor2day.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void afterHalfASecondOpensTheDrawerScreenOnHomeAndFinishes() {
        // A non-zero starting value, so the reset to 0 can be seen.
        NavigationDrawerActivity.LastSelectedTab = 3;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A non-zero bitwise AND means the FLAG_FULLSCREEN bit is set on the window.
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Moves the looper clock forward 500 ms and runs any delayed work that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationDrawerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(0, NavigationDrawerActivity.LastSelectedTab);
    }
}
