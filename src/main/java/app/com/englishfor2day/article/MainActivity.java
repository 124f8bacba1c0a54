/*
 * Hosts a grid and a bottom navigation bar. Selecting any of the three navigation items fetches
 * the spoken-lesson JSON feed and fills the grid with each entry's chapter title. onCreate loads
 * nothing, so the grid stays empty until an item is first selected. getData starts the request,
 * and its success callback parses the response into itemList and calls Bind.
 */
package app.com.englishfor2day.article;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import entities.Spoken;

import helpers.HttpRequest;
import helpers.events.IHttpResponse;
import helpers.jsonparse.SpokenParse;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    GridView gridView;

    List<Spoken> itemList = new ArrayList<Spoken>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = (GridView) findViewById(R.id.gv_item);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Every known item runs the same fetch. Returning true marks the item as selected;
            // returning false for any other id leaves the selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    getData();
                    return true;
                case R.id.navigation_dashboard:
                    getData();
                    return true;
                case R.id.navigation_notifications:
                    getData();
                    return true;
            }
            return false;
        }

    };


    private void getData() {
        try {
            itemList = new ArrayList<Spoken>();
            HttpRequest request = new HttpRequest(this, new IHttpResponse() {
                @Override
                public void RequestSuccess(Object result) {
                    // itemList is passed in and then replaced by the result. It was emptied when
                    // this fetch started, so the grid shows the feed only once.
                    itemList = new SpokenParse().parse((String) result, itemList);
                    Bind();
                }

                @Override
                public void RequestFailed(String error) {
                }
            });
            request.HttpGet("http://www.lessonsite.example//feed//spoken.json");
        } catch (Exception ex) {
        }
    }


    /**
     * Maps each entry to its chapter_title in list order and sets a new adapter, which replaces
     * whatever the grid showed before. An empty itemList gives an empty grid.
     */
    public void Bind() {
        List<String> titles = new ArrayList<String>();
        for (Spoken spoken : itemList) {
            titles.add(spoken.chapter_title);
        }
        gridView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }
}
