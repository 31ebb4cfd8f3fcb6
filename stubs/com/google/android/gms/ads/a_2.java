package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad listener under its shrunk name (AdListener is the same listener
 * under its full name). The ad service is not rebuilt, so only a(int), the failed load, is told.
 */
public class a_2 {
    /** No ad: nothing was there to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** An ad loaded. */
    public void a() {
    }

    /** The ad failed to load, with its error code. */
    public void a(int errorCode) {
    }

    /** An ad opened. */
    public void b() {
    }

    /** An ad closed. */
    public void c() {
    }

    /** The user left the app through an ad. */
    public void d() {
    }
}
