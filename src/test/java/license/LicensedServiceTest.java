package license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import cdp.api.clients.CasApiClient;
import fb.ApiResponseHandler;
import in.dortavel.cec.app.R;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.VendorServer;

/** A licensed call through the app's clients, against a licence server that always refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicensedServiceTest {
    private final VendorServer server;

    public LicensedServiceTest() throws Exception {
        server = VendorServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The app's context with the auth address setting (csh_base_auth_url) pointed at the local server. */
    private Context pointedAtServer(Application app) {
        Resources base = app.getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.csh_base_auth_url ? server.baseUrl() + "/" : super.getString(id);
            }
        };
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void serverTimeCallEndsAtTheLicenceScreenWithoutItsBody() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        List<Long> delivered = new ArrayList<>();

        // As QrVerificationViewModel.onTimeSyncRequest joins it: GET /v1/time through the CAS client.
        new CasApiClient(pointedAtServer(app)).execute(new ApiResponseHandler(0, (TimeSyncListener) delivered::add));

        Intent started = null;
        for (long end = System.currentTimeMillis() + 30_000; started == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }

        assertNotNull("no activity started", started);
        assertEquals(LicenseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, server.received("POST /oauth/token").size());
        assertTrue(server.received("GET /v1/time").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(delivered.isEmpty());
    }
}
