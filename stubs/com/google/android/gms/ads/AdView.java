// Stand-in for the ads service's banner view: resume, pause and destroy do nothing.
package com.google.android.gms.ads;

/**
 * This is not a View, unlike the library's banner, which is one.
 */
public class AdView {

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
