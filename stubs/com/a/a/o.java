package com.a.a;

/**
 * Stand-in for the request library's response callbacks under their shrunk names (Volley's
 * Response.Listener and Response.ErrorListener); the requests themselves are Volley's.
 */
public class o {

    /** Gets a request's response on the main thread. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Gets a request's failure on the main thread. */
    public interface a_2 {
        void a(t error);
    }
}
