package in.dortavel.cdp.common.action_manager.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;

import app.bridge.JsBridge;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import server.LocalServerApplication;

/**
 * The web page screen as WebViewAction opens it (title, bundle_web_url, bundle_allowed_host_list) and
 * the "DortavelApp" bridge that its page calls. Robolectric's WebView runs no script, so the calls of
 * the page (src/test/resources/webview/bridge-page.html) are made on the object the screen registered
 * under that name, in the page's order, and what the screen evaluates back into the page is read
 * from the WebView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {
    private final List<String> evaluated = new ArrayList<>();

    @Before
    public void signedInUserOnline() {
        app.settings.AppSettings.instance = null;
        settings.AppSettings.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        LocalServerApplication.online(app);
        prefs().edit().putString("X-User-Auth", "tok-42").putString("selected_language", "hi")
                .putInt("sign_in_type_key", 2).commit();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_SDK", 0);
    }

    private static WebViewActivity open(String url) {
        ArrayList<String> hosts = new ArrayList<>();
        hosts.add("m.dortavel.in");
        hosts.add("pay.dortavel.in");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "Orders").putExtra("bundle_web_url", url)
                .putStringArrayListExtra("bundle_allowed_host_list", hosts);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static CSHWebView webView(WebViewActivity activity) {
        return activity.findViewById(R.id.at4);
    }

    /** Runs the main looper's tasks one by one, keeping each script the screen evaluates into the page. */
    private void runPosted(ShadowWebView page) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            String before = page.getLastEvaluatedJavascript();
            looper.runOneTask();
            String after = page.getLastEvaluatedJavascript();
            if (after != null && !after.equals(before)) {
                evaluated.add(after);
            }
        }
    }

    /** The page's bridge calls, in its order. */
    private static List<String[]> pageCalls() throws Exception {
        try (InputStream in = WebViewActivityTest.class.getResourceAsStream("/webview/bridge-page.html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("DortavelApp\\.(\\w+)\\('(.*)'\\);").matcher(html);
            List<String[]> calls = new ArrayList<>();
            while (m.find()) {
                calls.add(new String[] {m.group(1), m.group(2)});
            }
            return calls;
        }
    }

    private void call(JsBridge bridge, String[] call, ShadowWebView page) {
        if (call[0].equals("handleEvent")) {
            bridge.handleEvent(call[1]);
        } else {
            bridge.handleCallback(call[1]);
        }
        runPosted(page);
    }

    @Test
    public void pageGetsJavaScriptOnlyOnDortavelHttpsWithTheUsersCookiesAndBackLeavesWithTheCancelStatus() {
        WebViewActivity activity = open("https://m.dortavel.in/orders?tab=open");
        CSHWebView view = webView(activity);
        ShadowWebView page = shadowOf(view);
        assertEquals("https://m.dortavel.in/orders?tab=open", page.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getUserAgentString().endsWith("android-web-view-hlp/1"));
        assertTrue(page.getJavascriptInterface("DortavelApp") instanceof JsBridge);
        assertEquals("Orders", activity.getSupportActionBar().getTitle());
        String cookies = CookieManager.getInstance().getCookie("https://m.dortavel.in/orders");
        assertTrue(cookies, cookies.contains("_user_auth_=tok-42"));
        assertTrue(cookies, cookies.contains("_csh_lng_=hi"));

        // A look-alike host, plain http and a page on this machine keep JavaScript off.
        assertFalse(webView(open("https://dortavel.in.example.com/orders")).getSettings().getJavaScriptEnabled());
        assertFalse(webView(open("http://m.dortavel.in/orders")).getSettings().getJavaScriptEnabled());
        assertFalse(webView(open("http://localhost:8080/webview/bridge-page.html")).getSettings().getJavaScriptEnabled());

        // Back asks the page first; when it doesn't answer within 400 ms the web view goes back, and
        // with no history left the screen closes with the cancel status.
        page.setCanGoBack(true);
        activity.onBackPressed();
        runPosted(page);
        assertEquals("Dortavel.trigger(\"canGoBack\", 0, {})", evaluated.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        page.setCanGoBack(false);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("cancel", shadowOf(activity).getResultIntent().getStringExtra("status"));
    }

    @Test
    public void pageEventsRunTheirStepsAndEachIsAnsweredBackIntoThePage() throws Exception {
        WebViewActivity activity = open("https://m.dortavel.in/orders");
        CSHWebView view = webView(activity);
        ShadowWebView page = shadowOf(view);
        JsBridge bridge = (JsBridge) page.getJavascriptInterface("DortavelApp");
        List<String[]> calls = pageCalls();

        // initPage: the loading dialog is shown, the page is told the user is signed in ({}) and the
        // event's callback is answered; the page's answer (status true) ends the load timeout.
        call(bridge, calls.get(0), page);
        assertEquals("Dortavel.trigger(\"initPage\", 0, {})", evaluated.get(0));
        assertEquals("javascript:Dortavel.triggerCallback(\"cb-init\")", evaluated.get(1));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
        call(bridge, calls.get(1), page);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading_dialog"));

        // setTitle (cut to 25 characters), an event the screen doesn't know (ignored, never answered),
        // orderRescheduled and userSessionExpired (the stored user is cleared).
        for (String[] c : calls.subList(2, calls.size())) {
            call(bridge, c, page);
        }
        assertEquals("Your orders and returns t...", activity.getTitle().toString());
        assertEquals(List.of("javascript:Dortavel.triggerCallback(\"cb-title\")",
                "javascript:Dortavel.triggerCallback(\"cb-resched\")",
                "javascript:Dortavel.triggerCallback(\"cb-expired\")"), evaluated.subList(2, evaluated.size()));
        assertNull(prefs().getString("X-User-Auth", null));
        assertEquals(-1, prefs().getInt("sign_in_type_key", 0));

        // Back: the page answers canGoBack through the bridge's url with status true, and the screen
        // closes with the rescheduled status.
        evaluated.clear();
        activity.onBackPressed();
        runPosted(page);
        assertEquals("Dortavel.trigger(\"canGoBack\", 1, {})", evaluated.get(0));
        String answer = "dortavel://callback/1?" + Uri.encode("{\"params\":{\"status\":true}}");
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, answer));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("rescheduled", shadowOf(activity).getResultIntent().getStringExtra("status"));
    }

    @Test
    public void launchActionsFromThePageOpenTheScreenOrAppTheyName() {
        WebViewActivity activity = open("https://m.dortavel.in/offers");
        JsBridge bridge = (JsBridge) shadowOf(webView(activity)).getJavascriptInterface("DortavelApp");
        ShadowActivity screen = shadowOf(activity);

        // "webview": the address ("exu" when "url" is missing) opens in another web page screen.
        bridge.handleEvent("{\"action\":\"launchAction\",\"params\":{\"at\":\"webview\","
                + "\"ad\":{\"exu\":\"https://m.dortavel.in/help\",\"title\":\"Help\"}}}");
        ShadowActivity.IntentForResult help = screen.getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), help.intent.getComponent().getClassName());
        assertEquals(123, help.requestCode);
        assertEquals("https://m.dortavel.in/help", help.intent.getStringExtra("bundle_web_url"));
        assertEquals("Help", help.intent.getStringExtra("title"));

        screen.clearNextStartedActivities();

        // "url": the app that views the address opens it; a bad address and a type the app doesn't
        // know open nothing.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/terms"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        bridge.handleEvent("{\"action\":\"launchAction\",\"params\":{\"at\":\"url\","
                + "\"ad\":{\"url\":\"https://www.example.com/terms\"}}}");
        Intent opened = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/terms", opened.getDataString());

        bridge.handleEvent("{\"action\":\"launchAction\",\"params\":{\"at\":\"url\",\"ad\":{\"url\":\"terms page\"}}}");
        bridge.handleEvent("{\"action\":\"launchAction\",\"params\":{\"at\":\"share\","
                + "\"ad\":{\"url\":\"https://www.example.com/terms\"}}}");
        assertNull(screen.getNextStartedActivity());
    }
}
