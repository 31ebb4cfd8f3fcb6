package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the casting library's DiscoveryManager. The library is not
 * served and a TV is a device that is not rebuilt: this manager looks on no network, and once
 * started it finds the stand-in TVs added to it with addDevice (no TV is built in). One manager
 * serves each application.
 */
public final class DiscoveryManager {

    /** Whether a TV that needs pairing asks for it before it connects. */
    public enum PairingLevel {
        OFF,
        ON
    }

    private static DiscoveryManager instance;

    private final Context application;
    private final List<ConnectableDevice> devices = new ArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean started;

    private DiscoveryManager(Context application) {
        this.application = application;
    }

    /** Sets the manager up for the context's application. */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new DiscoveryManager(application);
        }
    }

    /** The manager that init set up. */
    public static DiscoveryManager getInstance() {
        return instance;
    }

    /** Registers the kinds of device to look for: the stand-in knows one kind, its added TVs. */
    public void registerDefaultDeviceTypes() {
    }

    /** Sets the pairing level. */
    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    /** Starts discovery. */
    public void start() {
        started = true;
    }

    /** Whether a TV that needs pairing asks for it. */
    public boolean pairingOn() {
        return pairingLevel == PairingLevel.ON;
    }

    /** Adds a stand-in TV for discovery to find. */
    public void addDevice(ConnectableDevice device) {
        devices.add(device);
    }

    /** The TVs found: the added ones, once discovery has started. */
    public List<ConnectableDevice> devices() {
        return started ? new ArrayList<>(devices) : new ArrayList<ConnectableDevice>();
    }
}
