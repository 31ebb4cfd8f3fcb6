package com.c.b;

import com.c.d.a_2;

/**
 * Stand-in for the casting library's device listener under its shrunk name: what a stand-in TV
 * tells about itself.
 */
public interface b_2 {

    /** The TV disconnected. */
    void a(com.c.b.a_2 device);

    /** The TV asks for pairing of the given type before it connects. */
    void a(com.c.b.a_2 device, a_2.a_3 pairingType);
}
