// Stand-in for Google Mobile Ads, which is not served here: an interstitial that loads and closes on later
// turns of the main looper, as the service and a user closing the ad would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** The unit id only matters to the real service; this stand-in serves every unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            public void run() {
                loaded = true;
                if (adListener != null)
                    adListener.onAdLoaded();
            }
        });
    }

    /** Uses up a loaded ad; the user closes it on a later turn. */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        handler.post(new Runnable() {
            public void run() {
                if (adListener != null)
                    adListener.onAdClosed();
            }
        });
    }
}
