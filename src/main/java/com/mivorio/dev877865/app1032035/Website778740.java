/*
 * Shows web content in a WebView that onCreate configures and then fills from one of three
 * sources: a bundled asset page named by an intent extra, restored instance state, or a default
 * URL from resources. ChromeClient grants storage quota and handles geolocation prompts through
 * runtime permission requests, keeping the waiting callback and origin in fields until
 * onRequestPermissionsResult answers them under request code 1. PageClient routes each navigation:
 * special schemes go to other apps through intents, an external routing mode hands non-WebView
 * URLs to the system, and about:blank is replaced by the last URL it saw. onPageStarted records
 * currentUrl and sets the loading flag, and the refresh item, the error dialog's Retry and
 * onPageFinished all rely on that state. Pause and resume forward to the WebView and stop or
 * restart cookie syncing.
 */
package com.mivorio.dev877865.app1032035;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class Website778740 extends MivorioActivity {
    /**
     * Both location permissions are requested together under request code 1, the same code
     * onRequestPermissionsResult checks for.
     */
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Holds the last non-blank URL a page started loading. Refresh and the error dialog's Retry
     * reload it, and handleLoadError compares failing URLs against it.
     */
    private String currentUrl;

    WebView webView;

    MenuItem refreshItem;

    /**
     * True between onResume and onPause. handleLoadError builds its dialog only while this is
     * true, so no dialog is shown for a paused activity.
     */
    private boolean resumed;
    private static MivorioActivity.ParentReachability helper = new MivorioActivity.ParentReachability();

    /**
     * -1 means the color has not been resolved yet, and onCreate fills it from ThemeResolver only
     * in that case.
     */
    int themeColor = -1;
    private int pendingRequest = -1;

    /**
     * When true, sms and smsto links skip their own branch in handleUrl and reach the external
     * routing branch, which takes every later URL the WebView cannot load itself.
     */
    private boolean externalRouting = false;
    /**
     * Set in onPageStarted and cleared in onPageFinished. onCreateOptionsMenu reads it so that a
     * menu built during a load still shows the loading state.
     */
    private boolean loading = false;
    /**
     * Read in onCreate for the WebView setting and in onGeolocationPermissionsShowPrompt. When it
     * is false, every geolocation prompt is refused.
     */
    private boolean geolocationEnabled = false;
    /**
     * This single flag drives built-in zoom, zoom support, overview mode and wide viewport
     * together in onCreate.
     */
    private boolean zoomEnabled = true;

    @Override
    protected boolean getHandleCustomWindowColor() {return false;}

    // Pending geolocation callback
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    /**
     * Set together with pendingGeoCallback while a permission request or rationale dialog is
     * outstanding. onRequestPermissionsResult answers only when both are non-null, and then clears
     * both.
     */
    private String pendingGeoOrigin = null;

    /**
     * Helper to invoke a WebView method by name using reflection.
     * Used for pause/resume.
     */
    private void invokeWebViewMethod(String methodName) {
        // Looks up the named no-argument method on WebView at run time and calls it. If the method
        // is absent or the call throws, the exception is swallowed and the lifecycle step is
        // skipped.
        if (webView != null) {
            try {
                java.lang.reflect.Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | java.lang.reflect.InvocationTargetException e) {
                // ignore
            }
        }
    }

    @Override
    protected void setContentView() { setContentView(R.layout.webview_main); }

    @Override
    public String[] getParentClassNamesArray() { return getResources().getStringArray(R.array.activity_000_classes); }

    /**
     * The helper is static, so every instance of this activity shares one reachability checker.
     */
    @Override
    protected boolean isParentReachable() { return helper.isReachable(this, "material"); }
    @Override
    protected boolean isDetailActivity() { return false; }

    @Override
    protected boolean isToolbarEnabled() { return true; }
    @Override
    protected String getActivityTitleForAnalytics() { return getString(R.string.Website778740_activity_title); }
    @Override
    protected String getActivityTypeForAnalytics() { return "Website"; }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (themeColor == -1) themeColor = ThemeResolver.resolveTheme(this);

        setToolbarTitle(R.string.Website778740_activity_title);
        // The sync manager has to exist before onPause, onResume and onPageFinished call
        // getInstance on it, so it is created here before any page loads.
        CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());
        // Geolocation is switched on in the settings only when the flag is set; otherwise the
        // setting keeps its default.
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new PageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are stored under the app's own data directory, and the path is built from
        // the package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // Mixed content mode and third-party cookie acceptance exist only from Lollipop on, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom follows zoomEnabled, but the on-screen zoom buttons stay hidden.
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // A download is handed to another app with both the URL and the MIME type. If no app
        // matches that pair, the URL is opened through IntentUtils instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        String pageUrl = "";

        Intent intent = getIntent();
        if (intent != null)
            pageUrl = intent.getStringExtra("com.mivorio.dev877865.app1032035.NAVIGATION_PAGE");

        // A non-empty extra wins over saved state, so a navigation request loads the asset page
        // even on recreation. With neither an extra nor saved state, the default content string
        // from resources is loaded.
        if (pageUrl != null && !pageUrl.equals("")) {
            pageUrl = "file:///android_asset/Website778740" + pageUrl;
            webView.loadUrl(pageUrl);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website778740_webview_content));
        }

        findViewById(R.id.contentAdLayout);
        int adConfigValue = AdConfig.Settings.value;
        AdLoader.loadAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // Kept so that page callbacks can expand and collapse it. If a load began before the menu
        // existed, the loading flag applies that state at once.
        refreshItem = menu.findItem(R.id.refresh);

        if (loading)
            updateRefreshIcon();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        findViewById(R.id.contentAdLayout);
        int adConfigValue = AdConfig.Settings.value;
        AdLoader.loadAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back walks the WebView history first and leaves the activity only when there is nothing
        // left to go back to, or the WebView is gone with its renderer.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.refresh)
            return super.onOptionsItemSelected(item);
        else {
            // Refresh loads the last started non-blank URL rather than calling reload(). After an
            // error has put about:blank into the WebView, this brings the real page back. reload()
            // is used only before any page has started.
            if (null != webView) {
                if (currentUrl != null)
                    webView.loadUrl(currentUrl);
                else
                    webView.reload();
            }
            // Returns true even when the WebView is gone, so the refresh item is always consumed
            // here.
            return true;
        }
    }

    @Override
    public void onPause() { super.onPause();
        invokeWebViewMethod("onPause");
        // Cookie syncing stops while the activity is paused and restarts in onResume.
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1 with a waiting geolocation callback and origin is handled here;
        // every other result goes to the superclass.
        if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
            // Counts as granted only if at least one result exists and every result is
            // PERMISSION_GRANTED. An empty results array counts as a denial.
            boolean granted = false;
            if (grantResults.length > 0) {
                granted = true;
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            // The final false asks the WebView not to retain this answer for later prompts from
            // the same origin.
            pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
            // Clearing both fields keeps a later result from answering the same callback a second
            // time.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() { super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (webView != null)
            webView.saveState(outState);
    }

    @Override
    public void onStart() { super.onStart();
    }

    @Override
    public void onStop() { super.onStop();

    }

    final class ChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url,
                                            String databaseIdentifier,
                                            long currentQuota,
                                            long estimatedSize,
                                            long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater)
        {
            // Each quota request is granted twice the estimated size. For example, an estimate of
            // 5 MB receives 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // When both permissions are already held, the origin is allowed at once without
                // any prompt.
                if (ContextCompat.checkSelfPermission(Website778740.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(Website778740.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    // The callback and origin are stored before asking, so the permission result
                    // or the dialog handlers can answer later.
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;

                    // If neither permission needs a rationale, the system request goes out
                    // directly. Otherwise an explanatory dialog comes first, and its OK button
                    // sends the same request.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Website778740.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(Website778740.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ActivityCompat.requestPermissions(Website778740.this, locationPermissions, 1);
                    } else {
                        final String msg = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener btnHandler = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            ActivityCompat.requestPermissions(Website778740.this, locationPermissions, 1);
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            // Cancel refuses the origin immediately, and no
                                            // permission request is made.
                                            pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                        };

                        // Dismissing the dialog without pressing a button gets the same refusal as
                        // Cancel.
                        DialogInterface.OnCancelListener cancelHandler = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dlg) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(Website778740.this)
                                .setMessage(msg)
                                .setPositiveButton(android.R.string.ok, btnHandler)
                                .setNegativeButton(android.R.string.cancel, btnHandler);
                        builder.setOnCancelListener(cancelHandler);
                        builder.create().show();
                    }
                }
            } else {
                // With geolocation disabled, every origin is refused without asking the user.
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * The expanded action view of the refresh item marks a page load in progress, and
     * onPageFinished collapses it again.
     */
    protected final void updateRefreshIcon()
    {
        if (refreshItem != null)
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
    }

    final class PageClient extends WebViewClient {
        /**
         * Holds the last URL this client let through or sent out. A navigation to about:blank is
         * replaced by it, and the launch helpers set it to the URI they launched.
         */
        String lastUrl = "";

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This overload exists from API 24. Both overloads end in handleUrl, so routing is the
            // same for either.
            return handleUrl(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            // A null or empty URL is consumed so that the WebView loads nothing, and lastUrl takes
            // that value.
            if (urlString == null || urlString.equals("")) {
                lastUrl = urlString;
                return true;
            }

            else {
                Uri uri = Uri.parse(urlString);
                return handleUrl(view, uri);
            }
        }

        /**
         * Returns true when the navigation was consumed (sent to another app or redirected) and
         * false when the WebView should load the URL itself. Branch order matters: app links come
         * first, then the tel, sms, mailto, geo, market and YouTube schemes, then external
         * routing, then the asset and blank-page cases.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // App links are opened through IntentUtils. A failure only shows a toast, and the link
            // is still consumed.
            if (UriUtils.isAppLink(uri)) {
                if (!IntentUtils.openAppLink(Website778740.this, uri)) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.describe(uri)),
                            Toast.LENGTH_SHORT).show();
                }

                lastUrl = uri.toString();
                return true;
            }
            else if ("tel".equals(scheme)) {
                // tel links open the dialer, not a call, and the URI is passed through
                // UriUtils.toTelUri first.
                launchIntent(Intent.ACTION_DIAL, IntentFactory.withSource(UriUtils.toTelUri(uri), 5432),
                        R.string.dialer_not_available);
                return true;
            }
            else if (!externalRouting && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // sms links are built by IntentUtils.createIntent, which also receives the scheme.
                launchExternalIntent(IntentFactory.withSource(uri, 5432),
                        scheme);
                return true;
            }
            else if ("mailto".equals(scheme)) {
                // The launch helpers' results are not checked here. On failure they show their own
                // toast, and the URL is consumed either way.
                launchIntent(Intent.ACTION_VIEW, IntentFactory.withSource(uri, 5418),
                        R.string.no_email_clients_configured);
                return true;
            }
            else if ("geo".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.withSource(uri, 5418),
                        R.string.no_app_found_to_open_map_location);
                return true;
            }
            else if ("market".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.withSource(uri, 5432),
                        R.string.no_app_found_to_open_market_link);
                return true;
            }
            else if ("vnd.youtube".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.withSource(uri, 5383),
                        R.string.no_app_found_to_open_url);
                return true;
            }

            else if (externalRouting) {
                // external routing mode - let the system decide which app to use
                Uri launchUri = null;
                String launchUrl = null;
                try {
                    // URIs the WebView can load itself stay in the WebView even in external
                    // routing mode.
                    if (UriUtils.isWebViewUri(uri)) {
                        lastUrl = url;
                        return false; // let the WebView handle this itself
                    }

                    // Every other URI is first turned into a launch URI by IntentFactory.resolve
                    // and then opened externally. If no app handles it, only a toast is shown.
                    launchUri = IntentFactory.resolve(uri);
                    launchUrl = launchUri.toString();

                    try {
                        IntentUtils.openUrl(view.getContext(), launchUrl);
                    }
                    catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(),
                                R.string.no_app_found_to_open_url,
                                Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = launchUrl;
                    return true;
                }
                catch (Exception e) {
                    // Any other failure shows a toast naming the best known target: the original
                    // URI if the WebView could load it, the resolved launch URI if resolution
                    // succeeded, or else the original URI. The URL is consumed in every case.
                    if (UriUtils.isWebViewUri(uri))
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.describe(uri))),
                                Toast.LENGTH_SHORT).show();
                    else if (null != launchUri) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.describe(launchUri)),
                                Toast.LENGTH_SHORT).show();
                        lastUrl = launchUrl;
                        return true;
                    }
                    else
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.describe(uri)),
                                Toast.LENGTH_SHORT).show();

                    lastUrl = url;
                    return true;
                }
            }

            else if ("file:///android_asset/webkit/".equals(url)) {
                // let the WebView load this url itself
                return false;
            }


            else if ("about:blank".equalsIgnoreCase(url)) {
                // got a blank url - use our previous url instead and see what we come up with
                uri = Uri.parse(lastUrl);
                // A blank page makes the client fall back to lastUrl. If lastUrl has one of the
                // listed schemes, it goes through handleUrl again; otherwise it is loaded into the
                // WebView.
                boolean handleSpecialScheme = false;
                if (null != uri) {
                    scheme = uri.getScheme();

                    // The list repeats the intent-launching schemes handled above and adds
                    // mivorio.
                    handleSpecialScheme = "mivorio".equals(scheme) ||
                            "tel".equals(scheme) ||
                            "mailto".equals(scheme) ||
                            "geo".equals(scheme) ||
                            "market".equals(scheme) ||
                            "vnd.youtube".equals(scheme) ||
                            "sms".equals(scheme) || "smsto".equals(scheme);
                }

                if (handleSpecialScheme)
                    handleUrl(view, uri);
                else
                    view.loadUrl(lastUrl);

                // either way we handled it
                return true;
            }

            // Any other URL is loaded by the WebView and remembered as lastUrl.
            lastUrl = url;
            return false;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String url = request.getUrl().toString();
            handleLoadError(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error overloads share handleLoadError, so either API level gets the same
            // behaviour.
            handleLoadError(view, failingUrl);
        }

        private void handleLoadError(WebView view, String url) {
            // Only a failure of the page held in currentUrl triggers the fallback. Errors for
            // sub-resources with other URLs, such as a missing image, are ignored.
            if (currentUrl != null && currentUrl.equals(url)) {
                // The failed page is replaced with about:blank. onPageStarted does not store that
                // URL, so Retry still targets the original page.
                view.loadUrl("about:blank");

                // The dialog is built only while the activity is resumed and not finishing.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Website778740.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null)
                                view.loadUrl(currentUrl);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if (refreshItem != null)
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);

            // Cookies are flushed after every finished page.
            CookieSyncManager.getInstance().sync();
            // History is cleared after a blank page, so onKeyDown's canGoBack check does not walk
            // back through the pages before it.
            if (url.equals("about:blank"))
                view.clearHistory();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is never stored, so currentUrl keeps the page that failed.
            if (!url.equals("about:blank"))
                currentUrl = url;
            loading = true;
            updateRefreshIcon();
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The dead WebView is destroyed and the field is cleared. onKeyDown, refresh, state
            // saving and the pause and resume forwarding all check the field for null. Returning
            // true tells the system that the app has handled the lost renderer.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }

            return true;
        }

        private boolean launchIntent(String action, Uri uri, int msgId) {
            // lastUrl is set before the launch, so it records the URI even when no activity is
            // found. On failure, a toast shows msgId unless it is zero, and the method returns
            // false.
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            }
            catch (Exception e) {
                if (msgId != 0)
                    Toast.makeText(getApplicationContext(), msgId, Toast.LENGTH_SHORT).show();

                return false;
            }
        }

        private boolean launchExternalIntent(Uri uri, String scheme) {
            // Works like launchIntent, but the intent comes from IntentUtils.createIntent, and a
            // failure always shows the generic no-app toast.
            lastUrl = uri.toString();
            try {
                Intent i = IntentUtils.createIntent(uri, scheme);
                startActivity(i);
                return true;
            }
            catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        R.string.no_app_found_to_open_url,
                        Toast.LENGTH_SHORT).show();

                return false;
            }
        }
    }
}
