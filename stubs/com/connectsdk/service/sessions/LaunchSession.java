package com.connectsdk.service.sessions;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Stand-in for the casting library's LaunchSession: the media that a stand-in TV was launched
 * with.
 */
public class LaunchSession {
    private final ConnectableDevice device;

    public LaunchSession(ConnectableDevice device) {
        this.device = device;
    }

    /** Closes the session: the TV stops. */
    public void close(ResponseListener listener) {
        device.stop();
    }
}
