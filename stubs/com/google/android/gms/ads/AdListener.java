package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdListener: the listener of a_2 under its full name, whose failed
 * load is onAdFailedToLoad.
 */
public class AdListener extends a_2 {

    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
