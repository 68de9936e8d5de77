/*
 * Hosts the SDK's JavaScript in an off-screen WebView and bridges it with native Java. The
 * constructor configures the WebView, routes its console output into Logger and loads the SDK URL.
 * The page then calls ready(), which sends the log level and fires the queued OnReadyListeners.
 * Native code sends script through executeJavaScriptString, which always posts it to the main
 * thread. Page script calls back through the @JavascriptInterface methods, and these pass proxy
 * calls to JavaScriptProxyObject on the main thread. Strings can be parked in javaValues under a
 * generated name for the page to fetch. close() destroys the WebView, and any scripts still queued
 * are then dropped.
 */
package com.dorvomex.sdk.javascriptintegration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.dorvomex.sdk.configuration.Configuration;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.utility.StringUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JavaScriptEnvironment {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    static final String DORVOMEX = "dorvomex";

    static final boolean reduceStringUsage = true;

    // Set once the JavaScript side has signalled that it is ready.
    private boolean ready = false;

    // Stores OnReadyListeners for the JavaScriptEnvironment.
    private final ArrayList<OnReadyListener> onReadyListeners = new ArrayList<>();

    public interface OnReadyListener {
        void onReady();
    }

    /**
     * Null only after close(); posted scripts check this before running.
     */
    private WebView webView;

    public WebView getWebView() {
        return webView;
    }

    // setName changes the diagnostic name for a JavaScriptEnvironment, it does not do anything else.
    public void setName(String name) {
        this.name = name;
    }

    private String name;
    /**
     * Stays false during construction, because initializeWebView reads it inside the constructor
     * before anything else can change it. So the cache mode is LOAD_NO_CACHE and the URL gets a
     * random query.
     */
    private boolean cache = false;
    /**
     * Also the key the pool uses to find the PoolForContext that this environment is released to.
     */
    final Context context;

    JavaScriptEnvironment(Context context, String name) {
        this.name = name;
        this.context = context;

        // Creates a WebView, so the constructor must run on the thread Android requires for
        // WebView, normally the main thread.
        initializeWebView(context);
    }

    private void initializeWebView(Context context) {

        this.webView = new WebView(context);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setDatabaseEnabled(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setGeolocationEnabled(true);

        webSettings.setAllowFileAccess(true);

        // Pages loaded from file URLs may not read content from any origin; this setting exists
        // only from API 16.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        webSettings.setAllowContentAccess(true);

        webSettings.setMinimumFontSize(1);

        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setSupportMultipleWindows(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setBuiltInZoomControls(false);

        webSettings.setDisplayZoomControls(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webSettings.setSupportZoom(false);

        webView.setScrollContainer(false);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);

        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);

        webView.setInitialScale(100);

        // Both helpers check the API level themselves and do nothing on older devices.
        addJellyBeanSettings(webSettings);
        addKitKatSettings(context);

        webSettings.setCacheMode(cache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_NO_CACHE);

        webSettings.setAppCacheEnabled(false);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {

                // Pattern is "06:45:42 DEBUG - AndroidPresenter is ready."
                Pattern pattern = Pattern.compile("^([0-9:]+) (DEBUG|INFO|WARNING|ERROR) +- (.*)$");
                // Messages in the SDK's own format are logged by their textual severity. For
                // example, "06:45:42 WARNING - x" goes to Logger.warning with text "x"; one or
                // more spaces may come before the dash.
                Matcher matcher = pattern.matcher(cm.message());

                String text;
                if (matcher.find()) {

                    String severity = matcher.group(2);
                    text = matcher.group(3);

                    if (severity.equalsIgnoreCase("DEBUG")) {
                        Logger.debug(getName(), text);
                    } else if (severity.equalsIgnoreCase("INFO")) {
                        Logger.info(getName(), text);
                    } else if (severity.equalsIgnoreCase("WARNING")) {
                        Logger.warning(getName(), text);
                    } else {
                        Logger.error(getName(), text);
                    }
                } else {
                    // Other messages map by console level: DEBUG, LOG and TIP go to debug, WARNING
                    // goes to warning, and anything else goes to error with the source and line
                    // appended.
                    if (cm.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                        Logger.debug(getName(), cm.message());
                    } else if (cm.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
                        Logger.debug(getName(), cm.message());
                    } else if (cm.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
                        Logger.debug(getName(), cm.message());
                    } else if (cm.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                        Logger.warning(getName(), cm.message());
                    } else {
                        Logger.error(getName(), cm.message() + " " + cm.sourceId() + ": " + cm.lineNumber());
                    }
                }

                // Returning true marks the message as handled by this client.
                return true;
            }
        });

        // Exposes every @JavascriptInterface method of this object to page script as a global
        // object named android.
        webView.addJavascriptInterface(this, "android");

        String fullUrl;

        if (cache) {
            fullUrl = Configuration.shared.getSdkUrl();
        } else {
            // For example, base URL U becomes U?s=<random UUID>, so each environment requests a
            // URL it has never loaded before and bypasses cached copies.
            fullUrl = String.format("%s?s=%s", Configuration.shared.getSdkUrl(), UUID.randomUUID());
        }

        webView.loadUrl(fullUrl);
    }

    private void addJellyBeanSettings(WebSettings webSettings) {
        // Strictly above JELLY_BEAN, so this applies from API 17 and API 16 devices keep their
        // default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
    }

    private void addKitKatSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Remote debugging of page content is enabled only for debuggable builds. The setting
            // is static, so it affects every WebView in the process.
            boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            WebView.setWebContentsDebuggingEnabled(debuggable);

        }
    }

    /**
     * Synchronized because native code adds entries while the page reads and removes them from the
     * bridge thread.
     */
    Map<String,String> javaValues = Collections.synchronizedMap(new HashMap<String,String>());

    /**
     * The name is "javaValue_" followed by a UUID with its dashes turned into underscores, so it
     * holds only letters, digits and underscores. Entries stay until the page calls
     * deleteJavaValue.
     */
    public String postJavaValue(String javaValue) {

        String javaValueName = "javaValue_" + UUID.randomUUID().toString().replace("-", "_");
        javaValues.put(javaValueName, javaValue);

        return javaValueName;
    }

    @JavascriptInterface
    public void deleteJavaValue(String javaValueName) {
        // Unknown names are ignored here, and javaValue returns null for them.
        javaValues.remove(javaValueName);
    }

    @JavascriptInterface
    public String javaValue(String javaValueName) {
        return javaValues.get(javaValueName);
    }

    public void executeJavaScriptString(String javaScriptString) {

        // Cut to 1000 characters for logging only; the full string is still executed.
        String refinedJavaScriptString = StringUtilities.ellipse(javaScriptString, 1000);

        String diagnosticString;
        // For native-app calls, the second comma-separated piece is prefixed to the log. For
        // example, "dorvomex.android.callForNativeApp(f,'id7',x)" splits into
        // "dorvomex.android.callForNativeApp(f", "'id7'" and "x)", and logs as "'id7': ...".
        if (javaScriptString.startsWith("dorvomex.android.callForNativeApp")) {
            String callForNativeAppUUID = javaScriptString.split(",")[1];
            diagnosticString = callForNativeAppUUID + ": " + refinedJavaScriptString;
        } else {
            diagnosticString = refinedJavaScriptString;
        }

        // Runs of whitespace, including newlines, collapse to single spaces so each call logs on
        // one line.
        diagnosticString = diagnosticString.trim().replaceAll("\\s+", " ");

        diagnosticString = "calling: " + diagnosticString;

        executeJavaScriptString(javaScriptString, diagnosticString);
    }

    /**
     * Runs the given JavaScript on the main thread, logging diagnosticString beforehand.
     */
    private void executeJavaScriptString(final String fullJavaScriptString, final String diagnosticString) {
        Logger.debug("executeJavaScriptString: " + diagnosticString);
        HANDLER.post (
                new Runnable() {

                    @Override
                    public void run() {

                        // close() may have run after this task was posted; the script is then
                        // dropped.
                        if (webView == null) {
                            return;
                        }
                        // evaluateJavascript exists from API 19 and reports a result. Older
                        // devices fall back to a javascript: URL, which returns no result.
                        if (Build.VERSION.SDK_INT >= 19) {
                            webView.evaluateJavascript(fullJavaScriptString, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Logger.debug(getName(), 8L, "executeJavaScriptString retVal: " + s);
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:" + fullJavaScriptString);
                        }
                    }
                }

        );
    }


    private void setLogLevel(long logLevel) {
        executeJavaScriptString(String.format(Locale.getDefault(), "dorvomex.setLogLevel(%d)", logLevel));
    }

    public void registerOnReadyListener(OnReadyListener onReadyListener) {

        // The check and add share the lock with ready(). So a listener is either queued before
        // ready is set or run directly after it, and is never missed.
        synchronized (onReadyListeners) {
            if (!ready) {
                onReadyListeners.add(onReadyListener);
                return;
            }
        }
        // Runs synchronously on the caller's thread, unlike queued listeners, which ready() posts
        // to the main thread.
        onReadyListener.onReady();
    }

    /**
     * Called by page script once the SDK page has loaded; runs on the bridge thread.
     */
    @JavascriptInterface
    public void ready() {

        synchronized (onReadyListeners) {
            ready = true;
        }

        // Posted immediately, while listeners are delayed by 100 ms, so the log level reaches the
        // page before any listener's script.
        setLogLevel(Logger.shared.getLogLevel());

        synchronized (onReadyListeners) {
            for (final OnReadyListener onReadyListener : onReadyListeners) {
                // Each queued listener fires on the main thread 100 ms later.
                HANDLER.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                onReadyListener.onReady();
                            }
                        }, 100
                );
            }
        }
    }

    @JavascriptInterface
    public String configurationParameters() {
        // Serializes the Gson-visible fields of Configuration.shared for the page and logs the
        // same JSON.
        final String json = new Gson().toJson(Configuration.shared);
        Logger.debug(getName(), "configurationParameters passed to JS-SDK: " + json);
        return json;
    }

    @JavascriptInterface
    public void dispatchCallback(final String uuid, final String lambdaUuid, final String... arguments) {

        // Moves to the main thread before JavaScriptProxyObject handles the callback, because this
        // method runs on the bridge thread.
        HANDLER.post (
                new Runnable() {
                    @Override
                    public void run() {
                        JavaScriptProxyObject.dispatchCallback(uuid, lambdaUuid, arguments);
                    }
                }

        );

    }

    @JavascriptInterface
    public void callFunction(String functionName, String argumentsJson) {
        // Only logs an error; both arguments are ignored.
        Logger.error("JavaScript called dorvomex.android.callFunction");
    }


    /**
     * Pairs a value with a generated name in the same javaValue_ form that postJavaValue uses; the
     * constructor does not put it into javaValues.
     */
    public static class JavaValue {
        public String name;
        public String value;

        public JavaValue(String value) {
            this.name = "javaValue_" + UUID.randomUUID().toString().replace("-", "_");
            this.value = value;
        }

        @Override
        @JavascriptInterface
        public String toString() {
            return value;
        }
    }

    @JavascriptInterface
    public void callMethodOnNativeObject(final String uuid, final String methodName, final String resultUuid,
                                        final String resultJsonArgument) {

        // Same move to the main thread as in dispatchCallback.
        HANDLER.post (
                new Runnable() {
                    @Override
                    public void run() {
                        JavaScriptProxyObject.callMethodOnNativeObject(uuid, methodName, resultUuid,
                                resultJsonArgument);
                    }
                }
        );
    }

    public String getName() {
        return name;
    }

    void debug(String message) {
        Logger.debug(getName(), message);
    }

    void info(String message) {
        Logger.info(getName(), message);
    }

    void warning(String message) {
        Logger.warning(getName(), message);
    }

    void error(String message) {
        Logger.error(getName(), message);
    }

    void close() {

        // Detaches the WebView from any parent before destroying it. Afterwards getWebView returns
        // null and posted scripts are skipped.
        if (webView.getParent() != null) {
            ((ViewGroup)webView.getParent()).removeView(webView);
        }

        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }
}
