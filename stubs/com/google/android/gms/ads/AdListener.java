// Stand-in for Google Mobile Ads, which is not served here: only what this app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
