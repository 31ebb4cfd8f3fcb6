/*
 * Splash screen that starts crash reporting, mobile ads and push notifications, and begins loading
 * an interstitial ad. After a four-second delay launchTask shows the ad if it has loaded, or else
 * opens Permission and finishes at once. When a shown ad is closed, its listener opens Permission
 * instead. onDestroy removes the pending task so it cannot fire later.
 */
package com.brivetor.m3u.player.cast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.brivetor.m3u.player.cast.R;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class Splash extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting starts before the layout is set, so failures during the rest of onCreate
        // are reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        handler = new Handler();

        // The delay is posted before the ad request, giving the ad about 4000 ms to load.
        handler.postDelayed(launchTask, 4 * 1000);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // This is the path to Permission when launchTask showed the ad rather than moving
                // on itself.
                Intent i = new Intent(Splash.this, Permission.class);
                startActivity(i);

                finish();
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A Splash that was left opens nothing later.
        handler.removeCallbacks(launchTask);
    }

    // Shows the interstitial if it is ready, otherwise goes straight on
    private Runnable launchTask = new Runnable() {
        @Override
        public void run() {
            // An ad that is not ready by the time the delay ends is skipped; nothing waits longer
            // for it.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {

                Intent i = new Intent(Splash.this, Permission.class);
                startActivity(i);

                finish();
            }
        }
    };
}
