package com.afollestad.easyvideoplayer;

import android.net.Uri;

/**
 * Stand-in for the video player library's callback, under the shrunk member names that the app
 * implements. EasyVideoPlayer tells it what the framework's VideoView does.
 */
public interface EasyVideoCallback {
    /** Playback started. */
    void a(EasyVideoPlayer player);

    /** Playback paused. */
    void b(EasyVideoPlayer player);

    /** A source is being prepared. */
    void c(EasyVideoPlayer player);

    /** The source is prepared. */
    void d(EasyVideoPlayer player);

    /** Playback completed. */
    void e(EasyVideoPlayer player);

    /** The video frame was tapped. */
    void f(EasyVideoPlayer player);

    /** Retry. */
    void a(EasyVideoPlayer player, Uri source);

    /** Submit. */
    void b(EasyVideoPlayer player, Uri source);

    void onError(EasyVideoPlayer player, Exception e);

    void onBuffering(int percent);

    /** The player's back control. */
    void c();

    /** The player's next control. */
    void B_();

    /** The player's previous control. */
    void C_();
}
