/*
 * Runs MainActivity's terms dialog against a local VendorServer and checks that the HTML template
 * is fetched only after sign-in. The constructor starts the server on a free port and publishes it
 * through LocalServerApplication.server, the application class set in @Config. @After closes
 * activities, clears that field and stops the server. The test first confirms that the dialog
 * waits and no template request arrives. It then signs in through a CEC scanning launch that ends
 * at the licence screen. Finally it opens a second MainActivity and polls the terms view model
 * until the template text appears.
 */
package app.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;
import in.dortavel.cdp.ui.main.CecScanningActivity;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.main.MainActivityTest;
import in.dortavel.license.ui.LicenseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalServerApplication;
import server.VendorServer;

import tnc.TncUiState;

/** The terms dialog MainActivity opens, against VendorServer on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class TncDialogFragmentTest {
    /**
     * One server per test instance, since JUnit makes a new instance for each test method.
     */
    private final VendorServer server;

    public TncDialogFragmentTest() throws Exception {
        // Port 0 asks for a free port, so runs don't depend on a fixed one being open.
        server = VendorServer.start(0);
        LocalServerApplication.server = server;
    }

    @Before
    public void freshStores() {
        // Stored preferences are cleared so that no sign-in from an earlier test is carried over.
        MainActivityTest.resetStores();
    }

    @After
    public void stop() {
        // Activities are closed before the server goes away, so nothing still running calls a
        // stopped server.
        MainActivityTest.closeAll();
        LocalServerApplication.server = null;
        server.stop();
    }

    /**
     * Returns a snapshot of the dialog's current UI state, not a live view, so polling must call
     * it again each round.
     */
    private static TncUiState termsState(MainActivity main) {
        TncDialogFragment terms = (TncDialogFragment) main.getSupportFragmentManager().findFragmentByTag("TncDialogFragment");
        return (TncUiState) ((TncViewModel) terms.tncViewModel.getValue()).getUiState().getValue();
    }

    @Test
    public void termsKeepLoadingUntilASignInThenShowTheDownloadedTemplate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        LocalServerApplication.online(app);
        JsonObject html = new JsonObject();
        html.addProperty("html", "<html><body>Indemnity form</body></html>");
        // The template is stored under this name, and the dialog's download returns it.
        server.put("templates", "logistics_otex_indemnity_form", html);

        // Not signed in yet: the template's service address is unknown, so the dialog keeps loading.
        TncUiState waiting = termsState(MainActivityTest.start(true));
        assertTrue(waiting.isLoading);
        assertNull(waiting.tncHtmlContent);

        // No template request has reached the server while signed out.
        assertTrue(server.headers("GET /v1/download/html").isEmpty());

        // The source scan's licensed call signs the app in and stops at the licence screen.
        Intent scan = new Intent(app, CecScanningActivity.class)
                .putExtra(DiagnoCecManager.KEY_DIAGNO_CEC_CONFIG, new DiagnoCecConfig("lk-42", 2, null, false))
                .putExtra(DiagnoCecManager.KEY_SOURCE_CODE, "366119");
        Robolectric.buildActivity(CecScanningActivity.class, scan).setup();
        Intent started = null;
        // The licensed call runs off the main thread, so this loop idles the looper and sleeps 20
        // ms until an activity start appears or 30 s pass. If time runs out, started stays null
        // and the next line fails.
        for (long end = System.currentTimeMillis() + 30_000; started == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LicenseActivity.class.getName(), started.getComponent().getClassName());

        // Signed in, a second screen asks for the terms at the service address with its plain
        // client (no access token) and shows them.
        MainActivity main = MainActivityTest.start(true, new DiagnoCecConfig("lk-42", 2, null, false));
        TncUiState shown = termsState(main);
        // Polls for up to 10 s, re-reading the state each round because the download finishes
        // asynchronously.
        for (long end = System.currentTimeMillis() + 10_000; shown.tncHtmlContent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = termsState(main);
        }
        assertFalse(shown.isLoading);
        assertTrue(shown.tncHtmlContent.contains("Indemnity form"));
        List<Map<String, String>> asked = server.headers("GET /v1/download/html");
        // Exactly one template request was made, and it carried no Authorization header.
        assertEquals(1, asked.size());
        assertNull(asked.get(0).get("Authorization"));
    }
}
