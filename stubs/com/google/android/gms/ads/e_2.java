// Stand-in for the ads service's banner view: resume a(), pause b() and destroy c() do nothing.
package com.google.android.gms.ads;

public class e_2 {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
