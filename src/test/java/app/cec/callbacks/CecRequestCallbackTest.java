package app.cec.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.main.DiagnoseStateListener;
import cdp.api.clients.UserSessionApiClient;
import cec.api.UpdateSessionTask;
import in.dortavel.cdp.common.api.request.UpdateSessionRequest;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;
import in.dortavel.license.ui.LicenseActivity;


import in.dortavel.cdp.ui.utils.SdkState;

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

/**
 * The session update (UpdateSessionTask, PUT /v1/session/update), sent through the user-session
 * client with MainActivity as its target; nothing in MainActivity starts it, so the test does. It
 * is a licensed call and the licence is never granted. (The exchange-code request, CecRequestCallback
 * type 3, runs from MainActivity.onQuoteId: MainActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CecRequestCallbackTest {

    @Before
    public void resetSdk() {
        SdkState.reset();
    }
    private final VendorServer server;

    public CecRequestCallbackTest() throws Exception {
        server = VendorServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Intent nextStarted(Application app) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    @Test
    public void sessionUpdateStopsAtTheLicenceScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServerApplication.online(app);
        CecPreference.setDiagnoseState(AppState.AUTO, app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();

        UserSessionApiClient update = new UserSessionApiClient(activity);
        update.setAuth(LocalServerApplication.signIn(server));
        update.execute(new UpdateSessionTask(new DiagnoseStateListener(activity), activity, new UpdateSessionRequest()));
        Intent next = nextStarted(app);
        assertEquals(LicenseActivity.class.getName(), next.getComponent().getClassName());

        assertEquals(1, server.headers("PUT /v1/session/update").size());
        assertTrue(server.received("PUT /v1/session/update").isEmpty());
        assertEquals(AppState.AUTO, CecPreference.getDiagnoseState(activity));
    }
}
