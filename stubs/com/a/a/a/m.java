package com.a.a.a;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Stand-in for the request library's queue factory under its shrunk name: the app's one Volley
 * RequestQueue, made anew when another application asks for it.
 */
public class m {
    private static m instance;

    private final Context application;
    private final RequestQueue queue;

    private m(Context application) {
        this.application = application;
        queue = Volley.newRequestQueue(application);
    }

    /** The queue of the context's application. */
    public static synchronized m a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            if (instance != null) {
                instance.queue.stop();
            }
            instance = new m(application);
        }
        return instance;
    }

    /** Sends the request. */
    public void a(Request<?> request) {
        queue.add(request);
    }
}
