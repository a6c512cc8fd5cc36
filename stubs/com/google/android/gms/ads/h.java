// Stand-in for the ads service's interstitial ad (com.google.android.gms.ads.h), an outside
// service: a request fills at once with a blank ad, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {

    public final Status a = new Status();
    private String adUnitId;
    private a_2 listener;

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 request) {
        a.loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        if (!a.loaded) {
            return;
        }
        a.loaded = false;
        if (listener != null) {
            listener.b();
        }
    }

    public static final class Status {
        private boolean loaded;

        public boolean a() {
            return loaded;
        }
    }
}
