// Stand-in for com.a.a.a.i, the shrunk name of Volley's StringRequest: a string GET request
// of the real Volley.
package com.a.a.a;

import com.a.a.m;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class i extends StringRequest {

    public i(String url, m.b<String> listener, m.a errorListener, byte unused) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
