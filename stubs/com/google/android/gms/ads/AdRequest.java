package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdRequest. The ad service is not rebuilt: a request never brings
 * an ad.
 */
public class AdRequest {
    /** No ad: nothing was there to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
