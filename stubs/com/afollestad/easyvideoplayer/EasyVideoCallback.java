package com.afollestad.easyvideoplayer;

import android.net.Uri;

/**
 * Stand-in for the video player library's callback, which no registry serves. EasyVideoPlayer
 * tells it what the framework's VideoView and the player's Back, Next and Previous controls do.
 */
public interface EasyVideoCallback {
    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    /** A source is being prepared. */
    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onCompletion(EasyVideoPlayer player);

    void onClickVideoFrame(EasyVideoPlayer player);

    void onRetry(EasyVideoPlayer player, Uri source);

    void onSubmit(EasyVideoPlayer player, Uri source);

    void onError(EasyVideoPlayer player, Exception e);

    void onBuffering(int percent);

    void onClickBack();

    void onClickNext();

    void onClickPrevious();
}
