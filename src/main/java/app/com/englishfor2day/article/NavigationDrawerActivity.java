/*
 * The main screen: a toolbar, a navigation drawer and an array of fragment slots. Each drawer
 * position either shows the home fragment or launches an outside activity, such as a web page,
 * store rating or share chooser. The drawer calls onDrawerItemSelected, which goes to displayView;
 * displayView then either calls showFragment, which shows one slot and hides the others, or starts
 * an intent. The static LastSelectedTab is set by SplashActivity and by the incoming TabId, and
 * onResume replays it through displayView. It therefore decides what appears each time the
 * activity returns to the front. The back key opens an exit dialog on home and otherwise returns
 * to home.
 */
package app.com.englishfor2day.article;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import helpers.ui.MessageBox;

public class NavigationDrawerActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener, View.OnClickListener {
    /**
     * Must equal the number of slot indices, HOME through SHARE (0 to 5), because showFragment
     * walks the whole array.
     */
    private static final int FRAGMENT_COUNT = 6;
    EditText SearchText;
    ImageButton PlaceCancel;
    ImageButton PlaceSearch;
    public int _tabid = 0;
    private HomeFragment homeFrag;

    private static final int HOME = 0;
    private static final int ABOUT_US = 1;
    private static final int CONTACT_US = 2;
    private static final int FEEDBACK = 3;
    private static final int RATE = 4;
    private static final int SHARE = 5;


    private Toolbar mToolbar;
    private FragmentDrawer drawerFragment;

    private Fragment[] fragments = new Fragment[FRAGMENT_COUNT];
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    private long mLastClickTime = 0;
    /**
     * Static, so it outlives this activity instance within the process and can be set by
     * SplashActivity before this screen starts.
     */
    public static int  LastSelectedTab;
    String Lat;
    String Lon;

    View GooglePlacesLayout;
    LinearLayout lnrSearchBar;
    Context context;
    TextView NavTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.navigation_drawer_activity);
            getWindow().setBackgroundDrawable(null);
            mToolbar = (Toolbar) findViewById(R.id.toolbar_drawer);

            NavTitle = (TextView) findViewById(R.id.lbl_drawer_label);

            context = this;


            drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
            drawerFragment.setDrawerListener(this);




            FragmentManager fm = getSupportFragmentManager();
            // HOME through FEEDBACK all resolve to the same home fragment; only RATE and SHARE
            // look up their own.
            fragments[HOME] = fm.findFragmentById(R.id.homeFragment);
            fragments[ABOUT_US] = fm.findFragmentById(R.id.homeFragment);
            fragments[CONTACT_US] = fm.findFragmentById(R.id.homeFragment);
            fragments[FEEDBACK] = fm.findFragmentById(R.id.homeFragment);
            fragments[RATE] = fm.findFragmentById(R.id.rateFragment);
            fragments[SHARE] = fm.findFragmentById(R.id.shareFragment);

            homeFrag = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.homeFragment);


            try {
                //Get tab id from previous activity if exists
                _tabid = (Integer) getIntent().getSerializableExtra("TabId");
                if(_tabid>0){
                    LastSelectedTab=_tabid;
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
            // onResume runs after onCreate and calls displayView again with the same tab.
            displayView(LastSelectedTab,false);
        } catch (Exception ex) {
            MessageBox.Show(this, ex.getMessage());
        }
    }


    /**
     * Shows the fragment in slot FragmentIndex and hides every other fragment in a single
     * transaction. Slots that share the shown fragment are not hidden.
     * With forceResume, onResume is called directly on the shown fragment before the commit.
     */
    private void showFragment(int FragmentIndex, boolean addToBackStack, boolean forceResume) {
        try {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            for (int i = 0; i < fragments.length; i++) {

                if (i == FragmentIndex) {
                    if (forceResume) {
                        // This call is made directly on the fragment, outside the normal
                        // lifecycle, when the caller asks for a refresh.
                        fragments[i].onResume();
                    }
                    transaction.show(fragments[i]);
                } else if (fragments[i] != fragments[FragmentIndex]) {
                    transaction.hide(fragments[i]);
                }
            }

            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        } catch (Exception ex) {
            MessageBox.Show(this, ex.getMessage());
            Log.v("error", "error mainpaing onresume: " + ex.getMessage());
        }
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        // forceResume is true here, so choosing home from the drawer calls the home fragment's
        // onResume before the transaction commits.
        displayView(position,true);

    }

    private void createAndShowAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The task is moved to the background first and this activity is then
                        // finished, so the app leaves the screen and does not return to this
                        // instance.
                        moveTaskToBack(true);
                        finish();
                    }
                });

        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {


        // On home, the exit dialog appears whether or not homeFrag was found. On any other tab,
        // back returns to home without leaving the app.
        if(LastSelectedTab==HOME){
            if(homeFrag!=null){
                createAndShowAlertDialog();
            }else{
                createAndShowAlertDialog();
            }
        } else {
                displayView(HOME,false);
            }
        }
        return false;
    }

    /**
     * position is a drawer index. Cases that start another activity reset LastSelectedTab to HOME,
     * so the next resume shows home.
     */
    private void displayView(int position,boolean forceResume) {
        switch (position) {

            case HOME:
                NavTitle.setText("HOME");
                showFragment(HOME, false, forceResume);
                LastSelectedTab = position;
                break;

            case ABOUT_US:
                try {
                    Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.lessonsite.example/about-us"));
                    startActivity(myWebLink);
                } catch (ActivityNotFoundException ex) {
                }
                // Set to HOME so that onResume, which runs when the user comes back from the
                // browser, shows home again.
                LastSelectedTab = HOME;
                break;
            case CONTACT_US:
                // Unlike the cases around it, this leaves LastSelectedTab unchanged.
                try {
                    Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.lessonsite.example/about-us"));
                    startActivity(myWebLink);
                } catch (ActivityNotFoundException ex) {
                }
                break;

            case FEEDBACK:
                try {
                    Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.lessonsite.example/feedback"));
                    startActivity(myWebLink);
                } catch (ActivityNotFoundException ex) {
                }
                LastSelectedTab = HOME;
                break;
            case RATE:
                // Tries the store app's market: URI first. If no activity can handle it, the catch
                // opens the store's web page for the same package id.
                final Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
                final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // These flags keep the store screen out of the history and open it as its own
                // document task.
                rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rateAppIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                LastSelectedTab = HOME;
                break;
            case SHARE:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, " Englishfor2day | A complete solution for English learners");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en");
                // The chooser lets the user pick a sharing app, which receives the subject and
                // text as standard extras.
                startActivity(Intent.createChooser(shareIntent, "Share this app."));
                LastSelectedTab = HOME;
                break;
            // Any position outside 0 to 5 falls back to showing home without forcing a resume.
            default:
                NavTitle.setText("HOME");
                showFragment(HOME, false, false);
                LastSelectedTab = HOME;
                break;
        }
        // Runs for every case, including the ones that only start another activity.
        NavTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Exceptions here are only logged, while onCreate shows them in a message box.
            displayView(LastSelectedTab, false);
        } catch (Exception ex) {
            Log.v("error", "error mainpaing onresume: " + ex.getMessage());
        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }


    /**
     * Ignores a click that comes less than 1000 ms after the last accepted one. For example, after
     * a click accepted at 5000 ms, a click at 5600 ms returns early without updating
     * mLastClickTime, and a click at 6100 ms is accepted.
     */
    @Override
    public void onClick(View view) {
        //Prevent fast click caused by bouncing effect
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }
}
