// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves. No ad network
// answers here, so no ad is ever loaded: isLoaded() stays false and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
