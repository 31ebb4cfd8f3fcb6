package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's InterstitialAd: the ad of g under its full names.
 */
public class InterstitialAd extends g {

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }
}
