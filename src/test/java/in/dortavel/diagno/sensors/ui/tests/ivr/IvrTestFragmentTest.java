package in.dortavel.diagno.sensors.ui.tests.ivr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;
import in.dortavel.diagno.sensors.groups.sensor.SensorsVMController;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import server.VendorServer;

/**
 * The IVR call test as its row starts it (DiagnoActionHandler): the view model from
 * SensorsVMController gets an IvrUiController and starts; the IvrTestFragment dialog it shows sends
 * the typed number to the local server and checks the OTP the user types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IvrTestFragmentTest {

    private VendorServer server;
    private AppCompatActivity owner;

    @Before
    public void setUp() throws Exception {
        server = VendorServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        LocalServerSettingKt.pointCshNetHelperAt(app, server);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).setDefaultDialerPackage(app.getPackageName());
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setTelephonyManagerForSubscriptionId(1, phone);
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Carrier").buildSubscriptionInfo());
        owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the server's answer has come back through the live data. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(5);
        }
        idle();
    }

    private static DiagnoseResult result(IvrViewModel vm, String key) {
        if (vm.mResult().getValue() == null) return null;
        for (DiagnoseResult r : vm.mResult().getValue()) {
            if (r.getKey().equals(key)) return r;
        }
        return null;
    }

    @Test
    public void calledOtpPassesAfterAShortNumberAndAWrongOtp() throws InterruptedException {
        IvrViewModel vm = (IvrViewModel) new SensorsVMController(RuntimeEnvironment.getApplication())
                .getAllTestViewModel(owner, "ivr_s1");
        vm.setDataModel(new TestModel("ivr_s1", null, 0, null, 60_000L, null, null));
        vm.initController(new IvrUiController(vm, owner, owner));
        vm.startDiagnoseStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        IvrTestFragment dialog = (IvrTestFragment) owner.getSupportFragmentManager()
                .findFragmentByTag(IvrTestFragment.class.getName());
        assertNotNull(dialog);

        dialog.binding.cshInputPhNum.setText("987650123"); // one digit short
        dialog.binding.cshGetOtpOnCall.performClick();
        idle();
        assertTrue(server.received("POST /v1/ivr/otp/send-otp").isEmpty());

        String mobile = "9876501234";
        dialog.binding.cshInputPhNum.setText(mobile);
        dialog.binding.cshGetOtpOnCall.performClick();
        until(() -> dialog.otpValue != null);
        String otp = server.lastOtp(mobile);
        assertEquals("call", server.received("POST /v1/ivr/otp/send-otp").get(0).get("mode").getAsString());

        dialog.binding.cshInputOtp.setText(otp.equals("0000") ? "1111" : "0000");
        dialog.binding.cshOtpSubmit.performClick();
        until(() -> dialog.binding.cshOtpSubmit.isEnabled());
        assertFalse(dialog.isTestCompleted);
        assertEquals(null, result(vm, "ss1"));

        dialog.binding.cshInputOtp.setText(" " + otp + " ");
        dialog.binding.cshOtpSubmit.performClick();
        until(() -> dialog.isTestCompleted);
        assertEquals(2, server.received("POST /v1/ivr/otp/validate").size());
        assertEquals(TestResultStatus.SUCCESS.INSTANCE, result(vm, "ss1").getStatus());
        assertEquals("Carrier", result(vm, "con1").getValue());
    }
}
