/*
 * Tests the bottom-navigation screen, where each bar item sends a feed request whose result
 * replaces the gv_item grid's adapter. Home and dashboard each show two entries from the stub
 * site. The server is then restarted on an empty folder, and the notifications item's failed
 * request must leave the same adapter object in place without finishing the activity.
 */
package app.com.englishfor2day.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import lessonsite.FeedServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder emptySite = new TemporaryFolder();

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Selects a bottom-bar item and waits for the grid to get a new adapter.
     */
    private boolean select(MainActivity activity, int itemId) throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.gv_item);
        // Keeping the current adapter means the wait below only succeeds on a replacement; an
        // adapter already in place doesn't count.
        ListAdapter before = grid.getAdapter();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().performIdentifierAction(itemId, 0);
        // Returns false if no new adapter arrives within 3 seconds.
        return MainLooper.idleUntilNewAdapter(grid, before, 3000);
    }

    @Test
    public void eachBarItemShowsTheSpokenFeedOnceAndAFailedRequestKeepsIt() throws Exception {
        server = FeedServer.start(new File("stubs/lessonsite/site"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gv_item);

        assertTrue(select(activity, R.id.navigation_home));
        assertEquals(2, grid.getAdapter().getCount());
        // The adapter's items are plain strings, in feed order.
        assertEquals("Greetings", grid.getAdapter().getItem(0));
        assertEquals("At the market", grid.getAdapter().getItem(1));

        assertTrue(select(activity, R.id.navigation_dashboard));
        assertEquals(2, grid.getAdapter().getCount());

        server.stop(0);
        // The new server serves an empty folder, so the next request finds no feed.
        server = FeedServer.start(emptySite.getRoot());
        ListAdapter shown = grid.getAdapter();
        assertFalse(select(activity, R.id.navigation_notifications));
        // assertSame checks identity: even a new adapter with the same content would fail here.
        assertSame(shown, grid.getAdapter());
        assertFalse(activity.isFinishing());
    }
}
