/*
 * Wraps the Mobile Ads SDK for the activities: the constructor starts the SDK and builds one
 * AdRequest that every later load reuses. createBanner loads that request into an AdView, while
 * createGecis, GecisGoster and GecisTekrarYukle drive a single interstitial kept in a static
 * field. createGecis has to run before any interstitial method, since each of them dereferences
 * that field.
 */
package com.LordaTia.WorldCupSirenHorn;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdManager {

    private Context context;
    private AdRequest adRequest;

    private static final String TAG = "AdManager";

    private static String AD_UNIT_ID;
    private static String testDeviceId;

    /**
     * Static, so every AdManager in the process shares it; a later createGecis replaces the ad
     * that earlier instances would show.
     */
    private static InterstitialAd gecis;

    public AdManager(Context context){

        this.context = context;

        MobileAds.initialize(this.context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        testDeviceId = context.getString(R.string.TestDevice_ID);

        // Built once and reused for the banner, the first interstitial load and each reload after
        // the ad closes.
        adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(testDeviceId)
                .build();
    }

    public void createGecis() {

        AD_UNIT_ID = context.getResources().getString(R.string.Gecis_AD_UNIT_ID);

        gecis = new InterstitialAd(context);
        gecis.setAdUnitId(AD_UNIT_ID);
        gecis.loadAd(adRequest);
    }

    public void createBanner(AdView adView) {

        adView.loadAd(adRequest);
    }

    public void ShowGecis() {

        // setAdListener keeps only one listener, so this and GecisTekrarYukle replace each other;
        // whichever ran last decides what happens on load and close.
        gecis.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                GecisGoster();
            }
        });
    }

    public void GecisGoster() {

        if (gecis.isLoaded()) {
            gecis.show();
            Log.d(TAG, "ShowGecis: Reklam Gösteriliyor.");
        } else {
            Log.d(TAG, "ShowGecis: Reklam Yüklenmedi");
        }
    }

    public void GecisTekrarYukle() {

        gecis.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                gecis.loadAd(adRequest);
            }
        });
    }
}
