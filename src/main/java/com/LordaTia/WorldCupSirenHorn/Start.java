/*
 * Start screen showing a banner ad, a button that opens MainActivity, and a three-column grid of
 * apps built from AppData. prepareApps fills the adapter's list from the parallel arrays and
 * notifies the adapter once. Tapping a card runs the static click listener, which turns the card's
 * adapter position into a package name and opens its store page, falling back to the web page when
 * no app handles the market link.
 */
package com.LordaTia.WorldCupSirenHorn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Start extends Activity {

    private RecyclerView recyclerView;

    private List<Apps> appsList;
    private AppsAdapter appsAdapter;
    /**
     * Static so AppsAdapter can attach it to every card without a reference to this activity. Each
     * onCreate replaces it, and it holds that instance as context until onDestroy drops it.
     */
    static View.OnClickListener myOnClickListener;
    AdView mAdView;
    Button btnStart;
    AdManager reklam;


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        // Assigned before the adapter is created, so every card view built afterwards gets this
        // instance's listener.
        myOnClickListener = new MyOnClickListener(this);

        mAdView = findViewById(R.id.adView);

        // Only the banner is used here; createGecis is never called, so the interstitial methods
        // must not be called through this instance.
        reklam = new AdManager(this);
        reklam.createBanner(mAdView);

        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(Start.this, MainActivity.class);
                Start.this.startActivity(intent);
            }
        });


        recyclerView = findViewById(R.id.recyclerView);
        // The adapter holds this same list, so adding to it in prepareApps is what fills the grid.
        appsList = new ArrayList<>();
        appsAdapter = new AppsAdapter(this, appsList);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(appsAdapter);

        prepareApps();
    }

    private void prepareApps() {

        for (int i=0; i<AppData.appsImg.length; i++) {

            Apps apps = new Apps(AppData.appName[i], AppData.appsImg [i]);
            appsList.add(apps);
        }
        // One notify after the loop is enough, because the list starts empty and the adapter only
        // reads it when laying out.
        appsAdapter.notifyDataSetChanged();
    }

    private class MyOnClickListener implements View.OnClickListener {

        Context context;

        public MyOnClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            clickItem(v);
        }

        private void clickItem(View v) {

            // The adapter position equals the index into the AppData arrays, because prepareApps
            // adds the entries in array order.
            int selectedItemPosition = recyclerView.getChildAdapterPosition(v);

            RateApp(AppData.appLink[selectedItemPosition]);
        }

        void RateApp(String app) {

            Uri uri = Uri.parse("market://details?id=" + app);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            // A market: URI is only handled by a store app; without one, startActivity throws
            // ActivityNotFoundException, which the catch below handles.
            try {
                context.startActivity(goToMarket);
            }
            catch (ActivityNotFoundException e) {

                // no store app installed: open the store page in a browser
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app)));
            }
        }
    }

    public void onBackPressed(){

        super.onBackPressed();
        finish();
    }

    protected void onDestroy() {

        super.onDestroy();
        // Drop only this activity's own listener; a newer Start may have replaced it.
        if (myOnClickListener instanceof MyOnClickListener && ((MyOnClickListener) myOnClickListener).context == this)
            myOnClickListener = null;
    }
}
