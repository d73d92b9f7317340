/*
 * Starts the page-initialisation handshake with the web content. It arms the activity's timeout,
 * makes sure the AppSettings singleton exists, then fires the "initPage" event on the JavaScript
 * bridge. The result comes back through a WebViewResultHandler in mode 0, which calls
 * startTimeout(false), so the true and false calls bracket the round trip.
 */
package app.bridge;

import android.content.Context;

import crash.events.CrashFileStore;

import in.dortavel.cdp.common.action_manager.webview.CSHWebView;
import in.dortavel.cdp.common.action_manager.webview.WebViewActivity;

import java.util.Map;

import webbridge.BridgeStep;
import webbridge.JsBridge;

import kotlin.jvm.internal.Intrinsics;

import listener.CallDetectionListener;

import settings.AppSettings;
import settings.PreferenceUtils2;

public final class WebViewPageInitializer extends BridgeStep {

    /**
     * Supplies the web view and the JavaScript bridge read in doExecute; both are cast, so they
     * must hold a CSHWebView and a JsBridge.
     */
    public final CrashFileStore bridgeHolder;
    public final WebViewActivity activity;

    public WebViewPageInitializer(CrashFileStore crashFileStore, WebViewActivity activity) {
        this.bridgeHolder = crashFileStore;
        this.activity = activity;
    }

    @Override
    public final void doExecute(Map map) {
        Intrinsics.checkNotNullParameter(map, "payload");
        WebViewActivity activity = this.activity;
        activity.startTimeout(true);
        CallDetectionListener callDetectionListener = new CallDetectionListener(9);
        CSHWebView webView = (CSHWebView) this.bridgeHolder.webView;
        Context context = webView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Creates the shared AppSettings from the web view's context only when none exists yet;
        // later callers reuse the same instance.
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(new PreferenceUtils2(context));
        }
        AppSettings mInstance = AppSettings.instance;
        Intrinsics.checkNotNull(mInstance);
        JsBridge webBridge = (JsBridge) this.bridgeHolder.bridge;
        Context context2 = webView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(new PreferenceUtils2(context2));
        }
        AppSettings mInstance2 = AppSettings.instance;
        Intrinsics.checkNotNull(mInstance2);
        // The listener is passed only when an "X-User-Auth" preference is stored; with no stored
        // value the bridge receives null in its place.
        webBridge.trigger("initPage", webView, mInstance2.preferences.prefs.getString("X-User-Auth", null) == null ? null : callDetectionListener, new WebViewResultHandler(activity, 0));
    }
}
