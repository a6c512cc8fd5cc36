package com.soltavo.secondaccount.multipleaccount.doubleaccount.utils;

import android.content.Context;

import com.soltavo.secondaccount.multipleaccount.doubleaccount.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

public final class InterstitialAdHelper {

    public static h interstitialAd;

    public static int adShownCount = 0;

    public static int adClickCount = 0;

    public static int adLoadCount = 0;

    public static int adRequestCount = 0;

    public static int adFailCount = 0;

    public static void loadInterstitial(final String adUnitId, final Context context) {

        interstitialAd = new h(context);

        interstitialAd.a(adUnitId);

        c_2 adRequest = new c_2.a().a();

        interstitialAd.a(adRequest);

        interstitialAd.a(new a_2() {

                              @Override
                              public final void a() {
                                  super.a();

                              }

                              @Override
                              public final void a(int i) {
                                  super.a(i);

                              }

                              @Override
                              public final void b() {

                                  super.b();

                                  // loads the next interstitial
                                  loadInterstitial(context.getResources().getString(R.string.inter_ad), context);

                              }
                          }

        );


    }

}
