// Stand-in for Google Mobile Ads' InterstitialAd: loading marks it loaded, and show() shows
// nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId = null;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // A shown interstitial is used up until the next loadAd.
        loaded = false;
    }
}
