/*
 * Plays one channel from the shared PlayerState.channels list in a full-screen EasyVideoPlayer and
 * lets the user switch channels from a list, a grid, or the player's next and previous buttons.
 * onCreate chooses the starting index from the intent, builds parallel title and thumbnail lists
 * in channel order and wires every listener. The click handlers, onClickNext and onClickPrevious
 * all move the shared currentIndex and show progressFrame, and onPrepared hides it once the new
 * source is ready. Channel picks count toward reloading an interstitial ad. Orientation changes
 * switch the player between filling the window and its saved portrait size.
 */
package com.brivetor.m3u.player.cast.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brivetor.m3u.player.cast.R;
import com.brivetor.m3u.player.cast.model.Channel;
import com.brivetor.m3u.player.cast.model.PlayerState;
import com.brivetor.m3u.player.cast.adapter.GridItemAdapter;
import com.brivetor.m3u.player.cast.adapter.ListItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class Player extends AppCompatActivity implements EasyVideoCallback {

    /**
     * Channel picks from the list and the grid together since onCreate. Both listeners add to it,
     * so three list taps and two grid taps reach 5 and request a new ad.
     */
    int adClickCount;
    private EasyVideoPlayer videoPlayer;
    private FrameLayout progressFrame;
    private int videoWidth, videoHeight;
    /**
     * Index into PlayerState.channels of the playing channel. It is set from the intent and the
     * title match in onCreate, then moved by the click handlers and by next and previous.
     */
    int currentIndex;
    /**
     * Entry i here and in names both come from channel i, so an adapter position is also a channel
     * index.
     */
    private List<String> thumbnails;
    ListView channelList;
    List <String> names;
    GridView gridView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adClickCount = 0;

        // Full screen and screen-on hold for the whole activity, not only while a video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_player);

        final FloatingActionButton gridToggle = findViewById(R.id.fab);
        final FloatingActionButton listToggle = findViewById(R.id.fab1);

        channelList = findViewById(R.id.listview);
        channelList.setFastScrollEnabled(true);
        gridView = findViewById(R.id.gridview);
        videoPlayer = findViewById(R.id.player);
        // The portrait size that onConfigurationChanged gives back after landscape.
        videoWidth = videoPlayer.getLayoutParams().width;
        videoHeight = videoPlayer.getLayoutParams().height;
        progressFrame = findViewById(R.id.progress_frame);
        progressFrame.setVisibility(View.GONE);

        assert videoPlayer != null;
        // Routes player events to the callback methods below; without it onPrepared would never
        // hide the progress frame.
        videoPlayer.setCallback(this);

        Intent intent = getIntent();
        final String name = intent.getStringExtra("name");
        Log.e("name", "" +  name);
        videoPlayer.setCustomLabelText(name);
        videoPlayer.setAutoPlay(true);
        final List<Channel> chan = PlayerState.channels;
        // With no "position" extra this falls back to the first channel.
        currentIndex = intent.getIntExtra("position", 0);
        Log.e("positionn", "" + currentIndex);

        Log.e("channel", ""+ chan.size());
        names = new ArrayList<>();
        thumbnails = new ArrayList<>();
        // Titles and thumbnails are added in channel order and nothing is skipped, so list row i,
        // grid cell i and channel i all line up.
        for(int i = 0; i < chan.size(); i++){

            String title = chan.get(i).getTitle();
            Log.e("ss", "" + chan.get(i).getTitle());
                String thumb = chan.get(i).getImageUrl();
                thumbnails.add(thumb);
                names.add(title);

        }

        // Select the channel whose title matches the passed name
        for(int i = 0; i <= names.size(); i++){
            try {
                if (names.get(i).equals(name)) {
                    currentIndex = i;


                }
            }catch(Exception e){
                Log.e("Exception", ""+e);
            }
        }



        // With autoplay on, playback starts on its own once the player reports it is prepared.
        videoPlayer.setSource(Uri.parse(chan.get(currentIndex).getUrl()));



        // The list is the view shown first; the grid gets its adapter only when the grid toggle is
        // tapped.
        ListItemAdapter mAdapter = new ListItemAdapter(this, names, thumbnails);
        Log.e("ssss", ""+ channelList);
        channelList.setAdapter(mAdapter);


        // One ad is requested at start. Its listener methods are empty, so closing it leaves the
        // player as it was.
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

            }


            @Override
            public void onAdLeftApplication() {

            }
        });

        // The row index is used directly as the channel index; this holds because names was built
        // in channel order.
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Channel> chan = PlayerState.channels;
                // The progress frame stays visible until onPrepared hides it.
                progressFrame.setVisibility(View.VISIBLE);
                videoPlayer.setSource(Uri.parse(chan.get(i).getUrl()));
                currentIndex = i;



                adClickCount = adClickCount + 1;
                // Only the exact fifth pick requests a new ad. Picks 1 to 4 and 6 onward request
                // none.
                if (adClickCount == 5){
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitialAd.loadAd(adRequest);
                }



                // An ad shows on any pick when one is loaded, not only on the fifth, so the ad
                // requested in onCreate can show on the first pick.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });



        // Same steps as the list listener, sharing currentIndex and adClickCount with it.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Channel> chan = PlayerState.channels;
                progressFrame.setVisibility(View.VISIBLE);
                videoPlayer.setSource(Uri.parse(chan.get(i).getUrl()));
                currentIndex = i;


                adClickCount = adClickCount + 1;
                if (adClickCount == 5){
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitialAd.loadAd(adRequest);
                }



                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

    // Switches to the list: this button hides, the grid button shows, and a fresh adapter is set
    // on each tap.
    listToggle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            listToggle.setVisibility(View.GONE);
            gridToggle.setVisibility(View.VISIBLE);

            gridView.setVisibility(View.GONE);
            channelList.setVisibility(View.VISIBLE);


            ListItemAdapter mAdapter = new ListItemAdapter(Player.this, names, thumbnails);
            Log.e("ssss", "" + channelList);
            channelList.setAdapter(mAdapter);



        }
    });
        // Switches to the grid, mirroring the list toggle; a new GridItemAdapter is built on every
        // tap.
        gridToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gridToggle.setVisibility(View.GONE);
                listToggle.setVisibility(View.VISIBLE);



                gridView.setVisibility(View.VISIBLE);
                channelList.setVisibility(View.GONE);

                GridItemAdapter mAdapter = new GridItemAdapter(Player.this, names, thumbnails);
                Log.e("ssss", "" + channelList);
                gridView.setAdapter(mAdapter);


            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape lets the player fill its parent in full screen. Portrait restores the size
        // saved in onCreate, centred, with full screen forced off. Any other orientation value
        // changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            videoPlayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoWidth, videoHeight);
            params.gravity = Gravity.CENTER;
            videoPlayer.setLayoutParams(params);
        }
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    /**
     * Controls appear while a new source loads, so the user can still skip channels.
     */
    @Override
    public void onPreparing(EasyVideoPlayer player) {
        player.showControls();
    }

    /**
     * Starts playback and hides the progress frame that a channel switch made visible.
     */
    @Override
    public void onPrepared(EasyVideoPlayer player) {
        player.setAutoPlay(true);
        player.start();
        progressFrame.setVisibility(View.GONE);
    }

    /**
     * When a stream ends, the activity closes instead of moving to the next channel.
     */
    @Override
    public void onCompletion(EasyVideoPlayer player) {
        finish();
    }

    @Override
    public void onClickVideoFrame(EasyVideoPlayer player) {

    }

    @Override
    public void onBuffering(int position) {

    }

    @Override
    public void onClickBack() {
        onBackPressed();
    }

    /**
     * Example with 3 channels: at index 1 this plays channel 2 and sets currentIndex to 2; at
     * index 2 it returns early.
     */
    @Override
    public void onClickNext() {
        List<Channel> chan = PlayerState.channels;
        // On the last channel there is no next one: it keeps playing.
        if (currentIndex + 1 >= chan.size()) return;
        progressFrame.setVisibility(View.VISIBLE);
        // The index moves only after the source is set, so a failed guard leaves both unchanged.
        videoPlayer.setSource(Uri.parse(chan.get(currentIndex+1).getUrl()));
        currentIndex++;
    }

    @Override
    public void onClickPrevious() {
        List<Channel> chan = PlayerState.channels;
        // On the first channel there is no previous one: it keeps playing.
        if (currentIndex <= 0) return;
        progressFrame.setVisibility(View.VISIBLE);
        videoPlayer.setSource(Uri.parse(chan.get(currentIndex-1).getUrl()));
        currentIndex--;
    }
}
