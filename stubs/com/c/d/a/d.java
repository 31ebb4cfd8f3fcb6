package com.c.d.a;

import com.c.b.a_2;

/**
 * Stand-in for the casting library's media control under its shrunk name: it controls what a
 * stand-in TV plays.
 */
public class d {
    private final a_2 device;

    public d(a_2 device) {
        this.device = device;
    }

    /** Resumes playback on the TV. */
    public void a(f listener) {
        device.resume();
    }
}
