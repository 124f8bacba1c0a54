package app.com.englishfor2day.article;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Lets a feed request's background thread finish and its result reach the main looper.
 */
final class MainLooper {

    /**
     * Runs the main looper until the grid's adapter is no longer the given one, or the time is up;
     * returns whether it changed.
     */
    static boolean idleUntilNewAdapter(GridView grid, ListAdapter old, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (grid.getAdapter() != old || System.currentTimeMillis() > end) {
                return grid.getAdapter() != old;
            }
            Thread.sleep(20);
        }
    }
}
