package com.c.c;

import android.content.Context;

import com.c.b.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the casting library's discovery manager under its shrunk name. The library is not
 * served and a TV is a device that is not rebuilt: this manager looks on no network, and once
 * started it finds the stand-in TVs added to it with addDevice (no TV is built in). One manager
 * serves each application.
 */
public final class b_2 {

    /** Whether a TV that needs pairing asks for it before it connects. */
    public enum a_2 {
        OFF,
        ON
    }

    private static b_2 instance;

    private final Context application;
    private final List<com.c.b.a_2> devices = new ArrayList<>();
    private a_2 pairingLevel = a_2.OFF;
    private boolean started;

    private b_2(Context application) {
        this.application = application;
    }

    /** Sets the manager up for the context's application. */
    public static synchronized void a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new b_2(application);
        }
    }

    /** The manager that a(Context) set up. */
    public static b_2 a() {
        return instance;
    }

    /** Registers the kinds of device to look for: the stand-in knows one kind, its added TVs. */
    public void c() {
    }

    /** Sets the pairing level. */
    public void a(a_2 pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    /** Starts discovery. */
    public void d() {
        started = true;
    }

    /** Whether a TV that needs pairing asks for it. */
    public boolean pairingOn() {
        return pairingLevel == a_2.ON;
    }

    /** Adds a stand-in TV for discovery to find. */
    public void addDevice(com.c.b.a_2 device) {
        devices.add(device);
    }

    /** The TVs found: the added ones, once discovery has started. */
    public List<com.c.b.a_2> devices() {
        return started ? new ArrayList<>(devices) : new ArrayList<com.c.b.a_2>();
    }
}
