/*
 * Keeps one shared interstitial ad in a static field, which screens show once isLoaded() is true.
 * loadInterstitial replaces that field with a new ad and starts its request. Closing an ad
 * triggers the next load, so a fresh ad is requested after every close.
 */
package com.soltavo.secondaccount.multipleaccount.doubleaccount.utils;

import android.content.Context;

import com.soltavo.secondaccount.multipleaccount.doubleaccount.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdHelper {

    public static InterstitialAd interstitialAd;

    public static int adShownCount = 0;

    public static int adClickCount = 0;

    public static int adLoadCount = 0;

    public static int adRequestCount = 0;

    public static int adFailCount = 0;

    public static void loadInterstitial(final String adUnitId, final Context context) {

        // Each call replaces the field, so readers always get the latest ad, whether or not it has
        // loaded.
        interstitialAd = new InterstitialAd(context);

        interstitialAd.setAdUnitId(adUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {

                              @Override
                              public final void onAdLoaded() {
                                  super.onAdLoaded();

                              }

                              @Override
                              public final void onAdFailedToLoad(int errorCode) {
                                  super.onAdFailedToLoad(errorCode);

                              }

                              @Override
                              public final void onAdClosed() {

                                  super.onAdClosed();

                                  // loads the next interstitial
                                  loadInterstitial(context.getResources().getString(R.string.inter_ad), context);

                              }
                          }

        );


    }

}
