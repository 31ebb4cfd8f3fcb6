package com.a.a;

/**
 * Stand-in for the request library's error under its shrunk name: it carries Volley's error.
 */
public class t extends Exception {

    public t(Throwable cause) {
        super(cause);
    }
}
