// Stand-in for the ads service's ad listener: every event does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * This lacks the library's onAdOpened and onAdLeftApplication events.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
