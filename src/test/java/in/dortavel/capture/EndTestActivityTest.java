package in.dortavel.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import in.dortavel.license.ui.LicenseActivity;
import in.dortavel.pdd.common.AlertDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.LocalServerApplication;
import server.VendorServer;

/** The end of the PDD test: the status call for the transaction, the back-press question and the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class EndTestActivityTest {
    static VendorServer server;

    public EndTestActivityTest() throws Exception {
        server = VendorServer.start(0);
        LocalServerApplication.server = server;
    }

    @After
    public void stop() {
        LocalServerApplication.server = null;
        server.stop();
    }

    private static AlertDialogFragment dialog(Activity activity) {
        return (AlertDialogFragment) ((EndTestActivity) activity).getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
    }

    private static Intent nextStarted(Application app) throws InterruptedException {
        Intent started = null;
        // The licensed call runs on the client's own threads; its answer is posted to the main looper.
        for (long end = System.currentTimeMillis() + 30_000; started == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        return started;
    }

    /** Back, then Discard in the question that back raises; returns the result the screen sends its caller. */
    private static Intent discard(EndTestActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment question = dialog(activity);
        assertEquals("0 " + activity.getString(R.string.notification_1), question.getTitle());
        question.requireView().findViewById(R.id.button_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void statusCallStopsAtTheLicenceScreenAndBackAsksThenReturnsThePendingTransaction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServerApplication.online(app);

        // As CaptureViewHolder starts it: the transaction id extra. Its status list
        // (GET /v1/defect-status/{id}) is a licensed call, which the licence server refuses.
        EndTestActivity activity = Robolectric.buildActivity(EndTestActivity.class,
                new Intent(app, EndTestActivity.class).putExtra(EndTestActivity.KEY_PDD_TRANSACTION_ID, "PDD-7")).setup().get();
        Intent started = nextStarted(app);
        assertNotNull("no activity started", started);
        assertEquals(LicenseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, server.received("POST /oauth/token").size());
        // The status call was sent and refused for want of a licence token.
        assertEquals(1, server.headers("GET /v1/defect-status/{pdd_id}").size());

        // With no status the test is still pending: back asks first, and Discard hands the caller
        // the pending code and the transaction to come back to.
        Intent result = discard(activity);
        assertEquals("-1", result.getStringExtra("result"));
        assertEquals("PDD-7", result.getStringExtra(EndTestActivity.KEY_PDD_TRANSACTION_ID));

        // Started without the id (a caller's slip), the screen asks nothing of the server and
        // returns no transaction.
        EndTestActivity noId = Robolectric.buildActivity(EndTestActivity.class,
                new Intent(app, EndTestActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.headers("GET /v1/defect-status/{pdd_id}").size());
        result = discard(noId);
        assertEquals("-1", result.getStringExtra("result"));
        assertNull(result.getStringExtra(EndTestActivity.KEY_PDD_TRANSACTION_ID));
    }
}
