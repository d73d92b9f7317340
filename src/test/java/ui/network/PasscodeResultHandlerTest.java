package ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import api.DiagnosticApi;
import app.home.ResultListener;
import cdp.api.clients.CdpApiClient;
import in.dortavel.license.ui.LicenseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalServerApplication;
import server.VendorServer;

/**
 * The home screen's passcode check, run as PasscodeSheet runs it: CdpApiClient executes
 * PasscodeResultHandler against the local server. checkTransaction is a licensed call and the
 * licence is never granted: the signed-in call is refused (431), the licence refresh fails, the
 * licence screen opens, and the entered code never reaches the listener that starts CEC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasscodeResultHandlerTest {
    private final VendorServer server;

    public PasscodeResultHandlerTest() throws Exception {
        server = VendorServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void passcodeStopsAtTheLicenceScreenAndNeverReachesTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServerApplication.online(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> verified = new ArrayList<>();
        ResultListener listener = verified::add;

        CdpApiClient client = new CdpApiClient(DiagnosticApi.class, activity);
        client.setAuth(LocalServerApplication.signIn(server));
        client.execute(new PasscodeResultHandler(activity, listener, activity, "4729"));

        long deadline = System.currentTimeMillis() + 60_000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(verified.isEmpty());
    }
}
