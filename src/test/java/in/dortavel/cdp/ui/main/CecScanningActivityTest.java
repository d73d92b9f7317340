/*
 * Drives CecScanningActivity against a local VendorServer that the application reaches through the
 * static LocalServerApplication.server. The stores are reset before each test, and the server is
 * detached and stopped after it. The one test covers three launches in order: no source code,
 * where Continue is refused before any sign-in; a source code in the launch extras, where the key
 * fetch signs in and then stops at the licence screen without saving a key; and a key already
 * saved in PREFERENCES_SDK, which goes straight to MainActivity. Activity starts are read by
 * polling the shadow application while the main looper runs what the API client's threads post.
 */
package in.dortavel.cdp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.license.ui.LicenseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.LocalServerApplication;
import server.VendorServer;

/** The source scan (CecScanningActivity) that turns a source id into the lego key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class CecScanningActivityTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own server.
     */
    private final VendorServer server;

    public CecScanningActivityTest() throws Exception {
        // Port 0 lets the system choose a free port.
        server = VendorServer.start(0);
        LocalServerApplication.server = server;
    }

    @Before
    public void freshStores() {
        // resetStores clears the SDK's preference and settings singletons and AndroidX's
        // view-model factory, so each test binds them to its own Application.
        MainActivityTest.resetStores();
    }

    @After
    public void stop() {
        // The reference is static, so it is cleared to keep a later test from reaching this
        // stopped server.
        LocalServerApplication.server = null;
        server.stop();
    }

    private static Intent launch() {
        // Every launch carries the same config, whose lego key "lk-42" is what the saved-key case
        // must forward unchanged.
        return new Intent(RuntimeEnvironment.getApplication(), CecScanningActivity.class)
                .putExtra(DiagnoCecManager.KEY_DIAGNO_CEC_CONFIG, new DiagnoCecConfig("lk-42", 2, null, false))
                .putExtra(DiagnoCecManager.KEY_SHOW_TNC, true);
    }

    /**
     * Idles the main looper and checks for a started activity every 20 ms until millis has passed,
     * returning the first intent found or null if time runs out (about 1500 rounds for 30_000).
     */
    private static Intent nextStarted(Application app, long millis) throws InterruptedException {
        // The key fetch runs on the API client's threads; the main looper runs what they post.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) return started;
        }
        return null;
    }

    @Test
    public void aSavedKeySkipsTheScanAndASourceIdIsFetchedBehindTheLicence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        LocalServerApplication.online(app);
        // This is the store the activity reads a saved scan from, under single_src_key and
        // single_src_lego_key.
        SharedPreferences sdk = app.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE);

        // Nothing typed: Continue is refused with the source-code message.
        CecScanningActivity empty = Robolectric.buildActivity(CecScanningActivity.class, launch()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The Compose screen sits somewhere under the decor view, so find searches for it.
        ComposeView screen = (ComposeView) find(empty.getWindow().getDecorView());
        assertTrue(screen.click("Continue"));
        assertEquals(empty.getString(in.dortavel.cec.app.R.string.lego_key_title), ShadowToast.getTextOfLatestToast());
        // No token request is recorded, so the empty entry is refused before any network call.
        assertTrue(server.received("POST /oauth/token").isEmpty());

        // A source id from the launch: the lego-key call signs in, then stops at the licence screen.
        Robolectric.buildActivity(CecScanningActivity.class, launch().putExtra(DiagnoCecManager.KEY_SOURCE_CODE, "366119")).setup();
        // A long wait is allowed because sign-in and the key call run on background threads.
        Intent started = nextStarted(app, 30_000);
        assertEquals(LicenseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, server.received("POST /oauth/token").size());
        // The lego-key call reaches the server but is not recorded as received, and nothing is
        // saved, so the refusal leaves the store as it was.
        assertTrue(server.received("GET /v1/source/lego-key").isEmpty());
        assertFalse(sdk.contains("single_src_lego_key"));

        // A key saved by an earlier scan: straight on to MainActivity with the launch's extras.
        sdk.edit().putString("single_src_key", "366119").putString("single_src_lego_key", "lk-366119").commit();
        CecScanningActivity saved = Robolectric.buildActivity(CecScanningActivity.class, launch()).setup().get();
        // A short wait is enough here because this path makes no network call.
        started = nextStarted(app, 1_000);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The forwarded config is the launch's own ("lk-42"), not the saved "lk-366119".
        assertEquals("lk-42", ((DiagnoCecConfig) started.getParcelableExtra(DiagnoCecManager.KEY_DIAGNO_CEC_CONFIG)).getLegoKey());
        assertTrue(saved.isFinishing());
    }

    /**
     * Depth-first search that returns the first ComposeView under view, or null if there is none.
     */
    private static View find(View view) {
        if (view instanceof ComposeView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
