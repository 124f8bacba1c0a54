/*
 * Robolectric tests of the drawer activity's home tab, run against a local feed server. The stub
 * site's menu feed fills the grid with three entries. An empty folder gives the grid no adapter
 * and leaves the activity open. Turning ads off hides the bottom bar. Each test starts its own
 * server in the shared field. tearDown stops it and puts the static ads flag back, so the next
 * test doesn't inherit either.
 */
package app.com.englishfor2day.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import entities.AppGlobal;
import entities.AppMenu;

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
public class HomeFragmentTest {

    @Rule
    public TemporaryFolder emptySite = new TemporaryFolder();

    private HttpServer server;

    @After
    public void tearDown() {
        // stop(0) closes the server without a grace period; every test assigns server, so it is
        // never null here.
        server.stop(0);
        // ShowAds is static and survives between tests, so it is reset to its default of true.
        AppGlobal.ShowAds = true;
    }

    private NavigationDrawerActivity startOnHome() {
        // LastSelectedTab is static, so it is set to 0 to make the activity open on home whatever
        // an earlier test left.
        NavigationDrawerActivity.LastSelectedTab = 0;
        return Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
    }

    @Test
    public void servedMenuFeedFillsTheGridAndATappedCellReachesTheEvent() throws Exception {
        server = FeedServer.start(new File("stubs/lessonsite/site"));
        NavigationDrawerActivity activity = startOnHome();
        GridView grid = (GridView) activity.findViewById(R.id.gridview_items);

        // With null as the old adapter, this waits up to 5 seconds for any adapter to be set,
        // which covers the background request and its posted result.
        assertTrue(MainLooper.idleUntilNewAdapter(grid, null, 5000));
        assertEquals("HOME", ((TextView) activity.findViewById(R.id.lbl_drawer_label)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.lnr_busy).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnr_bottom_layout).getVisibility());
        // The stub feed gives 3 top-level entries. The first, "Grammar", has 2 children, the first
        // of which is "Tenses".
        assertEquals(3, grid.getAdapter().getCount());
        AppMenu grammar = (AppMenu) grid.getAdapter().getItem(0);
        assertEquals(2, grammar.child.size());
        assertEquals("Tenses", grammar.child.get(0).name);

        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Grammar", ((TextView) cell).getText().toString());
        // performClick returns true only if a click listener is attached, which shows that getView
        // wired the cell to the event.
        assertTrue(cell.performClick());
    }

    @Test
    public void failedRequestLeavesTheGridAsItWas() throws Exception {
        server = FeedServer.start(emptySite.getRoot());
        NavigationDrawerActivity activity = startOnHome();
        GridView grid = (GridView) activity.findViewById(R.id.gridview_items);

        // The empty folder serves no feed, so after 1 second the grid still has no adapter and the
        // wait returns false.
        assertFalse(MainLooper.idleUntilNewAdapter(grid, null, 1000));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAdsTheBottomBarIsGone() throws Exception {
        server = FeedServer.start(emptySite.getRoot());
        // Cleared before the activity is built; tearDown sets it back.
        AppGlobal.ShowAds = false;
        NavigationDrawerActivity activity = startOnHome();

        assertEquals(View.GONE, activity.findViewById(R.id.lnr_bottom_layout).getVisibility());
    }
}
