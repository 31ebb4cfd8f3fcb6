package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's start, which is a service and not rebuilt: no ad ever loads.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /** Starts the ad service for the app id; the stand-in only notes it. */
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "ad service stand-in: no ads are served");
    }
}
