package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request under its shrunk name (AdRequest is the same request
 * under its full name). The ad service is not rebuilt: a request never brings an ad.
 */
public class c_2 {

    protected c_2() {
    }

    /** Builds a request. */
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
