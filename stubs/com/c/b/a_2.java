package com.c.b;

import android.os.Handler;
import android.os.Looper;

import com.c.d.a.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the casting library's device under its shrunk name. A TV is a device and is not
 * rebuilt: this is a TV in memory, with a name, the pairing it needs and, while connected, the
 * media it plays. Tests and the README's start make them and add them to the discovery manager.
 */
public class a_2 {
    private final String name;
    private final com.c.d.a_2.a_3 ownPairing;
    private final String code;
    private final List<b_2> listeners = new ArrayList<>();
    private final e mediaPlayer = new e(this);
    private com.c.d.a_2.a_3 pairing;
    private boolean connected;
    private boolean pairingAsked;
    private com.c.a.a_2 playing;
    private boolean paused;

    /**
     * A TV with its name, the pairing it needs, and for a CODE pairing the code that it shows.
     */
    public a_2(String name, com.c.d.a_2.a_3 pairing, String code) {
        this.name = name;
        this.ownPairing = pairing;
        this.pairing = pairing;
        this.code = code;
    }

    /** Adds a listener. */
    public void a(b_2 listener) {
        listeners.add(listener);
    }

    /** Removes a listener. */
    public void b(b_2 listener) {
        listeners.remove(listener);
    }

    /** Sets the pairing type; null keeps the TV's own. */
    public void a(com.c.d.a_2.a_3 pairingType) {
        pairing = pairingType == null ? ownPairing : pairingType;
    }

    /**
     * Connects, or, when the discovery manager's pairing level is on and the TV needs pairing,
     * tells the listeners that pairing is required.
     */
    public void b() {
        com.c.c.b_2 manager = com.c.c.b_2.a();
        if (pairing == com.c.d.a_2.a_3.NONE || manager == null || !manager.pairingOn()) {
            connected = true;
            return;
        }
        pairingAsked = true;
        for (b_2 listener : new ArrayList<>(listeners)) {
            listener.a(this, pairing);
        }
    }

    /** The user confirms the connection on the TV, as a CONFIRMATION pairing asks. */
    public void confirm() {
        if (pairingAsked && pairing == com.c.d.a_2.a_3.CONFIRMATION) {
            pairingAsked = false;
            connected = true;
        }
    }

    /** Sends the pairing code: only the code that the TV shows connects it. */
    public void a(String pairingCode) {
        if (pairingAsked && pairing == com.c.d.a_2.a_3.CODE && code.equals(pairingCode)) {
            pairingAsked = false;
            connected = true;
        }
    }

    /** Whether it is connected. */
    public boolean d() {
        return connected;
    }

    /**
     * Disconnects; once this call has returned, the listeners that it still has then are told.
     */
    public void c() {
        connected = false;
        pairingAsked = false;
        playing = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (b_2 listener : new ArrayList<>(listeners)) {
                    listener.a(a_2.this);
                }
            }
        });
    }

    /** The capability of the given class: here its media player, else null. */
    public <T> T a(Class<T> capability) {
        return capability.isInstance(mediaPlayer) ? capability.cast(mediaPlayer) : null;
    }

    /** Plays the media. */
    public void play(com.c.a.a_2 media) {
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
    public com.c.a.a_2 playing() {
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
