// Stand-in for com.a.a.a.j, the shrunk name of Volley's toolbox entry point: j.a(context) gives
// a started request queue of the real Volley, and a(request) queues a request on it.
package com.a.a.a;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public final class j {

    private final RequestQueue queue;

    private j(RequestQueue queue) {
        this.queue = queue;
    }

    public static j a(Context context) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
        return new j(queue);
    }

    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
