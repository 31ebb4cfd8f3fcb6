/*
 * Playback goes through a framework VideoView. The callback only ever gets onPreparing,
 * onPrepared, onStarted, onCompletion, onError, onClickVideoFrame and the Back, Previous and Next
 * presses. Unlike the library's player, this one has no pause() or seekTo().
 */
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Stand-in for the video player library's view, which is not served: a FrameLayout that hands
 * playback on to the framework's VideoView, with a label and the controls Back, Previous and
 * Next. It tells its EasyVideoCallback what the VideoView and the controls do.
 */
public class EasyVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView label;
    private final LinearLayout controls;
    private EasyVideoCallback callback;
    private boolean autoPlay;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        controls = new LinearLayout(context);
        // The controls start hidden and appear only through showControls; unlike the library's
        // player, this one has no hideControls.
        controls.setVisibility(GONE);
        addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        addControl("Back", new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickBack();
            }
        });
        addControl("Previous", new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickPrevious();
            }
        });
        addControl("Next", new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickNext();
            }
        });
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickVideoFrame(EasyVideoPlayer.this);
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                callback.onPrepared(EasyVideoPlayer.this);
                if (autoPlay && !videoView.isPlaying()) {
                    start();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                callback.onCompletion(EasyVideoPlayer.this);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                callback.onError(EasyVideoPlayer.this, new Exception("playback error " + what + ", " + extra));
                return true;
            }
        });
    }

    private void addControl(String word, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(word);
        button.setOnClickListener(listener);
        controls.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    /** The text shown on the player. */
    public void setCustomLabelText(CharSequence text) {
        label.setText(text);
    }

    /** Tells the callback that the source is being prepared, then loads it into the VideoView. */
    public void setSource(Uri source) {
        callback.onPreparing(this);
        videoView.setVideoURI(source);
    }

    /** Sets whether a prepared source starts by itself. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Starts playback. */
    public void start() {
        videoView.start();
        callback.onStarted(this);
    }

    public void showControls() {
        controls.setVisibility(VISIBLE);
    }
}
