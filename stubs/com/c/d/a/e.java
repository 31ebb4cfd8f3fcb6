package com.c.d.a;

/**
 * Stand-in for the casting library's media player capability under its shrunk name: it plays
 * media on a stand-in TV.
 */
public class e {
    private final com.c.b.a_2 device;

    public e(com.c.b.a_2 device) {
        this.device = device;
    }

    /** Tells how a launch went. */
    public interface a_2 {
        /** The media plays, under the launch session, controlled by the media control. */
        void a(com.c.d.d.a_2 session, d control);

        /** The launch failed. */
        void a(com.c.d.b.a_2 error);
    }

    /** Plays the media on the TV if it is connected, and tells the listener how it went. */
    public void a(com.c.a.a_2 media, boolean loop, e.a_2 listener) {
        if (!device.d()) {
            listener.a(new com.c.d.b.a_2("the TV " + device + " is not connected"));
            return;
        }
        device.play(media);
        listener.a(new com.c.d.d.a_2(device), new d(device));
    }
}
