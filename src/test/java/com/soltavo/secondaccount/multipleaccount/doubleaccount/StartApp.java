/*
 * Starts the app the way the launcher would. It asks the package manager for this package's
 * launcher activity, builds that activity with Robolectric, and prints the application class, the
 * launched screen, the URL its web view loaded, any activity it started and its options menu
 * items. It asserts nothing and only reports.
 */
package com.soltavo.secondaccount.multipleaccount.doubleaccount;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** The start: launches the app as Android does, in Robolectric, and prints what its screen holds. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching launcher activity is used; with none, get(0) throws and the test
        // fails.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("launched: " + activity.getClass().getName());
        System.out.println("web view loaded: " + shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        // Gives null when the launch started no other activity, printed as nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("started next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        RoboMenu menu = new RoboMenu(activity);
        // Create then prepare, in the order Android uses, so items hidden during prepare print as
        // hidden.
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println("menu item: " + item.getTitle() + (item.isVisible() ? "" : " (hidden)"));
        }
    }
}
