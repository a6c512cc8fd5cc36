/*
 * Hosts a full-screen WebView that opens homeUrl, adds a bundled stylesheet to each loaded page,
 * and serves the page's file uploads from the camera or an image picker. onCreate wires the
 * buttons and counts launches through MainApplication to decide on the intro and the rating
 * dialog. It then starts interstitial ads through InterstitialAdHelper and configures the WebView.
 * FileChooserChromeClient stores the page's upload callback in filePathCallback, and
 * onActivityResult must answer it once the chooser returns. Gallery results are decoded on a pool
 * thread by ImageDecodeTask, which reads selectedImageUri and uses progressDialog.
 */
package com.soltavo.secondaccount.multipleaccount.doubleaccount.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltavo.secondaccount.multipleaccount.doubleaccount.IntroActivity;
import com.soltavo.secondaccount.multipleaccount.doubleaccount.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class HomeScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so that other classes can reach the live screen. Message code 111 closes it, and the
     * field is created in onCreate.
     */
    public static Handler handler;
    FrameLayout shareButton, cameraButton, helpButton, shareFooterButton, developerButton, developerRandomButton;
    Random random = new Random();
    int randomValue = 0;
    boolean isConnected;
    /**
     * Start page, and also the origin that onPermissionRequest compares against before granting a
     * page permission request.
     */
    String homeUrl = "https://web.whatsapp.com/";
    Dialog ratingDialog;
    boolean isActive = false;
    private WebView webView;
    /**
     * Upload callback handed over by the page. It must get exactly one reply, where null means
     * cancelled, and it is reset to null after each reply.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private String pendingCapturePath;

    /**
     * Returns true only when there is an active network that reports itself connected. When there
     * is no active network at all, it returns false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private ArrayList<String> pendingItems = new ArrayList<String>();

    private ArrayList<String> selectedItems = new ArrayList<>();
    private ArrayList<String> cachedItems = new ArrayList<>();

    /**
     * Set from the camera's temp file after a successful image result.
     */
    Bitmap capturedBitmap;

    Uri selectedImageUri;

    ProgressDialog progressDialog;

    /**
     * Used by both the camera button and the page's file chooser, so onActivityResult handles both
     * results in one branch.
     */
    private static int imageRequestCode = 1;
    private static int galleryRequestCode = 2;

    private String categoryUrl = "http://www.sampleapps.example/Adminpanel/CategoryJson.php?category";

    private String productUrl = "http://www.sampleapps.example/Adminpanel/CategoryJson.php?product&id=";

    private String imageBaseUrl = "http://www.sampleapps.example/Adminpanel/image/";

    private String adzUrl = "http://www.sampleapps.example/Adminpanel/CategoryJson.php?adz";

    private String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    private int retryCount = 3;

    int initialValue = 29;

    @Override
    protected void onCreate(
            Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_home_screen);
        shareButton = findViewById(R.id.shareButton);
        cameraButton = findViewById(R.id.cameraButton);
        helpButton = findViewById(R.id.helpButton);
        shareFooterButton = findViewById(R.id.shareFooterButton);
        developerButton = findViewById(R.id.developerButton);
        developerRandomButton = findViewById(R.id.developerRandomButton);
        // helpButton is not in this list, so this loop gives it no listener.
        for (View button : new View[]{shareButton, cameraButton, shareFooterButton, developerButton, developerRandomButton}) {
            button.setOnClickListener(this);
        }
        isConnected = isNetworkAvailable();

        // Message code 111 finishes this activity. Returning false lets the Handler's own
        // handleMessage run as well.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 111) {
                    finish();
                }
                return false;
            }
        });

        // nextInt(2) yields 0 or 1.
        randomValue = random.nextInt(2);

        // A stored counter of 0 marks the first launch, so the intro is opened on top of this
        // screen.
        if (MainApplication.getCounter() == 0) {
            Intent intent = new Intent(HomeScreen.this, IntroActivity.class);
            startActivity(intent);

        }
        // The counter is incremented before the checks below, so the first launch sees 1.
        MainApplication.setCounter(MainApplication.getCounter() + 1);

        int counterHomeScreen = MainApplication.getCounter();
        // With the incremented count, launch 3 shows the rating dialog on a coin flip. Launches 5
        // to 12 show it when count % 3 == 1, which is launches 7 and 10. Launch 4 and launches
        // from 13 on show nothing here.
        if (counterHomeScreen > 2 && counterHomeScreen < 4) {

            if (new Random().nextInt(2) == 1) {
                showRatingDialog().show();
            }
        } else if (counterHomeScreen > 4 && counterHomeScreen < 13) {

            if (counterHomeScreen % 3 == 1) {
                showRatingDialog().show();
            }
        }

        // Replaces the shared helper ad with a newly loading one, so the isLoaded check right
        // after tests that new ad.
        InterstitialAdHelper.loadInterstitial(getResources().getString(R.string.inter_ad), this);

        if (InterstitialAdHelper.interstitialAd.isLoaded()) {
            if (InterstitialAdHelper.interstitialAd != null) {

                InterstitialAdHelper.interstitialAd.show();
            }
        } else {

            // Fallback ad whose load event is used as the cue to show the shared helper ad. Its
            // failure and close callbacks do nothing.
            final InterstitialAd finalInterstitial = new InterstitialAd(this);

            finalInterstitial.setAdUnitId(getResources().getString(R.string.inter_ad));

            AdRequest adRequest = new AdRequest.Builder().build();

            finalInterstitial.loadAd(adRequest);

            finalInterstitial.setAdListener(new AdListener() {
                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();
                    InterstitialAdHelper.interstitialAd.show();

                }

                @Override
                public final void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                }

                @Override
                public final void onAdClosed() {
                    super.onAdClosed();


                }
            });
        }





        // Sent only when a network is available, so offline launches skip the request entirely.
        if (isNetworkAvailable()) {
            // the response and the error are not used
            StringRequest adzRequest = new StringRequest
                    (adzUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });

            Volley.newRequestQueue(HomeScreen.this).add(adzRequest);
        }

        webView = findViewById(R.id.webview);


        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);



        // Presents a desktop browser user agent, so servers see a desktop browser rather than an
        // Android WebView.
        String ua = "Mozilla/5.0 (X11; U; Windows 10; en-US; rv:40.0) Gecko/20100101 Firefox/40.0";
        this.webView.getSettings().setUserAgentString(ua);
        this.webView.getSettings().setUseWideViewPort(false);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        // This later call decides the wide viewport setting and overrides the false set above.
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);

        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        }


        // Constructing this client already calls loadUrl(homeUrl), so the page starts loading
        // before the WebViewClient below is installed. The loadUrl at the end of onCreate loads it
        // again.
        this.webView.setWebChromeClient(new FileChooserChromeClient());

        this.webView.setWebViewClient(new WebViewClient() {
            // Every link is loaded inside this same WebView instead of being handed to another
            // app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            // injects assets/main.css into the loaded page
            @Override
            public void onPageFinished(WebView wv, String url) {
                // main.css is read whole into a buffer sized by available(). It is then Base64
                // encoded so that quotes and line breaks in the CSS cannot break the single-quoted
                // JavaScript string. The page decodes it with atob into a new style element in
                // head. If the asset cannot be read, the error is only logged.
                try {
                    InputStream inputStream = getAssets().open("main.css");
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    inputStream.close();
                    String css = Base64.encodeToString(buffer, Base64.NO_WRAP);
                    webView.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('" + css + "');parent.appendChild(style)})();", null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        this.webView.loadUrl("https://web.whatsapp.com/");
    }

    /**
     * Public, with a View parameter, which is the shape an android:onClick layout attribute calls.
     * It opens the intro like the help menu item, but without an ad.
     */
    public void howto(View view) {
        openIntro();
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Stays null unless a usable result arrives, and delivering null tells the page the choice
        // was cancelled.
        Uri[] results = null;

        // For an image result, the picker's data URI is used first. When no intent comes back at
        // all, pendingCapturePath is used instead.
        if (resultCode == RESULT_OK && requestCode == imageRequestCode) {
            // With no waiting page callback this returns early, which also skips the bitmap decode
            // below for the same result.
            if (filePathCallback == null) {
                return;
            }
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            } else if (pendingCapturePath != null) {
                results = new Uri[]{Uri.parse(pendingCapturePath)};
            }
        }
        // For any request code, a pending callback gets the results (null unless the branch above
        // set them) and is then dropped.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
        }
        filePathCallback = null;

        if (requestCode == imageRequestCode && resultCode == RESULT_OK) {

            // Reads the temp.jpg that the camera button asked the camera app to write. decodeFile
            // returns null when the file is absent.
            capturedBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Mirror/temp.jpg");
        }

        if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {

            // The chosen content URI is kept in selectedImageUri, which ImageDecodeTask queries on
            // a pool thread.
            selectedImageUri = intent.getData();

            new ImageDecodeTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }

    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first and leaves the screen only when there is no
        // history left.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds a centered, title-less, full-width dialog from popup_rate with a transparent
     * background, but does not show it; callers call show(). Errors during window setup are only
     * logged.
     */
    private Dialog showRatingDialog() {
        try {
            ratingDialog = new Dialog(this);
            ratingDialog.requestWindowFeature(
                    Window.FEATURE_NO_TITLE);

            WindowManager.LayoutParams attributes = ratingDialog.getWindow()
                    .getAttributes();

            attributes.gravity = Gravity.CENTER;
            ratingDialog.getWindow()
                    .setAttributes(attributes);
            ratingDialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));

            ratingDialog.getWindow()
                    .setGravity(
                            Gravity.CENTER);
            ratingDialog.setCanceledOnTouchOutside(
                    true);

            try {
                ratingDialog.setContentView(
                        R.layout.popup_rate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ratingDialog.setCancelable(true);

            ratingDialog.getWindow()
                    .setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        } catch (Exception e) {

            e.printStackTrace();
        }

        final RatingBar ratingBar = ratingDialog.findViewById(R.id.ratingBar);
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Layer 2 is the filled progress and layer 1 the secondary progress, both tinted blue.
        // Layer 0 is the empty background, tinted notselected.
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.notselected), PorterDuff.Mode.SRC_ATOP);
        final Button ratingButton = ratingDialog.findViewById(R.id.button);
        // The submit button becomes visible only after the user picks a rating.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                ratingButton.setVisibility(View.VISIBLE);

            }
        });

        ratingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the store listing first, then closes the dialog.
                rateUs();
                ratingDialog.cancel();
            }

        });

        return ratingDialog;

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(
                R.menu.policy, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(
            Menu menu) {

        super.onPrepareOptionsMenu(menu);

        MenuItem helpItem = menu.findItem(R.id.help);
        // Both items are forced visible each time the menu is prepared.
        helpItem.setVisible(true);

        MenuItem policyItem = menu.findItem(R.id.policy);
        policyItem.setVisible(true);

        return true;

    }



    @Override
    public boolean onOptionsItemSelected(
            MenuItem menuItem) {

        // Stays true for handled items. Unknown items return false so the framework's default
        // handling runs.
        boolean state = true;

        switch (menuItem.getItemId()) {

            case R.id.help:

                // An interstitial appears only if one has already loaded. The menu action proceeds
                // either way.
                showInterstitialAd();

                openIntro();
                break;

            case R.id.policy:

                showInterstitialAd();

                Uri uri = Uri.parse(getResources().getString(R.string.Privacylink));

                startActivity(new Intent("android.intent.action.VIEW", uri));
                break;


            default:

                state = false;
        }

        return state;
    }

    /**
     * Shows the shared helper ad only once it has finished loading; otherwise it does nothing.
     */
    private static void showInterstitialAd() {

        if (InterstitialAdHelper.interstitialAd.isLoaded()) {
            if (InterstitialAdHelper.interstitialAd != null) {

                InterstitialAdHelper.interstitialAd.show();
            }
        }
    }

    @Override
    public void onClick(
            View view) {

        if (view == shareButton) {

            shareApp();

        } else if (view == cameraButton) {

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File root = Environment.getExternalStorageDirectory();
            File dir = new File(root.getAbsolutePath() + "/Mirror/");
            dir.mkdir();
            File file = new File(dir, "temp.jpg");
            Uri outuri = Uri.fromFile(file);
            intent.putExtra("output", outuri);
            try {
                intent.putExtra("return-data", true);
                startActivityForResult(intent, imageRequestCode);

            } catch (ActivityNotFoundException e) {

            }
        } else if (view == helpButton) {

            // the help button has no action here

        } else if (view == developerButton) {

            openDeveloperPage();

        } else if (view == developerRandomButton) {

            // Draws a new randomValue of 0 or 1 before opening the developer page.
            randomValue = random.nextInt(2);

            openDeveloperPage();

        } else if (view == shareFooterButton) {

            shareApp();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void rateUs() {

        // Tries a market: URI first, which a store app handles. If no app can handle it,
        // ActivityNotFoundException falls back to the web URL built from playStoreUrl plus this
        // package name.
        String appPackageName = getPackageName();

        try {
            startActivity(
                    new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "market://details?id="
                                            + appPackageName)));
        } catch (ActivityNotFoundException e) {

            startActivity(
                    new Intent(
                            "android.intent.action.VIEW",

                            Uri.parse(
                                    playStoreUrl
                                            + appPackageName)));
        }
    }

    private void shareApp() {

        // Ends with playStoreUrl followed by this app's package name, so the shared link points at
        // this app's own store page.
        String heading =
                "Hey,"
                        + "I'm using this "
                        + getResources().getString(R.string.app_name)
                        + " app and it is awesome.Just Install this app from PlayStore : "
                        + playStoreUrl
                        + getPackageName();

        Intent sharingIntent = new Intent(
                "android.intent.action.SEND");

        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(
                "android.intent.extra.TEXT",
                heading);
        // The chooser lets the user pick any app that accepts text/plain.
        startActivity(
                Intent.createChooser(
                        sharingIntent,
                        "Share via..."));
    }

    @Override
    protected void onPause() {

        // Each adView lifecycle call is guarded because the field can be null.
        if (adView != null) {

            adView.pause();

        }

        super.onPause();
    }

    @Override
    protected void onResume() {

        if (adView != null) {

            adView.resume();

        }

        super.onResume();
    }

    private void openIntro() {

        Intent intent = new Intent(HomeScreen.this, IntroActivity.class);
        startActivity(intent);

    }

    private AdView adView;

    @Override
    protected void onDestroy() {

        if (adView != null) {

            adView.destroy();
        }
        // Cleared so the static field does not keep a destroyed activity reachable. Anyone sending
        // message 111 must therefore check handler for null.
        handler = null;

        super.onDestroy();
    }

    private void openDeveloperPage() {

        Intent intent = new Intent("android.intent.action.VIEW");

        // The developer page URL is built from the developerName string resource.
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id="
                + getResources().getString(R.string.developerName)));

        startActivity(intent);
    }

    /**
     * Chrome client for webView that handles page permission requests and file uploads.
     */
    private final class FileChooserChromeClient extends WebChromeClient {

        FileChooserChromeClient() {
            webView.loadUrl(homeUrl);

        }

        @Override
        public void onPermissionRequest(
                PermissionRequest permissionRequest) {

            // PermissionRequest exists from API 21. Below that, the request is neither granted nor
            // denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Uri origin = permissionRequest.getOrigin();
                Uri home = Uri.parse(homeUrl);
                if (origin != null
                        && home.getScheme() != null
                        && home.getScheme().equalsIgnoreCase(origin.getScheme())
                        && home.getHost() != null
                        && home.getHost().equalsIgnoreCase(origin.getHost())) {
                    permissionRequest.grant(
                            permissionRequest.getResources());
                } else {
                    permissionRequest.deny();
                }
            }
        }

        @Override
        public boolean onShowFileChooser(
                WebView webView,
                ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {

            // A chooser that is still waiting gets null first, because each callback must receive
            // exactly one reply.
            if (HomeScreen.this.filePathCallback != null) {
                HomeScreen.this.filePathCallback.onReceiveValue(null);
            }
            HomeScreen.this.filePathCallback = filePathCallback;
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera entry is offered only when some app can take pictures.
            if (takePictureIntent.resolveActivity(HomeScreen.this.getPackageManager()) == null) {
                takePictureIntent = null;
            }
            Intent openableIntent = new Intent("android.intent.action.GET_CONTENT");
            openableIntent.addCategory("android.intent.category.OPENABLE");
            openableIntent.setType("image/*");
            Intent[] intentArray = takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[0];
            Intent chooser = new Intent("android.intent.action.CHOOSER");
            chooser.putExtra("android.intent.extra.INTENT", openableIntent);
            chooser.putExtra("android.intent.extra.TITLE", "Image Chooser");
            chooser.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
            HomeScreen.this.startActivityForResult(chooser, imageRequestCode);
            // Returning true tells the WebView this client will answer filePathCallback, which
            // onActivityResult does.
            return true;
        }
    }

    /**
     * Decodes the gallery pick on a pool thread between a blocking progress dialog, shown in
     * onPreExecute and dismissed in onPostExecute.
     */
    final class ImageDecodeTask extends
            AsyncTask<Void, Void, Void> {

        @Override
        protected final Void doInBackground(
                Void[] params) {

            // Queries the file path, height and width columns for the picked URI and reads only
            // the first row.
            String[] filePathColumn = {"_data", "height", "width"};
            Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            String imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            // Height and width are read by positions 1 and 2, which match their order in
            // filePathColumn.
            int imageHeight = cursor.getInt(1);
            int imageWidth = cursor.getInt(2);
            cursor.close();

            System.err.println("Image URI=====>" + selectedImageUri);

            System.err.println("Image Path =====>" + imagePath);

            System.out.println("Image Height=====>" + imageHeight);

            System.out.println("Image Width=====>" + imageWidth);

            options = new BitmapFactory.Options();

            // Picks a downsampling factor from the image size. For example, 4200 high by 2500 wide
            // fails the first three tests and matches the fourth, giving 4, while 1500 by 1200
            // gives 2. Any image with a height or width of at most 1024 keeps the default of 1.
            if (imageHeight >= 7000
                    && imageWidth >= 3000) {

                options.inSampleSize = 6;

            } else if (imageHeight >= 6000
                    && imageWidth >= 3200) {

                options.inSampleSize = 6;

            } else if (imageHeight >= 5000
                    && imageWidth >= 2900) {

                options.inSampleSize = 4;

            } else if (imageHeight >= 4000
                    && imageWidth >= 2200) {

                options.inSampleSize = 4;

            } else if (imageHeight >= 3000
                    && imageWidth >= 2000) {

                options.inSampleSize = 4;

            } else if (imageHeight > 1024
                    && imageWidth > 1024) {

                options.inSampleSize = 2;

            }

            // With an inSampleSize of 4, each side is decoded at a quarter of its length, about
            // one sixteenth of the pixels.
            BitmapFactory.decodeFile(imagePath, options);

            return null;
        }

        /**
         * Created afresh on each run of doInBackground.
         */
        BitmapFactory.Options options;

        @Override
        protected final void onPostExecute(
                Void result) {

            super.onPostExecute(result);
            try {
                // Any error while dismissing is only logged.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user waits until the decode finishes.
            progressDialog = ProgressDialog.show(HomeScreen.this, "", "Please wait...");
            progressDialog.setCancelable(false);
        }
    }



}
