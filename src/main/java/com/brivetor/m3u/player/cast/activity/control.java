/*
 * Remote-control screen that casts a channel from PlayerState.channels, through Connect SDK, to
 * the device held in PlayerState.castContext, showing its thumbnail and title. onCreate casts the
 * starting channel if Wi-Fi is connected, then wires play, next, previous and stop. Each button
 * checks Wi-Fi first; without it, the button clears the shared cast context and shows a dialog
 * that leads to Devicelist. playVideo stores the LaunchSession and MediaControl when a launch
 * succeeds, and play and stop use them. position tracks the channel on screen, and a banner ad
 * plus an interstitial shown on the sixth channel step run alongside.
 */
package com.brivetor.m3u.player.cast.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brivetor.m3u.player.cast.R;
import com.brivetor.m3u.player.cast.model.Channel;
import com.brivetor.m3u.player.cast.model.PlayerState;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class control extends AppCompatActivity {
    /**
     * Within this class it is only ever set, to -1, by resetPlayback.
     */
    public long startTime;
    public final int oneSecondMillis = (int) TimeUnit.SECONDS.toMillis(1);
    /**
     * Index into PlayerState.channels of the channel shown and cast. next and previous move it
     * after they request the cast.
     */
    int position;
    private String currentUrl = "";
        private Timer timer;
        /**
         * Set when a launch succeeds; stop closes it, and resetPlayback clears it.
         */
        private LaunchSession session;
    /**
     * Null until the first launch succeeds; the play button does nothing while it is null.
     */
    private MediaControl mediaControl = null;
    private ResponseListener listener = null;
    private InterstitialAd interstitialAd;
    /**
     * Counts next and previous steps together. The interstitial can show only when the count is
     * exactly 6.
     */
    int adClickCount;
    boolean isPaused = false;
    boolean isStopped = false;

    /**
     * Casts url as an HLS stream with the given title. The request is asynchronous: success stores
     * the session and control, and failure resets the playback state. If no device capability is
     * found, the method returns without casting.
     */
    private void playVideo(String url, String title) {
        currentUrl = url;
        Log.e("urlplayvideo", ""+url);

        // The URL is trimmed because surrounding whitespace would be sent to the device as part of
        // the address.
        MediaInfo mediaInfo = new MediaInfo.Builder(url.trim(), "video/hls")
                .setTitle(title)
                .setDescription("Blender Open Movie Project")
                .build();
        // Re-read on every call, so a context cleared by the Wi-Fi checks is seen by the next
        // call. A null context leaves mediaClient null, and then nothing is cast.
        castContext = PlayerState.castContext;
        mediaClient = castContext == null ? null : castContext.getCapability(MediaPlayer.class);
        if (mediaClient == null) return;


        mediaClient.playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(LaunchSession launchSession, MediaControl launchControl) {
                session = launchSession;
                mediaControl = launchControl;
            }

            @Override
            public void onError(ServiceCommandError error) {
                Log.e("Error", "Error playing Albumvideoactivity", error);
                resetPlayback();
            }
        });
    }
/**
 * Refreshed from castContext on every playVideo call; stop needs it to be non-null.
 */
private MediaPlayer mediaClient;
private ConnectableDevice castContext;
private AdView adView;
private List <String> names, thumbnails;

    /**
     * Does nothing unless a session exists. Otherwise it clears the session and timer, sets
     * startTime to -1 and resets both flags.
     */
    private void resetPlayback() {
        if (session != null) {
            session = null;

            startTime = -1;
            cancelTimer();
            isPaused= false;
            isStopped = false;
        }
    }
    /**
     * Cancels and clears the timer; a second call returns at once because timer is then null.
     */
    private void cancelTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
    }
    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so "Connect Now", which
     * opens Devicelist, is its only button.
     */
    public void showDeviceNotConnectedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(control.this);
        builder.setMessage("Device not Connected").setCancelable(false)
                .setPositiveButton("Connect Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent i = new Intent(control.this, Devicelist.class);
                        startActivity(i);
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adClickCount = 0;
        setContentView(R.layout.activity_control);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent myIntent= getIntent();
        // Defaults to the first channel when the intent has no "position" extra.
        position= myIntent.getIntExtra("position", 0);
        List<Channel> chan = PlayerState.channels;
        names = new ArrayList<>();
        thumbnails = new ArrayList<>();
        final ImageView thumb = findViewById(R.id.vid);
        final ImageView play = findViewById(R.id.play);
        final ImageView forward = findViewById(R.id.fastforward);
        final ImageView backward= findViewById(R.id.backforward);
        final ImageView stop= findViewById(R.id.stop);
        final TextView vidname = findViewById(R.id.vidname);
        vidname.setText(chan.get(position).getTitle());
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The banner loads once per screen and is independent of the interstitial.
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(control.this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(interstitialRequest);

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

            // A fresh ad is requested after every close.
            @Override
            public void onAdClosed() {

                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                interstitialAd.loadAd(adRequest);

            }


            @Override
            public void onAdLeftApplication() {

            }
        });





        Glide.with(this)
                .load(chan.get(position).getImageUrl())
                .placeholder(R.drawable.grid_thumb)
                .into(thumb);
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Casting is only started while Wi-Fi is connected
        if (wifi.isConnected()){
            playVideo(chan.get(position).getUrl(), chan.get(position).getTitle());
            Log.e("urrl", "" + chan.get(position).getUrl());
        }

        // Resumes playback on the device through the stored MediaControl. Without Wi-Fi it clears
        // the cast context, so later playVideo calls find no device until one is chosen again.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


                if (wifi.isConnected()) {

                    // Until a cast has started there is nothing to resume.
                    if (mediaControl != null) {
                        mediaControl.play(null);
                    }

                }else {
                    PlayerState.castContext = null;
                    showDeviceNotConnectedDialog();

                }

            }
        });

        // Example with 5 channels at position 2: shows and casts channel 3, then sets position to
        // 3. At position 4 it returns before changing anything.
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


                if (wifi.isConnected()) {
                    List<Channel> chan = PlayerState.channels;
                    // The last channel has no next one.
                    if (position + 1 >= chan.size()) return;
                    Glide.with(control.this)
                            .load(chan.get(position + 1).getImageUrl())
                            .placeholder(R.drawable.grid_thumb)
                            .into(thumb);
                    vidname.setText(chan.get(position + 1).getTitle());
                    playVideo(chan.get(position + 1).getUrl(), chan.get(position + 1).getTitle());
                    Log.e("urrrl", "" + chan.get(position + 1).getUrl());
                    // Position moves as soon as the cast is requested, before the device answers,
                    // so the screen shows the new channel even if the launch fails.
                    position= position+1;

                    adClickCount = adClickCount + 1;
                    if (adClickCount == 6) {


                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                } else {
                      PlayerState.castContext = null;
                    showDeviceNotConnectedDialog();

                }

            }
        });

        // Mirrors the forward button one step back, sharing position and adClickCount with it.
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


                if (wifi.isConnected()) {
                    List<Channel> chan = PlayerState.channels;
                    // The first channel has no previous one.
                    if (position <= 0) return;
                    Glide.with(control.this)
                                    .load(chan.get(position - 1).getImageUrl())
                                    .placeholder(R.drawable.grid_thumb)
                                    .into(thumb);
                    vidname.setText(chan.get(position - 1).getTitle());
                    playVideo(chan.get(position - 1).getUrl(), chan.get(position - 1).getTitle());
                    Log.e("urrrl", "" + chan.get(position - 1).getUrl());
                    position =position-1;

                    adClickCount = adClickCount + 1;
                    if (adClickCount == 6) {


                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                } else {
                    PlayerState.castContext = null;
                    showDeviceNotConnectedDialog();

                }

            }
        });




       // Acts only when a device capability was found by playVideo. It closes any launched
       // session, clears the playback state and leaves the screen. With Wi-Fi but no mediaClient,
       // a tap does nothing.
       stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


                if (wifi.isConnected()) {
                    if (mediaClient != null) {
                        if (session != null) {

                            // Closed without a response listener, so the result of the close is
                            // not observed.
                            session.close(null);

                        }
                        session = null;
                        cancelTimer();
                       isPaused= false;
                        isStopped = false;

                        finish();
                    }
                } else {
                    PlayerState.castContext = null;
                    showDeviceNotConnectedDialog();

                }
            }
        });
        Log.e("positionnn", "" +  position);
    }
    /**
     * The home (up) button finishes the screen; the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }





}
