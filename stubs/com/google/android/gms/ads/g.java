package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the ad service's interstitial ad under its shrunk name (InterstitialAd is the same
 * ad under its full name). The ad service is not rebuilt: every load fails with no fill, told to
 * the listener on the main thread, an ad is never ready, and showing one shows nothing.
 */
public class g {
    private String adUnitId;
    private a_2 listener;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: the listener learns that none came. */
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(a_2.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is ready to show: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad if one is ready; none ever is. */
    public void b() {
        Log.i("InterstitialAd", "no ad to show for " + adUnitId);
    }
}
