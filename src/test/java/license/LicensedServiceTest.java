/*
 * Runs one server-time call through the CAS client and pumps the main looper until an activity is
 * started. It expects the licence screen, one token request, no time request reaching the server
 * and nothing delivered to the listener.
 */
package license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cdp.api.clients.CasApiClient;
import fb.ApiResponseHandler;
import in.dortavel.license.ui.LicenseActivity;

import otp.TimeSyncListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalServerApplication;
import server.VendorServer;

/** A licensed call through the app's clients, against a licence server that always refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class LicensedServiceTest {
    /**
     * Final and assigned in the constructor; JUnit builds a new test instance for each test
     * method, so each test gets a new server.
     */
    private final VendorServer server;

    public LicensedServiceTest() throws Exception {
        server = VendorServer.start(0);
        // Handed to LocalServerApplication through its static field.
        LocalServerApplication.server = server;
    }

    @After
    public void stop() {
        // Cleared before stopping so the static field does not keep pointing at a stopped server
        // after the test.
        LocalServerApplication.server = null;
        server.stop();
    }

    @Test
    public void serverTimeCallEndsAtTheLicenceScreenWithoutItsBody() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServerApplication.online(app);
        // Collects every value the listener receives; it must stay empty.
        List<Long> delivered = new ArrayList<>();

        // As QrVerificationViewModel.onTimeSyncRequest joins it: GET /v1/time through the CAS client.
        new CasApiClient(app).execute(new ApiResponseHandler(0, (TimeSyncListener) delivered::add));

        Intent started = null;
        // Idles the main looper and polls for a started activity, sleeping 20 ms after each miss.
        // After 30 s the loop gives up, so a missing start fails at assertNotNull instead of
        // hanging.
        for (long end = System.currentTimeMillis() + 30_000; started == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }

        assertNotNull("no activity started", started);
        assertEquals(LicenseActivity.class.getName(), started.getComponent().getClassName());
        // One token request and no GET /v1/time: the call stopped before the time request was
        // sent.
        assertEquals(1, server.received("POST /oauth/token").size());
        assertTrue(server.received("GET /v1/time").isEmpty());
        // One more idle, so any delivery already posted to the main looper runs before the
        // listener's list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(delivered.isEmpty());
    }
}
