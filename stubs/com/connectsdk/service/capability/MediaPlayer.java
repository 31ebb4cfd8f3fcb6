package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

/**
 * Stand-in for the casting library's MediaPlayer capability: it plays media on a stand-in TV.
 */
public class MediaPlayer {
    private final ConnectableDevice device;

    public MediaPlayer(ConnectableDevice device) {
        this.device = device;
    }

    /** Tells how a launch went. */
    public interface LaunchListener {
        /** The media plays, under the launch session, controlled by the media control. */
        void onSuccess(LaunchSession session, MediaControl control);

        void onError(ServiceCommandError error);
    }

    /** Plays the media on the TV if it is connected, and tells the listener how it went. */
    public void playMedia(MediaInfo media, boolean shouldLoop, LaunchListener listener) {
        if (!device.isConnected()) {
            listener.onError(new ServiceCommandError("the TV " + device + " is not connected"));
            return;
        }
        device.play(media);
        listener.onSuccess(new LaunchSession(device), new MediaControl(device));
    }
}
