package com.c.d;

/**
 * Stand-in for the casting library's device service under its shrunk name, which the app names
 * only for its pairing type a_3. The casting library is not served and a TV is not rebuilt.
 */
public final class a_2 {

    /** The pairing that a TV asks for before it connects. */
    public enum a_3 {
        /** It connects at once. */
        NONE,
        /** The user confirms the connection on the TV. */
        CONFIRMATION,
        /** The user types the code that the TV shows. */
        CODE
    }

    private a_2() {
    }
}
