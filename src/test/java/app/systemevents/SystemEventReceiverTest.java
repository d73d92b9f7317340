/*
 * Creates the IVR view model for ivr_s1 through SensorsVMController and starts it on a plain
 * AppCompatActivity, which puts up IvrTestFragment. It then sends phone-state broadcasts to the
 * receiver the dialog registers. The order of states decides the outcome. Ringing, then off-hook,
 * then idle leaves the test running. A later ringing followed straight by idle ends it with a FAIL
 * result.
 */
package app.systemevents;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.sensors.groups.sensor.SensorsVMController;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import in.dortavel.diagno.sensors.ui.tests.ivr.IvrTestFragment;
import in.dortavel.diagno.sensors.ui.tests.ivr.IvrUiController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone-state receiver the IVR dialog registers while it is shown (branch 1, the dialog as target). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemEventReceiverTest {

    /**
     * The idle after the broadcast delivers it to the receiver on the main looper before the
     * caller checks the dialog's flags.
     */
    private static void phoneState(Application app, String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Two calls in turn: the first is answered and the test goes on, the second is missed and the
     * test fails.
     */
    @Test
    public void anAnsweredCallKeepsTheIvrTestAndARingThatEndsUnansweredFailsIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).setDefaultDialerPackage(app.getPackageName());
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IvrViewModel vm = (IvrViewModel) new SensorsVMController(app).getAllTestViewModel(owner, "ivr_s1");
        vm.setDataModel(new TestModel("ivr_s1", null, 0, null, 60_000L, null, null));
        // The UI controller is given the activity, which is where the dialog is added.
        vm.initController(new IvrUiController(vm, owner, owner));
        vm.startDiagnoseStart();
        // 200 ms of virtual time lets the start of the test post and show the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The dialog is looked up by its class name as the tag.
        IvrTestFragment dialog = (IvrTestFragment) owner.getSupportFragmentManager().findFragmentByTag(IvrTestFragment.class.getName());
        assertNotNull(dialog);

        // The call rings and is picked up, then ends: the test goes on.
        phoneState(app, TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(dialog.getRinging());
        phoneState(app, TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertTrue(dialog.getCallPicked());
        phoneState(app, TelephonyManager.EXTRA_STATE_IDLE);
        // The answered call did not complete the test, and no result was recorded.
        assertFalse(dialog.isTestCompleted);
        assertTrue(vm.mResult().getValue().isEmpty());

        // The next call rings and ends unanswered: the dialog finishes the test as failed.
        phoneState(app, TelephonyManager.EXTRA_STATE_RINGING);
        // The new ring resets callPicked, so only the answer to the current call counts.
        assertFalse(dialog.getCallPicked());
        phoneState(app, TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(dialog.isTestCompleted);
        // The FAIL is looked for under key ss1 among the view model's results.
        DiagnoseResult result = vm.mResult().getValue().stream().filter(r -> r.getKey().equals("ss1")).findFirst().get();
        assertTrue(result.getStatus() instanceof TestResultStatus.FAIL);
    }
}
