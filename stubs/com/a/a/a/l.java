package com.a.a.a;

import com.a.a.o;
import com.a.a.t;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/**
 * Stand-in for the request library's string request under its shrunk name: Volley's StringRequest,
 * with its callbacks passed on to the shrunk listeners.
 */
public class l extends StringRequest {

    public l(int method, String url, final o.b_2<String> listener, final o.a_2 errorListener) {
        super(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.a(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(new t(error));
            }
        });
    }
}
