package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the casting library's ConnectableDevice. A TV is a device and is not rebuilt:
 * this is a TV in memory, with a name, the pairing it needs and, while connected, the media it
 * plays. Tests and the README's start make them and add them to the discovery manager.
 */
public class ConnectableDevice {
    private final String name;
    private final DeviceService.PairingType ownPairing;
    private final String code;
    private final List<ConnectableDeviceListener> listeners = new ArrayList<>();
    private final MediaPlayer mediaPlayer = new MediaPlayer(this);
    private DeviceService.PairingType pairing;
    private boolean connected;
    private boolean pairingAsked;
    private MediaInfo playing;
    private boolean paused;

    /**
     * A TV with its name, the pairing it needs, and for a CODE pairing the code that it shows.
     */
    public ConnectableDevice(String name, DeviceService.PairingType pairing, String code) {
        this.name = name;
        this.ownPairing = pairing;
        this.pairing = pairing;
        this.code = code;
    }

    public void addListener(ConnectableDeviceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** Sets the pairing type; null keeps the TV's own. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        pairing = pairingType == null ? ownPairing : pairingType;
    }

    /**
     * Connects, or, when the discovery manager's pairing level is on and the TV needs pairing,
     * tells the listeners that pairing is required.
     */
    public void connect() {
        DiscoveryManager manager = DiscoveryManager.getInstance();
        if (pairing == DeviceService.PairingType.NONE || manager == null || !manager.pairingOn()) {
            connected = true;
            return;
        }
        pairingAsked = true;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onPairingRequired(this, pairing);
        }
    }

    /** The user confirms the connection on the TV, as a CONFIRMATION pairing asks. */
    public void confirm() {
        if (pairingAsked && pairing == DeviceService.PairingType.CONFIRMATION) {
            pairingAsked = false;
            connected = true;
        }
    }

    /** Sends the pairing code: only the code that the TV shows connects it. */
    public void sendPairingKey(String pairingCode) {
        if (pairingAsked && pairing == DeviceService.PairingType.CODE && code.equals(pairingCode)) {
            pairingAsked = false;
            connected = true;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Disconnects; once this call has returned, the listeners that it still has then are told.
     */
    public void disconnect() {
        connected = false;
        pairingAsked = false;
        playing = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
                    listener.onDeviceDisconnected(ConnectableDevice.this);
                }
            }
        });
    }

    /** The capability of the given class: here its media player, else null. */
    public <T> T getCapability(Class<T> capability) {
        return capability.isInstance(mediaPlayer) ? capability.cast(mediaPlayer) : null;
    }

    /** Plays the media. */
    public void play(MediaInfo media) {
        playing = media;
        paused = false;
    }

    /** Pauses the media it plays, as the TV's own remote does. */
    public void pause() {
        paused = true;
    }

    /** Resumes the media it plays. */
    public void resume() {
        paused = false;
    }

    /** Stops: it plays nothing. */
    public void stop() {
        playing = null;
    }

    /** The media it plays, null when none. */
    public MediaInfo playing() {
        return playing;
    }

    /** Whether its media is paused. */
    public boolean paused() {
        return paused;
    }

    @Override
    public String toString() {
        return name;
    }
}
