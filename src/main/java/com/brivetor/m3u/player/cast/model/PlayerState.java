package com.brivetor.m3u.player.cast.model;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared state: the channels of the loaded playlist and the TV picked for casting.
 */
public final class PlayerState {
    /** The loaded playlist's channels, empty until one loads. */
    public static List<Channel> channels = new ArrayList<>();
    /** The TV that control casts to, null when none is picked. */
    public static ConnectableDevice castContext;
    /** The TV picked for casting, null when none is. */
    public static ConnectableDevice connectedDevice;

    private PlayerState() {
    }
}
