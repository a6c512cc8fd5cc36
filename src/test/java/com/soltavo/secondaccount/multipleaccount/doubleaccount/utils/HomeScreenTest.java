/*
 * Checks HomeScreen under Robolectric by calling its web view's client callbacks directly and
 * reading back what the activity loads, starts or finishes. Each test builds a fresh activity
 * after fixing the stored launch count, keeps the web view's shadow for reading loaded URLs and
 * back calls, and collects in uploads every value the page's file callback gets. Started
 * activities are read one at a time from the shadow's queue, so tests that press several buttons
 * read one intent after each press. One test runs a local HTTP server to catch the ad settings
 * request sent during launch.
 */
package com.soltavo.secondaccount.multipleaccount.doubleaccount.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.soltavo.secondaccount.multipleaccount.doubleaccount.IntroActivity;
import com.soltavo.secondaccount.multipleaccount.doubleaccount.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private HomeScreen activity;
    private WebView webView;
    private ShadowWebView shadowWebView;
    /**
     * Every Uri array handed to the file callback, in arrival order, nulls included; index 0 is
     * the first answer.
     */
    private final List<Uri[]> uploads = new ArrayList<>();

    @Before
    public void launchAfterIntro() {
        // A stored count of 1 makes this launch a later one; with 0 the launch starts
        // IntroActivity, which would sit in the started-activity queue ahead of the intents these
        // tests read.
        MainApplication.setCounter(1);
        activity = Robolectric.buildActivity(HomeScreen.class).setup().get();
        webView = activity.findViewById(R.id.webview);
        shadowWebView = shadowOf(webView);
    }

    @Test
    public void launchLoadsHomeUrlWithItsSettingsInMainApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(activity.homeUrl, shadowWebView.getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getUserAgentString().contains("Windows 10"));
    }

    @Test
    public void launchQueuesTheAdSettingsRequestAndOutlivesItsAnswer() throws Exception {
        BlockingQueue<String> queries = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system pick a free port; every request is recorded as method and query
        // and answered with 500 and no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class);
            // adzUrl is read when the activity launches, so its host and port are pointed at the
            // local server before setup, keeping its path and query.
            Field adzUrl = HomeScreen.class.getDeclaredField("adzUrl");
            adzUrl.setAccessible(true);
            String url = (String) adzUrl.get(controller.get());
            adzUrl.set(controller.get(), url.replace(Uri.parse(url).getAuthority(), "127.0.0.1:" + server.getAddress().getPort()));
            controller.setup();
            // Blocks up to 20 seconds for the request; a timeout gives null and fails the check.
            assertEquals("GET adz", queries.poll(20, TimeUnit.SECONDS));
            // The request runs off the test thread, so this waits for its failed answer to arrive,
            // then idles the main looper to run anything it posted before checking the activity is
            // still open.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(controller.get().isFinishing());
        } finally {
            // In finally so the server's port is freed even when a check fails.
            server.stop(0);
        }
    }

    @Test
    public void finishedPageGetsMainCssInItsHead() throws Exception {
        // Calling onPageFinished by hand should make the client load a javascript: URL that adds
        // main.css to the page head.
        shadowWebView.getWebViewClient().onPageFinished(webView, activity.homeUrl);
        try (InputStream css = activity.getAssets().open("main.css")) {
            // NO_WRAP gives one unbroken base64 line, so the script must carry the asset encoded
            // the same way to contain it.
            String encoded = Base64.encodeToString(css.readAllBytes(), Base64.NO_WRAP);
            String script = shadowWebView.getLastLoadedUrl();
            assertTrue(script.startsWith("javascript:"));
            assertTrue(script.contains("getElementsByTagName('head')"));
            assertTrue(script.contains("window.atob('" + encoded + "')"));
        }
    }

    @Test
    public void linksLoadInTheSameWebView() {
        // The client must load the link itself in this web view instead of handing it elsewhere.
        shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://link.example/page");
        assertEquals("https://link.example/page", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInHistoryThenCloses() {
        // With history present, back calls goBack once and keeps the activity; once history is
        // empty, back finishes it.
        shadowWebView.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowWebView.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private Intent askForFile() {
        // uploads::add serves as the file callback and the chooser params are null; the activity
        // must start its chooser for result with request code 1.
        shadowWebView.getWebChromeClient().onShowFileChooser(webView, uploads::add, null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        return started.intent;
    }

    @Test
    public void fileUploadHandsThePickedImageToThePage() {
        Intent chooser = askForFile();
        Intent openable = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Image Chooser", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_GET_CONTENT, openable.getAction());
        assertEquals("image/*", openable.getType());
        Uri picked = Uri.parse("content://media/images/7");
        // The result is matched to the started chooser intent, and a picked Uri arrives as a
        // one-element array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, uploads.get(0));
    }

    @Test
    public void cancelledOrRepeatedFileRequestsAnswerNull() {
        askForFile();
        // Opening a second chooser while the first is pending answers the first callback with
        // null.
        Intent second = askForFile();
        assertNull(uploads.get(0));
        // A cancelled result with no data intent answers the second callback with null too,
        // leaving two entries.
        shadowOf(activity).receiveResult(second, Activity.RESULT_CANCELED, null);
        assertEquals(2, uploads.size());
        assertNull(uploads.get(1));
    }

    private boolean[] requestPermission(String origin) {
        // Slot 0 records a grant, slot 1 a denial.
        boolean[] grantedDenied = new boolean[2];
        String[] resources = {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        WebChromeClient client = shadowWebView.getWebChromeClient();
        client.onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return resources;
            }

            @Override
            public void grant(String[] granted) {
                // Counts as granted only when grant gets the very array getResources returned,
                // that is the whole requested set.
                grantedDenied[0] = granted == resources;
            }

            @Override
            public void deny() {
                grantedDenied[1] = true;
            }
        });
        return grantedDenied;
    }

    @Test
    public void permissionsAreGrantedToTheHomeOriginOnly() {
        Uri home = Uri.parse(activity.homeUrl);
        // The home host is upper-cased, so the origin check must ignore case; for example the home
        // origin's host in capitals still gives granted and not denied, while any other host gives
        // denied only.
        assertArrayEquals(new boolean[]{true, false}, requestPermission(home.getScheme() + "://" + home.getHost().toUpperCase()));
        assertArrayEquals(new boolean[]{false, true}, requestPermission("https://other.example"));
    }

    @Test
    public void message111ClosesTheHomeScreen() {
        // handler is static and sendEmptyMessage only queues the message, so the looper is idled
        // before each check; 110 leaves the screen open and 111 finishes it.
        HomeScreen.handler.sendEmptyMessage(110);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        HomeScreen.handler.sendEmptyMessage(111);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareButtonsOpenTheShareChooser() {
        for (int id : new int[]{R.id.shareButton, R.id.shareFooterButton}) {
            activity.findViewById(id).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals("Share via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The shared text sits in the chooser's wrapped intent, not in the chooser itself.
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text.contains(activity.getString(R.string.app_name)));
            assertTrue(text.contains("details?id=" + activity.getPackageName()));
        }
    }

    @Test
    public void cameraButtonAsksForAPictureAndSurvivesTheAnswer() {
        // Both a cancelled and a successful answer, each with no data intent, must leave the
        // activity open.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            activity.findViewById(R.id.cameraButton).performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("android.media.action.IMAGE_CAPTURE", started.intent.getAction());
            assertEquals(1, started.requestCode);
            // The capture target is passed in the output extra and must be a file named temp.jpg
            // in a Mirror folder.
            Uri output = started.intent.getParcelableExtra("output");
            assertTrue(output.getPath().endsWith("/Mirror/temp.jpg"));
            shadowOf(activity).receiveResult(started.intent, result, null);
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void developerButtonsOpenTheDeveloperPage() {
        for (int id : new int[]{R.id.developerButton, R.id.developerRandomButton}) {
            activity.findViewById(id).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // Both buttons open the same store developer page named by the developerName string.
            assertTrue(page.getDataString().endsWith("developer?id=" + activity.getString(R.string.developerName)));
        }
    }

    @Test
    public void helpButtonOpensTheIntro() {
        activity.findViewById(R.id.helpButton).performClick();
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
