/*
 * Shows a full-screen splash layout, then after 500 ms opens the navigation drawer screen and
 * finishes itself.
 */
package app.com.englishfor2day.article;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import entities.AppPrefs;

import helpers.ui.MessageBox;

public class SplashActivity extends AppCompatActivity {
    AppPrefs prefs;
    LinearLayout lnrMain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.splash_activity);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            lnrMain=(LinearLayout)findViewById(R.id.lnr_splash_layout);


            // The delay in milliseconds before the drawer screen opens.
            int splashInterval = 500;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Resetting the static tab to HOME makes the drawer screen start on home,
                        // even if an earlier run in the same process left another tab stored.
                        NavigationDrawerActivity.LastSelectedTab =0;
                        Intent intent = new Intent(SplashActivity.this, NavigationDrawerActivity.class);
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so pressing back on
                        // the drawer screen does not return here.
                        finish();
                    } catch (Exception ex) {
                        MessageBox.Show(SplashActivity.this, ex.getMessage());
                    }
                }
            }, splashInterval);
        } catch (Exception ex) {
        }

    }
}
