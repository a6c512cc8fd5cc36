/*
 * Covers the launch counter kept in the songcutter preferences, the intro on the first launch, the
 * rating popup on the seventh, the store link fallback, the options menu and the reloading of
 * interstitial ads. Each test sets the stored count through launchAt before building HomeScreen,
 * since a launch reads the count and raises it; a stored count of n makes the build launch number
 * n + 1.
 */
package com.soltavo.secondaccount.multipleaccount.doubleaccount.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.RatingBar;

import com.google.android.gms.ads.InterstitialAd;
import com.soltavo.secondaccount.multipleaccount.doubleaccount.IntroActivity;
import com.soltavo.secondaccount.multipleaccount.doubleaccount.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchRatingMenuAdsTest {

    private HomeScreen launchAt(int counter) {
        MainApplication.setCounter(counter);
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    @Test
    public void launchesAreCountedInPreferencesAndTheFirstOpensTheIntro() {
        HomeScreen first = launchAt(0);
        assertEquals(IntroActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        HomeScreen second = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
        // The application and its preferences are shared within a test, so the second launch reads
        // the first one's write: 0 rises to 1, then to 2.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("songcutter", 0).getInt("counter", 0));
    }

    @Test
    public void ratingPopupOnLaunchSevenOpensTheStorePage() {
        // A stored count of 6 makes this the seventh launch, the one that shows the popup.
        HomeScreen activity = launchAt(6);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        View button = popup.findViewById(R.id.button);
        // The rate button stays hidden until a rating is chosen.
        assertEquals(View.GONE, button.getVisibility());
        RatingBar stars = popup.findViewById(R.id.ratingBar);
        LayerDrawable layers = (LayerDrawable) stars.getProgressDrawable();
        // Filter equality compares colour and mode, so these pin the exact tint: layer 2 blue,
        // layer 0 the notselected colour.
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP), layers.getDrawable(2).getColorFilter());
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.notselected), PorterDuff.Mode.SRC_ATOP), layers.getDrawable(0).getColorFilter());
        // Setting four stars makes the button visible; its click opens the market page and
        // dismisses the popup.
        stars.setRating(4);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void ratingPopupSkipsOtherLaunches() {
        // The eighth launch shows no dialog of any kind.
        launchAt(7);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateUsFallsBackToTheWebStoreWithoutAStoreApp() {
        HomeScreen activity = launchAt(1);
        // With activity checking on, starting an intent no activity can handle throws, so the
        // market link fails; the browser entry registered below makes only the web store URL
        // resolvable, and rateUs must fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.rateUs();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void menuShowsTheAdThenOpensIntroOrPrivacyPolicy() {
        HomeScreen activity = launchAt(1);
        InterstitialAd ad = InterstitialAdHelper.interstitialAd;
        // Each handled item gives true and swaps the helper's static ad for a new instance before
        // starting its page; the home item is not handled and gives false.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.help)));
        assertNotSame(ad, InterstitialAdHelper.interstitialAd);
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ad = InterstitialAdHelper.interstitialAd;
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.policy)));
        assertNotSame(ad, InterstitialAdHelper.interstitialAd);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(activity.getString(R.string.Privacylink), policy.getDataString());
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }

    @Test
    public void closedInterstitialLoadsTheNextOne() {
        // In the ads classes shown here, loadAd marks the ad loaded at once and show fires
        // onAdClosed at once, so the helper's close listener must put a new ad in place and load
        // it.
        InterstitialAdHelper.loadInterstitial("unit", RuntimeEnvironment.getApplication());
        InterstitialAd shown = InterstitialAdHelper.interstitialAd;
        assertTrue(shown.isLoaded());
        shown.show();
        assertFalse(shown.isLoaded());
        assertNotSame(shown, InterstitialAdHelper.interstitialAd);
        assertTrue(InterstitialAdHelper.interstitialAd.isLoaded());
    }
}
