package com.connectsdk.service.capability;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Stand-in for the casting library's MediaControl: it controls what a stand-in TV plays.
 */
public class MediaControl {
    private final ConnectableDevice device;

    public MediaControl(ConnectableDevice device) {
        this.device = device;
    }

    /** Resumes playback on the TV. */
    public void play(ResponseListener listener) {
        device.resume();
    }
}
