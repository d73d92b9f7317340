/*
 * Hosts a WebView that loads the URL from the launching intent and exchanges named events with the
 * page through a JS bridge. setupContent reads the extras, fills a CrashFileStore manager with the
 * view, URL, host, cookie manager and bridge, and registers a handler per event name. It then
 * calls setupWebView, which configures settings, attaches the JS interface, sets the auth and
 * language cookies and loads the URL. setupWebView reads the manager's fields, so it must run
 * after setupContent; onActivityResult reuses it to reload. Back presses first ask the page
 * through the "canGoBack" bridge trigger and post a delayed runnable, while handleBack navigates
 * history, finishes with a status or exits.
 */
package `in`.dortavel.cdp.common.action_manager.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import app.bridge.ActivityBridge
import app.bridge.BooleanResultCallback
import app.bridge.JsBridge
import app.bridge.WebViewActionEmit
import app.bridge.WebViewActionHandler
import app.bridge.WebViewPageInitializer
import app.bridge.WebViewResultHandler
import app.diagnostics.base.BaseDiagnoActivity
import app.action.ServiceLocator
import app.settings.AppSettings
import settings.PreferenceUtils2
import tasks.DelayedRunnable
import crash.events.CrashFileStore
import `in`.dortavel.cdp.common.api.response.ActionResponse
import java.net.URI
import java.net.URL
import java.util.Locale
import webbridge.JsBridge as DortavelBridge
import webbridge.BridgeWebViewClient as DortavelWebViewClient

/**
 * WebView activity that talks to the loaded page through a JS bridge.
 * Uses DortavelBridge → DortavelWebViewClient → JsBridge for action handling
 */
class WebViewActivity : BaseDiagnoActivity(), ActivityBridge {

    // === Companion Object ===
    companion object {
        const val RESULT_NONE: Int = 0
    }

    // === Configuration ===
    private val SHOW_TOOLBAR = true
	
    // === Constant ===
    private val requestCodeFirst = 1000
    /**
     * The two request codes are matched in onActivityResult, where a RESULT_OK for either one
     * reloads the page.
     */
    private val requestCodeSecond = 1001

    // === Views ===
    private lateinit var mWebView: CSHWebView
    /**
     * Shared state holder for the view, URL, host, cookie manager, bridge and user agent suffix;
     * setupWebView reads these back from here, so they must be assigned first.
     */
    private lateinit var mWebViewManager: CrashFileStore

    // === Variables ===
    private var exitRequested: Boolean = false
    /**
     * Read from the "bundle_web_url" extra; setupContent asserts it non-null with !!, so a missing
     * extra throws there.
     */
    var url: String? = null
    /**
     * Returned as the "status" extra by handleBack when the page has no history; if set to null or
     * empty, handleBack takes the plain exit path instead.
     */
    var cancelStatus: String? = "cancel"
    /**
     * Replaced from "bundle_allowed_host_list" only when that list is present and non-empty,
     * otherwise left as it was.
     */
    private val allowedHosts: MutableList<String> = mutableListOf()
    /**
     * Created lazily on the main looper by the first back press and reused afterwards.
     */
    @JvmField var handler: Handler? = null
    /**
     * Replaced by a new runnable on every back press that is not already an exit.
     */
    @JvmField var pendingBackRunnable: DelayedRunnable? = null

    // === Lifecycle Methods ===
    override fun setupContent(bundle: Bundle?) {
        Looper.myLooper()?.let { Handler(it) }

        // Any exception from reading extras is swallowed, so url can still be null and the !!
        // below then throws.
        try {
            readIntentExtras()
        } catch (_: Exception) {
            // No data
        }

        // Initialize WebView
        mWebView = findViewById<CSHWebView>(R.id.at4)!!

        // JS bridge setup
        mWebViewManager = CrashFileStore()
        mWebViewManager.webView = mWebView
        mWebViewManager.url = url!!
        mWebViewManager.activity = this

        // Create the JS bridge
        val bridge = DortavelBridge()

        // Create the WebViewClient
        val webViewClient = DortavelWebViewClient(bridge)

        // Link the manager with the bridge
        mWebViewManager.bridge = bridge

        // Set User Agent Suffix
        val userAgentSuffix = "android-web-view-hlp/1";
        mWebViewManager.userAgentSuffix = userAgentSuffix;

        // Set Host for cookies
        val host = URL(url).host
        // Used as the cookie host for both setCookie calls in setupWebView; URL throws
        // MalformedURLException if url is not an absolute URL.
        mWebViewManager.host = host

        // Enable JavaScript based on URL
        mWebView.settings.javaScriptEnabled = isWhitelistedUrl(URI(url))

        // Set the custom WebViewClient
        mWebView.webViewClient = webViewClient

        // Register all handlers on the bridge
        bridge.registerSteps("initPage", WebViewPageInitializer(mWebViewManager, this))
        // Each event name the page can raise is bound to a handler, most targeting this activity
        // and one targeting the manager; names must match the page's strings exactly.
        bridge.registerSteps("onCategoryClick", WebViewActionHandler(5, this))
        bridge.registerSteps("onProductClick", WebViewActionHandler(6, this))
        bridge.registerSteps("launchAction", WebViewActionHandler(7, this))
        bridge.registerSteps("userSessionExpired", WebViewActionHandler(8, this))
        bridge.registerSteps("userLogin", WebViewActionEmit(3))
        bridge.registerSteps("showLoading", WebViewActionHandler(9, this))
        bridge.registerSteps("hideLoading", WebViewActionHandler(10, this))
        bridge.registerSteps("referAndEarnShare", WebViewActionHandler(11, mWebViewManager))
        bridge.registerSteps("sendAnalyticsEvent", WebViewActionEmit(0))
        bridge.registerSteps("orderCancelled", WebViewActionHandler(0, this))
        bridge.registerSteps("orderRescheduled", WebViewActionHandler(1, this))
        bridge.registerSteps("orderCreated", WebViewActionEmit(1))
        bridge.registerSteps("paymentAccountAdded", WebViewActionHandler(2, this))
        bridge.registerSteps("goToHome", WebViewActionEmit(2))
        bridge.registerSteps("callback", WebViewActionHandler(3, this))
        bridge.registerSteps("setTitle", WebViewActionHandler(4, this))

        // CookieManager
        val cookieManager = CookieManager.getInstance()
        // Stored on the manager because setupWebView fetches it from there; session cookies are
        // cleared here before the auth and language cookies are written on load.
        mWebViewManager.cookieManager = cookieManager
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookies(BooleanResultCallback())

        // Load initial URL
        val toolBoxLayout: ViewGroup = findViewById<ViewGroup>(R.id.at3)!!
        setupWebView(mWebView, url)
    }

    override fun bindMainContainer(mainContainer: LinearLayout) {
        layoutInflater.inflate(R.layout.at5, mainContainer, true)
    }

    override fun startTimeout(start: Boolean) {
        super.startTimeout(start)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both request codes reload with the same URL on RESULT_OK; the early return after the
        // second adds nothing since no code follows.
        if (requestCode == requestCodeFirst && resultCode == Activity.RESULT_OK) {
            // Reload WebView
            setupWebView(mWebView, url)
        }

        if (requestCode == requestCodeSecond && resultCode == Activity.RESULT_OK) {
            // Reload WebView
            setupWebView(mWebView, url)
            return
        }
    }

    // === Event Handlers ===
    override fun onBackPressed() {
        // handleBack sets exitRequested before exiting, so a later call here goes straight to the
        // parent and clears the flag.
        if (exitRequested) {
            exitRequested = false
            super.onBackPressed()
        } else {
            pendingBackRunnable = DelayedRunnable(13, this)

            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }

            // Fallback posted 400 ms ahead on the main looper alongside the bridge query below.
            handler?.postDelayed(pendingBackRunnable!!, 400)

            // Trigger canGoBack via bridge
            val manager = mWebViewManager.bridge
            // Asks the page whether it can handle back, with an empty payload; the reply goes to
            // WebViewResultHandler.
            manager!!.trigger("canGoBack", mWebView, Object(), WebViewResultHandler(this, 1))
        }
    }

    override fun onDestroy() {
        // Always reset locale when activity is destroyed
        if (AppSettings.getInstance() == null) {
            // AppSettings may be uninitialized, for example after process recreation, so it is
            // initialized before reading.
            AppSettings.init(PreferenceUtils2(this))
        }

        val appSettings: AppSettings? = AppSettings.getInstance()
        val res = resources
        // Falls back to "en"; the locale is written into this activity's resources before the
        // WebView is destroyed.
        val lng = appSettings?.getString("selected_language", "en");
        val dm = res.displayMetrics
        val conf = res.configuration
        if (lng != null) {
            conf.setLocale(Locale(lng))
        }
        res.updateConfiguration(conf, dm)

        // Destroy WebView
        mWebView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        mWebView.onResume()
        super.onResume()
    }

    // === Private Methods ===
    private fun setupWebView(webView: CSHWebView?, url: String?) {
        // Clears the back stack so a reload does not let back navigation return to pages from the
        // previous load.
        mWebView.clearHistory()

        val context: Context = applicationContext
        val cookieManager = mWebViewManager.cookieManager
        val wm = mWebViewManager.webView
        // wm is the same view as mWebView, assigned to the manager in setupContent.
        cookieManager!!.setAcceptThirdPartyCookies(wm, true);

        wm.isScrollbarFadingEnabled = false
        val webSettings = wm.settings
        webSettings.loadsImagesAutomatically = true

        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        // The JavaScript decision uses the manager's url, not the url parameter; an http URL fails
        // regardless of host.
        val javaUrl: URI = URI(mWebViewManager.url)

        // one rule: allow JavaScript only for https hosts matching dortavel.in
        val valid: Boolean = (
            (
                javaUrl.scheme == "https" &&
                isDortavelHost(javaUrl.host)
            ));

        webSettings.javaScriptEnabled = valid;

        // The suffix is appended once: a default agent "X" becomes "X android-web-view-hlp/1", and
        // a second reload sees the endsWith match and leaves it unchanged.
        val defaultUseragent = webSettings.userAgentString
        if (defaultUseragent == null || defaultUseragent.isEmpty()) {
            webSettings.userAgentString = mWebViewManager.userAgentSuffix
        } else if (!defaultUseragent.endsWith(mWebViewManager.userAgentSuffix)) {
            webSettings.userAgentString = defaultUseragent + " " + mWebViewManager.userAgentSuffix
        }

        webSettings.domStorageEnabled = true
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.setSupportMultipleWindows(true)

        // Exposes JsBridge, backed by the manager, to page script under a fixed name; it is added
        // before loadUrl so the loaded page sees it.
        wm.addJavascriptInterface(
            JsBridge(mWebViewManager), 
            "DortavelApp")

        // Static call, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)

        // Always Set Auth Cookie before loading URL
        if (AppSettings.getInstance() == null) {
            AppSettings.init(PreferenceUtils2(this));
        }

        val appSettings = AppSettings.getInstance()
        val authToken = appSettings?.getString("X-User-Auth", null)
        // The auth cookie is written only for a host passing isDortavelHost and a non-empty
        // "X-User-Auth" value.
        if (isDortavelHost(javaUrl.host) && authToken != null && !authToken.isEmpty()) {
            val wc1 = mWebViewManager.cookieManager
            val host = mWebViewManager.host
            val cookie1: String = CrashFileStore.buildCookie("_user_auth_", authToken, (host)!!);
            wc1!!.setCookie(host, cookie1)
        }

        // Unlike the auth cookie, the language cookie is written for any host.
        val selectedLanguage: String? = appSettings?.getString("selected_language", "en")
        if (selectedLanguage != null && !selectedLanguage.isEmpty()) {
            val wc2 = mWebViewManager.cookieManager
            val host = mWebViewManager.host
            val cookie2: String = CrashFileStore.buildCookie("_csh_lng_", selectedLanguage, (host)!!);
            wc2!!.setCookie(host, cookie2)
        }

        // Load the initial URL
        if (url != null && webView != null) {
            webView.loadUrl(url)
        }
    }

    fun handleBack() {
        // Order matters: page history first, then finishing with RESULT_OK and cancelStatus, and
        // only then a plain back exit.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else if (!cancelStatus.isNullOrEmpty()) {
            val intent = Intent()
            intent.putExtra("status", cancelStatus)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            exitRequested = true
            super.onBackPressed()
        }
    }

    private fun readIntentExtras() {
        // With no extras at all, nothing is read and url stays null.
        if (intent.extras != null) {
            // Get and Set Title
            val title = intent.getStringExtra("title")
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(SHOW_TOOLBAR)
                supportActionBar!!.show()
                if (!title.isNullOrEmpty()) {
                    supportActionBar!!.setTitle(title)
                }
            }

            // Bind Data
            url = intent?.extras?.getString("bundle_web_url")
            val hostListData: List<String>? = intent?.extras?.getStringArrayList("bundle_allowed_host_list")
            // An empty list is ignored, keeping any hosts already present.
            if (hostListData !== null && !hostListData.isEmpty()) {
                allowedHosts.clear()
                allowedHosts.addAll(hostListData)
            }
        }
    }

    private fun isWhitelistedUrl(url: URI): Boolean {
        return url.scheme == "https" && isDortavelHost(url.host)
    }

    private fun isDortavelHost(host: String?): Boolean {
        if (host == null) return false
        // Lowercasing and trimming trailing dots let a host written with capitals and a trailing
        // dot match like its plain form; a host ending in the same letters without a preceding dot
        // fails.
        val h = host.lowercase(Locale.ROOT).trimEnd('.')
        return h == "dortavel.in" || h.endsWith(".dortavel.in")
    }

    // === Handler Methods ===

    /**
     * Builds an ActionResponse from the "at" type and "ad" data entries
     * and dispatches it via ActionDispatcher
     */
    fun handleAdAction(actionData: Map<String, Any?>?) {
        // A null map, or an "ad" entry that is missing or not a map, returns without dispatching.
        if (actionData == null) return

        val adObject = actionData["ad"]
        if (adObject == null || adObject !is Map<*, *>) return

        try {
            // Convert the ad object to Map<String, String>
            val adData = HashMap<String, String>()
            for ((key, value) in adObject) {
                // Keys and values are stringified, so a null value becomes the text "null".
                adData[key.toString()] = value.toString()
            }

            // Create ActionResponse and dispatch
            val actionType = actionData["at"] as String
            val actionResponse = ActionResponse().apply { this.setActionType(actionType); this.setActionData(adData) }

            val actionDispatcher = ServiceLocator.dispatcher.createActionData(actionResponse, this)

            // The action runs only when the dispatcher returns a non-null result marked valid.
            if (actionDispatcher != null && actionDispatcher.isValid) {
                actionDispatcher.perform()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
