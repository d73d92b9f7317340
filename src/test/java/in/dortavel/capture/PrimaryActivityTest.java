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

import in.dortavel.pdd.common.AlertDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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
}
