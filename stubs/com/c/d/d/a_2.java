package com.c.d.d;

import com.c.d.a.f;

/**
 * Stand-in for the casting library's launch session under its shrunk name: the media that a
 * stand-in TV was launched with.
 */
public class a_2 {
    private final com.c.b.a_2 device;

    public a_2(com.c.b.a_2 device) {
        this.device = device;
    }

    /** Closes the session: the TV stops. */
    public void a(f listener) {
        device.stop();
    }
}
