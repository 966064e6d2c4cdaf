// Stand-in for Google Mobile Ads, which is not served here: only what this app calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** Test devices only matter to the real service; this stand-in serves every request alike. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
