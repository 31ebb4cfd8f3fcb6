package com.c.d.b;

/**
 * Stand-in for the casting library's service error under its shrunk name.
 */
public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
