/*
 * Tests the drawer activity through its real drawer fragment and toolbar. The drawer lists six
 * entries, and the toolbar button opens it. Home shows the home fragment and hides the rate and
 * share fragments. Entries 1 to 4 open web pages or the store, and entry 5 opens a share chooser.
 * A TabId extra is stored as the selected tab, and an out-of-range stored tab falls back to home.
 * Back returns to home first and then asks before exiting. Tests that depend on the static
 * LastSelectedTab set it first, because its value carries over between tests.
 */
package app.com.englishfor2day.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerActivityTest {

    private NavigationDrawerActivity start(Intent intent) {
        // setup takes the activity through create, start and resume, with the intent as its launch
        // intent.
        return Robolectric.buildActivity(NavigationDrawerActivity.class, intent).setup().get();
    }

    private ListView drawerList(NavigationDrawerActivity activity) {
        // The drawer fragment's view is the ListView it inflated, so the cast holds.
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer).getView();
    }

    private void choose(NavigationDrawerActivity activity, int position) {
        ListView list = drawerList(activity);
        // Clicks a freshly built row view; the position is also passed as the id. Then the looper
        // is run so any work the click posted happens before the asserts.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Runs everything already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the drawer's slide, which the drawing of frames would advance.
     */
    private void slide(DrawerLayout drawer) {
        // 50 steps of 20 ms give the drawer's slide up to 1 second of looper time. computeScroll
        // moves the drawer on each step, as drawing would on a device.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private String title(NavigationDrawerActivity activity) {
        return ((TextView) activity.findViewById(R.id.lbl_drawer_label)).getText().toString();
    }

    @Test
    public void toolbarOpensTheDrawerWithSixEntriesAndHomeShowsTheHomeFragment() {
        NavigationDrawerActivity.LastSelectedTab = 0;
        NavigationDrawerActivity activity = start(new Intent());
        ListView list = drawerList(activity);
        String[] labels = {"HOME", "ABOUT US", "CONTACT US", "FEEDBACK", "RATE", "SHARE"};
        // The adapter holds the labels in string-array order, so position 0 is HOME and position 5
        // is SHARE.
        assertEquals(labels.length, list.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], list.getAdapter().getItem(i));
        }

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_drawer);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The toolbar's ImageButton child is the drawer toggle's navigation button, so clicking it
        // opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        slide(drawer);
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));

        // Choosing HOME closes the drawer, and the slide below completes the close.
        choose(activity, 0);
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        FragmentManager fm = activity.getSupportFragmentManager();
        // Only the home fragment is left visible; rate and share are hidden.
        assertFalse(fm.findFragmentById(R.id.homeFragment).isHidden());
        assertTrue(fm.findFragmentById(R.id.rateFragment).isHidden());
        assertTrue(fm.findFragmentById(R.id.shareFragment).isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.homeFragment).getVisibility());
        assertEquals("HOME", title(activity));
    }

    @Test
    public void entriesOpenTheirPagesTheStoreAndTheShareChooser() {
        NavigationDrawerActivity.LastSelectedTab = 0;
        NavigationDrawerActivity activity = start(new Intent());
        // The index is position minus 1. ABOUT US and CONTACT US both open the about-us page,
        // FEEDBACK opens the feedback page, and RATE opens the store through a market URI.
        String[] pages = {"http://www.lessonsite.example/about-us", "http://www.lessonsite.example/about-us",
                "http://www.lessonsite.example/feedback", "market://details?id=app.com.englishfor2day.article"};
        // Each entry starts one ACTION_VIEW intent, and getNextStartedActivity takes them in
        // order.
        for (int position = 1; position <= 4; position++) {
            choose(activity, position);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(pages[position - 1], started.getData().toString());
        }

        // SHARE (position 5) opens a chooser wrapping a plain-text share intent.
        choose(activity, 5);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share this app.", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(" Englishfor2day | A complete solution for English learners", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=app.com.englishfor2day.article&hl=en",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void positiveTabIdBecomesTheSavedTabAndAnUnknownOneShowsHome() {
        NavigationDrawerActivity.LastSelectedTab = 0;
        // The TabId extra 2 is stored in LastSelectedTab, which then selects the CONTACT US
        // entry's page.
        NavigationDrawerActivity activity = start(new Intent().putExtra("TabId", Integer.valueOf(2)));
        assertEquals(2, NavigationDrawerActivity.LastSelectedTab);
        // Shown on create and again on resume.
        assertEquals("http://www.lessonsite.example/about-us", shadowOf(activity).getNextStartedActivity().getData().toString());
        assertEquals("http://www.lessonsite.example/about-us", shadowOf(activity).getNextStartedActivity().getData().toString());

        // 9 is outside the drawer's positions 0 to 5, so the activity resets the stored tab to 0
        // and shows home.
        NavigationDrawerActivity.LastSelectedTab = 9;
        activity = start(new Intent());
        assertEquals(0, NavigationDrawerActivity.LastSelectedTab);
        assertEquals("HOME", title(activity));
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.homeFragment).isHidden());
    }

    @Test
    public void backReturnsHomeFromAnotherTabAndAsksBeforeExitingFromHome() {
        NavigationDrawerActivity.LastSelectedTab = 0;
        NavigationDrawerActivity activity = start(new Intent().putExtra("TabId", Integer.valueOf(2)));
        // The same down event is used for every press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // From tab 2, the first back press goes to home without a dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, NavigationDrawerActivity.LastSelectedTab);
        assertNull(ShadowDialog.getLatestDialog());

        // From home, back shows the exit confirmation instead of closing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button closes the dialog and keeps the activity open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
