package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdRequest: the request of c_2 under its full name.
 */
public class AdRequest extends c_2 {

    public static class Builder extends c_2.a_2 {
        @Override
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
