/*
 * Shows the labels of the nav_drawer_labels string array as a ListView, which becomes the
 * fragment's view, and tells drawerListener which row was tapped. setUp supplies the DrawerLayout
 * and this fragment's container view, and setDrawerListener supplies the listener. The click
 * handler uses all three, so both calls must come before the first tap. setUp also links the
 * toolbar's button to the drawer.
 */
package app.com.englishfor2day.article;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The navigation drawer: lists the drawer entries in position order, opens from the toolbar's
 * button and reports the chosen entry to its listener before closing.
 */
public class FragmentDrawer extends Fragment {

    private DrawerLayout mDrawerLayout;
    /**
     * The view that holds this fragment inside the DrawerLayout, looked up by id in setUp;
     * closeDrawer needs it to know which drawer to close.
     */
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // The layout's root must be a ListView for the cast to hold.
        ListView drawerList = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.nav_drawer_row,
                getResources().getStringArray(R.array.nav_drawer_labels)));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is told first and the drawer is closed afterwards, so the listener
                // runs while the drawer is still open.
                drawerListener.onDrawerItemSelected(view, position);
                mDrawerLayout.closeDrawer(containerView);
            }
        });
        return drawerList;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // The toggle puts the drawer button on the toolbar and opens or closes the drawer when it
        // is pressed; the two strings are its accessibility descriptions for the open and closed
        // states.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        // As a drawer listener, the toggle gets slide and open/close events, so its icon follows
        // the drawer.
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Sets the toggle's icon to match the drawer's current open or closed state.
        drawerToggle.syncState();
    }
}
