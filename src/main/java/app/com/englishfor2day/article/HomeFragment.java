/*
 * Shows a grid of article menu entries fetched from a remote JSON feed, with an optional ad banner
 * at the bottom. onCreateView inflates the layout, sets up the banner, looks up the busy panel and
 * the grid, and then calls getData. getData sends an HTTP GET; on success it parses the response
 * into itemList and calls Bind. Bind uses lnr_busy and gridview_items, which onCreateView has
 * already looked up, so the fetch starts only after those lookups. Errors during view setup or
 * request creation are shown to the user in a message box.
 */
package app.com.englishfor2day.article;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import entities.AppGlobal;
import entities.AppMenu;
import entities.AppPrefs;

import helpers.HttpRequest;
import helpers.adapters.ArticleTypeAdapter;
import helpers.events.IEvent;
import helpers.events.IHttpResponse;
import helpers.jsonparse.AppMenuParse;
import helpers.ui.MessageBox;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    ArticleTypeAdapter adapter;
    Context context;
    GridView gridview_items;
    LinearLayout lnr_busy;
    AppPrefs prefs ;

    /**
     * This list is replaced rather than appended to: getData starts a new one, and the parser's
     * return value is assigned back to this field.
     */
    List<AppMenu> itemList = new ArrayList<AppMenu>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        prefs = new AppPrefs(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        try {
            context = getActivity();

            final LinearLayout lnrBottomBar = (LinearLayout) view.findViewById(R.id.lnr_bottom_layout);
            //load bottom ad
            AdView adBottomBanner = (AdView) view.findViewById(R.id.adView_bottom);

            // AppGlobal.ShowAds decides both whether a banner request is made and whether the
            // bottom bar takes space. With GONE, the bar takes no room in the layout.
            if (AppGlobal.ShowAds) {

                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                adBottomBanner.loadAd(adRequest);
                lnrBottomBar.setVisibility(LinearLayout.VISIBLE);
            } else {
                lnrBottomBar.setVisibility(LinearLayout.GONE);
            }

            lnr_busy = (LinearLayout) view.findViewById(R.id.lnr_busy);
            gridview_items = (GridView) view.findViewById(R.id.gridview_items);
            prefs=new AppPrefs(context);


            //Hide busy spinner
            lnr_busy.setVisibility(LinearLayout.GONE);

            //load json
            getData();

        } catch (Exception ex) {
            MessageBox.Show(context, ex.getMessage());
        }
        return view;
    }


    private void getData() {
        try {


            // Each call starts with a new list, so a repeated fetch does not show the same entries
            // twice.
            itemList = new ArrayList<AppMenu>();
            HttpRequest request = new HttpRequest(context, new IHttpResponse() {
                @Override
                public void RequestSuccess(Object result) {
                    // The parse result becomes itemList, which Bind then gives to the adapter.
                    itemList = new AppMenuParse().parse((String) result, itemList);
                    Bind();
                }

                @Override
                public void RequestFailed(String error) {
                }
            });
            request.HttpGet("http://www.lessonsite.example/feed/article/menu.json");
        } catch (Exception ex) {
            MessageBox.Show(context, ex.getMessage());
        }
    }


    /**
     * Builds a new adapter over the current itemList on every call instead of updating an old one.
     * It then hides the busy panel and makes the grid visible.
     */
    public void Bind() {
        adapter = new ArticleTypeAdapter(context, itemList, new IEvent() {
            @Override
            public void onClick(Object instance) {
                AppMenu menu = (AppMenu) instance;
            }
        });

        lnr_busy.setVisibility(LinearLayout.GONE);
        gridview_items.setAdapter(adapter);
        gridview_items.setVisibility(LinearLayout.VISIBLE);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
