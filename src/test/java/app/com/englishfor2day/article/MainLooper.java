package app.com.englishfor2day.article;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Lets a feed request's background thread finish and its result reach the main looper.
 */
final class MainLooper {

    /**
     * Runs the main looper until the condition holds or the time is up; returns the condition.
     */
    static boolean idleUntil(long millis, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call() || System.currentTimeMillis() > end) {
                return condition.call();
            }
            Thread.sleep(20);
        }
    }
}
