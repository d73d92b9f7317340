package in.dortavel.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import in.dortavel.license.ui.LicenseActivity;
import in.dortavel.pdd.common.AlertDialogFragment;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.LocalServerApplication;
import server.VendorServer;

/** The PDD capture flow's start: the Do Not Disturb permission, then the flow, here on a device with no connection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrimaryActivityTest {

    private static ActivityController<PrimaryActivity> start(String account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimaryActivity.class)
                .putExtra(PrimaryActivity.KEY_FLOW_TYPE,
                        "{\"jl\":[{\"des\":\"Back of the phone\",\"img\":\"back.png\",\"md\":\"secondary_wos\",\"ti\":\"Back\"}]}")
                .putExtra("key_temp_imei", "356938035643809").putExtra("key_temp_imei2", "356938035643817")
                .putExtra("key_x_user_auth", "tok-42").putExtra("key_x_PREFERENCE", "X-User-Auth")
                .putExtra("account_key", account);
        return Robolectric.buildActivity(PrimaryActivity.class, intent).setup();
    }

    private static AlertDialogFragment dialog(PrimaryActivity activity) {
        return (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
    }

    @Test
    public void theFlowWaitsForTheDoNotDisturbPermissionThenOfflineOffersRetryAndExit() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        // Without the permission the screen only asks for it; a blank account type is told as invalid data.
        PrimaryActivity asking = start(" ").get();
        assertEquals(asking.getString(R.string.pdd_test_invalid_param), ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(dialog(asking));

        // With it, Do Not Disturb silences everything while the flow runs; offline, the flow stops
        // at the no-internet dialog, whose retry checks again and whose exit closes the screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        ActivityController<PrimaryActivity> controller = start("retail");
        PrimaryActivity activity = controller.get();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, nm.getCurrentInterruptionFilter());
        assertEquals(activity.getString(R.string.no_internet), dialog(activity).getTitle());

        dialog(activity).requireView().findViewById(R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.no_internet), dialog(activity).getTitle());
        assertFalse(activity.isFinishing());

        dialog(activity).requireView().findViewById(R.id.button_negative).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, nm.getCurrentInterruptionFilter());
    }

    /** Online with invalid intent data and no stored mode: the screen says the flow is invalid and closes. */
    @Test
    public void invalidDataOnlineClosesTheScreenWithoutACrash() {
        Application app = RuntimeEnvironment.getApplication();
        LocalServerApplication.online(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        PrimaryActivity activity = start(" ").get();
        assertEquals(activity.getString(R.string.pdd_invalid_flow), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** Started online with the PDD mode and ids an earlier run stored: the next screen it starts (within 30 s). */
    private Intent nextScreenWithStoredPdd(Application app, String flowData) throws InterruptedException {
        LocalServerApplication.online(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        app.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE).edit()
                .putString("KEY_PDD_MODE", "secondary_wos")
                .putString("key_flow_data", flowData)
                .commit();
        ActivityController<PrimaryActivity> controller = start("retail");
        Intent started = null;
        for (long end = System.currentTimeMillis() + 30_000; started == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        controller.destroy();
        return started;
    }

    /**
     * A final PDD left pending by an earlier run (its mode and ids as the flow stores them) is
     * retried at once: POST /v1/initiate/pdd/retry is a licensed call, which ends at the licence
     * screen. The client reads its address through this activity's own resources, which a test
     * can't point elsewhere, so the local server takes that address's port, 8082, once it is free.
     */
    @Test
    public void aPendingFinalPddIsRetriedAndTheRetryStopsAtTheLicenceScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new ServerSocket(8082, 1, InetAddress.getLoopbackAddress()).close();
        VendorServer server = VendorServer.start(8082);
        try {
            Intent started = nextScreenWithStoredPdd(app, "{\"secondary_wos\":{\"PDD_ID_TYPE_CURRENT\":\"PDD-4\",\"PDD_ID_TYPE_FINAL\":\"PDD-5\"}}");
            assertEquals(LicenseActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(1, server.received("POST /oauth/token").size());
            // The retry was sent and refused for want of a licence token, so nothing was stored.
            assertEquals(1, server.headers("POST /v1/initiate/pdd/retry").size());
            assertTrue(server.received("POST /v1/initiate/pdd/retry").isEmpty());
        } finally {
            server.stop();
        }
    }

    /**
     * A stored current PDD (no final one pending) is resumed at start: the other device's status
     * for it is asked for at GET /v1/device/receive/message, a licensed call, which ends at the
     * licence screen (the retry of a final PDD is not sent).
     */
    @Test
    public void aStoredCurrentPddAsksForTheOtherDevicesStatusAndStopsAtTheLicenceScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new ServerSocket(8082, 1, InetAddress.getLoopbackAddress()).close();
        VendorServer server = VendorServer.start(8082);
        try {
            Intent started = nextScreenWithStoredPdd(app, "{\"secondary_wos\":{\"PDD_ID_TYPE_CURRENT\":\"PDD-4\"}}");
            assertEquals(LicenseActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(1, server.headers("GET /v1/device/receive/message").size());
            assertTrue(server.received("GET /v1/device/receive/message").isEmpty());
            assertTrue(server.headers("POST /v1/initiate/pdd/retry").isEmpty());
        } finally {
            server.stop();
        }
    }

    /**
     * Online, a flow with both modes lists them; picking the box mode stores it and fetches
     * that mode's PDD config for both IMEIs from the local server, whose answer opens the mode screen's QR.
     */
    @Test
    @Config(application = LocalServerApplication.class)
    public void bothModesAreListedAndThePickedOneFetchesItsConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServerApplication.server = VendorServer.start(0);
        // Picasso's own start-up provider is not in this build's manifest (another test may have started Picasso already).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        try {
            LocalServerApplication.online(app);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
            Intent intent = new Intent(app, PrimaryActivity.class)
                    .putExtra(PrimaryActivity.KEY_FLOW_TYPE, "{\"jl\":["
                            + "{\"des\":\"In the box\",\"img\":\"box.png\",\"md\":\"automated_box\",\"ti\":\"Box\"},"
                            + "{\"des\":\"Second phone\",\"img\":\"wos.png\",\"md\":\"secondary_wos\",\"ti\":\"Second\"}]}")
                    .putExtra("key_temp_imei", "356938035643809").putExtra("key_temp_imei2", "356938035643817")
                    .putExtra("key_x_user_auth", "tok-42").putExtra("key_x_PREFERENCE", "X-User-Auth")
                    .putExtra("account_key", "retail");
            ActivityController<PrimaryActivity> controller = Robolectric.buildActivity(PrimaryActivity.class, intent).setup();
            PrimaryActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            app.pdd2.PddEndTestFragment chooser = (app.pdd2.PddEndTestFragment) activity.getSupportFragmentManager().getFragments().get(0);
            androidx.recyclerview.widget.RecyclerView rows = chooser.binding.recyclerView;
            assertEquals(2, rows.getAdapter().getItemCount());
            app.pdd2.FlowViewHolder box = (app.pdd2.FlowViewHolder) rows.findViewHolderForAdapterPosition(0);
            assertEquals("Box", box.titleView.getText().toString());
            box.cardView.performClick();
            String fetch = "POST /v1/initiate/pdd/license-auth";
            for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end
                    && LocalServerApplication.server.received(fetch).isEmpty(); ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("automated_box", app.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE).getString("KEY_PDD_MODE", null));
            assertEquals("{\"accountKey\":\"retail\",\"imei1\":\"356938035643809\",\"imei2\":\"356938035643817\","
                    + "\"mode\":\"automated_box\",\"type\":\"screen\"}", LocalServerApplication.server.received(fetch).get(0).toString());
            // The config that comes back opens the mode screen's QR for the other device, with its PDD id.
            androidx.fragment.app.Fragment shown = null;
            for (long end = System.currentTimeMillis() + 30_000; !(shown instanceof app.capture3.ModeSelectionFragment) && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(20);
                shown = activity.getSupportFragmentManager().findFragmentById(activity.getSupportFragmentManager().getFragments().get(0).getId());
            }
            assertTrue(shown instanceof app.capture3.ModeSelectionFragment);
            assertTrue(shown.requireArguments().getBoolean("screen_data_enable"));
            com.google.gson.JsonObject qr = com.google.gson.JsonParser.parseString(shown.requireArguments().getString("textForQr")).getAsJsonObject().getAsJsonObject("data");
            assertEquals("automated_box", qr.get("mode").getAsString());
            assertTrue(qr.get("pddTxnId").getAsString().startsWith("PDD"));
            controller.destroy();
        } finally {
            LocalServerApplication.server.stop();
            LocalServerApplication.server = null;
        }
    }
}
