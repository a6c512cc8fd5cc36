// Stand-in for com.a.a.m, the shrunk name of Volley's Response: its listeners hand on to the
// real Volley's Response.Listener and Response.ErrorListener and, like the app's, do nothing.
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class m {

    private m() {
    }

    public static class b<T> implements Response.Listener<T> {
        @Override
        public void onResponse(T response) {
        }
    }

    public static class a implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }
}
