package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdListener. The ad service is not rebuilt, so only
 * onAdFailedToLoad is ever told.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    /** The user left the app through an ad. */
    public void onAdLeftApplication() {
    }
}
