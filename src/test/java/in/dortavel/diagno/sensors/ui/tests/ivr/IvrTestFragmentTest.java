/*
 * Drives the IVR call test end to end on Robolectric. Each test starts its own VendorServer,
 * points the network helper at it and sets up a phone with one ready SIM in slot 0 as subscription
 * 1 named Carrier, this app as default dialer, and Wi-Fi off. begin builds the view model for a
 * test id through SensorsVMController, gives it an IvrUiController and starts it, after which the
 * IvrTestFragment dialog is found by its class-name tag. Server answers come back through the main
 * looper, so until keeps idling it between short sleeps, and results are read by key from the view
 * model's posted list. After each test the server stops and the static call registry and status
 * tracker are reset.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.InCallService;
import android.telecom.Phone;
import android.telecom.TelecomManager;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.euicc.EuiccManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.android.internal.telecom.IInCallAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;
import in.dortavel.diagno.sensors.groups.sensor.SensorsVMController;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import in.dortavel.diagno.sensors.ui.DialerActivity;
import in.dortavel.diagno.sensors.ui.R;
import in.dortavel.diagno.sensors.ui.services.CallService;
import app.notify.CallNotifier;
import notify.CallRegistry;
import notify.CallStatusTracker;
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
    /**
     * passWithOtp builds its own screen for every run, so dialogOf finds that run's dialog rather
     * than one left in this screen.
     */
    private AppCompatActivity owner;

    @Before
    public void setUp() throws Exception {
        server = VendorServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        LocalServerSettingKt.pointCshNetHelperAt(app, server);
        // The in-call test reads the ongoing-call notification, which needs this permission
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).setDefaultDialerPackage(app.getPackageName());
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Slot 0 is ready and subscription 1 maps to this manager with the carrier name Carrier,
        // which the con1 result later reports.
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setTelephonyManagerForSubscriptionId(1, phone);
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Carrier").buildSubscriptionInfo());
        owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        // CallRegistry.calls and CallStatusTracker are static, so without this one test's calls
        // would still be there in the next.
        CallRegistry.calls.clear();
        CallStatusTracker.reset();
    }

    private static void idle() {
        // Runs the tasks already due on the paused main looper without moving Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the server's answer has come back through the live data. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of about 5 ms each, roughly five seconds of real time, let the
        // server thread answer; the loop ends early once done holds. If done never holds the loop
        // simply stops, and the assertions that follow report it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(5);
        }
        // A last idle delivers whatever the final answer posted.
        idle();
    }

    private static DiagnoseResult result(IvrViewModel vm, String key) {
        // Null both when nothing was posted yet and, below, when no result has this key; the first
        // matching key wins.
        if (vm.mResult().getValue() == null) return null;
        for (DiagnoseResult r : vm.mResult().getValue()) {
            if (r.getKey().equals(key)) return r;
        }
        return null;
    }

    /** The test's view model in the given screen, started as its row does. */
    private static IvrViewModel begin(AppCompatActivity owner, String testId) {
        // The cast holds only for ids that the controller maps to an IvrViewModel, as every IVR id
        // here does.
        IvrViewModel vm = (IvrViewModel) new SensorsVMController(RuntimeEnvironment.getApplication())
                .getAllTestViewModel(owner, testId);
        vm.setDataModel(new TestModel(testId, null, 0, null, 60_000L, null, null));
        vm.initController(new IvrUiController(vm, owner, owner));
        vm.startDiagnoseStart();
        // Moves the clock 200 ms so work the start posts with a short delay has run before callers
        // look for the dialog or its results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return vm;
    }

    private static IvrTestFragment dialogOf(AppCompatActivity owner) {
        // The dialog is added under its class name as tag; null means it was never shown, as for a
        // phone that lacks the SIM the test needs.
        return (IvrTestFragment) owner.getSupportFragmentManager().findFragmentByTag(IvrTestFragment.class.getName());
    }

    /** Starts the test in a new screen and answers its dialog's call with the OTP the server sent. */
    private IvrViewModel passWithOtp(String testId, String mobile) throws InterruptedException {
        return passWithOtp(testId, mobile, () -> {});
    }

    /** As above; beforeSubmit runs once the OTP has come, before it is typed in. */
    private IvrViewModel passWithOtp(String testId, String mobile, Runnable beforeSubmit) throws InterruptedException {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IvrViewModel vm = begin(screen, testId);
        IvrTestFragment dialog = dialogOf(screen);
        dialog.binding.cshInputPhNum.setText(mobile);
        dialog.binding.cshGetOtpOnCall.performClick();
        // The dialog sets otpValue once the send answer is back; only then does the server hold an
        // OTP for this number.
        until(() -> dialog.otpValue != null);
        // beforeSubmit sees the state between the send and the validate, which the SIM removal
        // case needs.
        beforeSubmit.run();
        dialog.binding.cshInputOtp.setText(server.lastOtp(mobile));
        dialog.binding.cshOtpSubmit.performClick();
        // isTestCompleted is set only after an accepted OTP, so a wrong one would leave this loop
        // running out its rounds.
        until(() -> dialog.isTestCompleted);
        return vm;
    }

    @Test
    public void calledOtpPassesAfterAShortNumberAndAWrongOtp() throws InterruptedException {
        IvrViewModel vm = begin(owner, "ivr_s1");
        IvrTestFragment dialog = dialogOf(owner);
        assertNotNull(dialog);

        dialog.binding.cshInputPhNum.setText("987650123"); // one digit short
        dialog.binding.cshGetOtpOnCall.performClick();
        // The nine-digit number is refused in the dialog, so no send request reaches the server.
        idle();
        assertTrue(server.received("POST /v1/ivr/otp/send-otp").isEmpty());

        String mobile = "9876501234";
        dialog.binding.cshInputPhNum.setText(mobile);
        dialog.binding.cshGetOtpOnCall.performClick();
        until(() -> dialog.otpValue != null);
        String otp = server.lastOtp(mobile);
        // The first send request asks for the OTP by call.
        assertEquals("call", server.received("POST /v1/ivr/otp/send-otp").get(0).get("mode").getAsString());

        // Any wrong OTP will do; this one only has to differ from the one sent.
        dialog.binding.cshInputOtp.setText(otp.equals("0000") ? "1111" : "0000");
        dialog.binding.cshOtpSubmit.performClick();
        // A rejected OTP enables the submit button again, which is how the wait knows the answer
        // is back; the test stays open and ss1 has no result.
        until(() -> dialog.binding.cshOtpSubmit.isEnabled());
        assertFalse(dialog.isTestCompleted);
        assertEquals(null, result(vm, "ss1"));

        // The right OTP passes even with spaces around it.
        dialog.binding.cshInputOtp.setText(" " + otp + " ");
        dialog.binding.cshOtpSubmit.performClick();
        until(() -> dialog.isTestCompleted);
        // Two validate requests reached the server: the wrong OTP and the padded right one.
        assertEquals(2, server.received("POST /v1/ivr/otp/validate").size());
        assertEquals(TestResultStatus.SUCCESS.INSTANCE, result(vm, "ss1").getStatus());
        // con1 holds the carrier name of subscription 1 from setUp.
        assertEquals("Carrier", result(vm, "con1").getValue());
    }

    @Test
    public void otpSubmitAfterASendAnswerWithoutARidCanBeTappedAgain() {
        begin(owner, "ivr_s1");
        IvrTestFragment dialog = dialogOf(owner);
        dialog.viewModel.setPhoneNum("9876501234"); // as startOtpRequest leaves them
        dialog.phoneNum = "9876501234";
        // The send-OTP call is answered without a body, so without a rid: the OTP screen still comes.
        new IvrResponseCallback(dialog, 0).invoke(Resource.Companion.success(null, null));
        dialog.binding.cshInputOtp.setText("1234");
        dialog.binding.cshOtpSubmit.performClick();
        idle();
        // Without a rid the submit stops at a toast, hides its progress bar and leaves the button
        // enabled for another tap.
        assertEquals("rid is missing", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.getProgressBar().isShowing());
        assertTrue(dialog.binding.cshOtpSubmit.isEnabled());
    }

    @Test
    public void editingTheNumberAfterTheOtpWasSentShowsTheNumberAgain() throws InterruptedException {
        begin(owner, "ivr_s1");
        IvrTestFragment dialog = dialogOf(owner);
        dialog.binding.cshInputPhNum.setText("9876501234");
        dialog.binding.cshGetOtpOnCall.performClick();
        until(() -> dialog.otpValue != null);
        // Once the OTP was sent the number row is out of view; the edit control shows it again.
        dialog.binding.cshEditPhNum.performClick();
        assertEquals(View.VISIBLE, dialog.binding.cshPhInputRt.getVisibility());
    }

    @Test
    public void dialogComesBackAfterTheProcessWasKilled() {
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
        begin(first.get(), "ivr_s1");
        Bundle saved = new Bundle();
        // Pausing and then saving gives the dialog's state as the framework keeps it for a stopped
        // screen.
        first.pause().saveInstanceState(saved);
        // A killed process gets its saved state back only through a parcel.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // A bundle read back from a parcel needs a class loader that knows the app's classes
        // before the fragment state inside it can be read.
        restored.setClassLoader(getClass().getClassLoader());
        // A new screen set up from the restored bundle recreates the dialog with its number row
        // shown.
        IvrTestFragment dialog = dialogOf(Robolectric.buildActivity(AppCompatActivity.class).setup(restored).get());
        assertEquals(View.VISIBLE, dialog.binding.cshPhInputRt.getVisibility());
    }

    @Test
    public void secondSimPassesOnItsOtpAndASingleSimPhoneIsNotSupported() throws InterruptedException {
        // With one slot the ivr_s2 test shows no dialog and fails at once as NOT_SUPPORTED.
        IvrViewModel single = begin(owner, "ivr_s2");
        assertNull(dialogOf(owner));
        assertEquals(new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED), result(single, "ss2").getStatus());

        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Two slots now, with slot 1 ready and mapped to subscription 2 named Second, which con2
        // must report.
        shadowOf(phone).setPhoneCount(2);
        shadowOf(phone).setSimState(1, TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setTelephonyManagerForSubscriptionId(2, phone);
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Carrier").buildSubscriptionInfo(),
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("Second").buildSubscriptionInfo());
        IvrViewModel vm = passWithOtp("ivr_s2", "9876505678");
        assertEquals(TestResultStatus.SUCCESS.INSTANCE, result(vm, "ss2").getStatus());
        assertEquals("Second", result(vm, "con2").getValue());

        // The second SIM is taken out while the OTP is typed: the OTP passes, the SIM check fails.
        IvrViewModel gone = passWithOtp("ivr_s2", "9876505679",
                () -> shadowOf(phone).setSimState(1, TelephonyManager.SIM_STATE_ABSENT));
        // This failure carries NONE, unlike the NOT_SUPPORTED of the single-slot phone above.
        assertEquals(new TestResultStatus.FAIL(ResultFailReason.NONE), result(gone, "ss2").getStatus());
    }

    @Test
    public void esimPassesOnItsOtpOnARegisteredCellAndFailsWithoutOne() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location and phone state are granted so that the cell and service state can be
        // read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf((EuiccManager) app.getSystemService(Context.EUICC_SERVICE)).setIsEnabled(true);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setTelephonyManagerForSubscriptionId(3, phone);
        ServiceState network = new ServiceState();
        // The service state and the embedded subscription both name eCarrier, the value econ1
        // reports.
        network.setOperatorName("eCarrier", "eC", "40410");
        shadowOf(phone).setServiceState(network);
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setIsEmbedded(true)
                        .setCarrierName("eCarrier").buildSubscriptionInfo());

        IvrViewModel none = begin(owner, "ivr_es"); // not registered on any cell yet
        assertNull(dialogOf(owner));
        // With no registered cell the eSIM test fails as INITIALIZATION_ERROR and shows no dialog.
        assertEquals(new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR), result(none, "ess1").getStatus());

        // One registered LTE cell at -95 dBm RSRP; ecss1 reports that value as the signal.
        shadowOf(phone).setAllCellInfo(List.of(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("404").setMnc("10").build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build()).build()));
        IvrViewModel vm = passWithOtp("ivr_es", "9876509012");
        assertEquals(TestResultStatus.SUCCESS.INSTANCE, result(vm, "ess1").getStatus());
        assertEquals("eCarrier", result(vm, "econ1").getValue().toString());
        assertEquals(-95, result(vm, "ecss1").getValue());
    }

    /** A camera frame of a white card with one Code 128 barcode. */
    private static Bitmap card(String code) throws Exception {
        // Code128Writer draws the bars into a 600 by 100 matrix, which is copied onto a 700 by 180
        // white frame at x 50, y 40, leaving a white margin on every side.
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 600, 100);
        int[] pixels = new int[700 * 180];
        Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 600; x++) {
                // Row-major index: bar pixel (x, y) lands at (40 + y) * 700 + 50 + x, so (0, 0)
                // goes to 40 * 700 + 50 = 28050.
                if (bars.get(x, y)) pixels[(40 + y) * 700 + 50 + x] = Color.BLACK;
            }
        }
        Bitmap frame = Bitmap.createBitmap(700, 180, Bitmap.Config.ARGB_8888);
        // The stride of 700 equals the width, so each run of 700 values in the array fills one
        // bitmap row.
        frame.setPixels(pixels, 0, 700, 0, 0, 700, 180);
        return frame;
    }

    @Test
    public void scannedNumberFillsThePhoneFieldAfterAWordIsRefused() throws Exception {
        begin(owner, "ivr_s1");
        IvrTestFragment dialog = dialogOf(owner);
        // The scan button adds a BarcodeScanFragment under its class-name tag.
        dialog.binding.scanBtn.performClick();
        idle();
        BarcodeScanFragment scan = (BarcodeScanFragment) owner.getSupportFragmentManager()
                .findFragmentByTag(BarcodeScanFragment.class.getName());

        // A code of letters is refused with the invalid-input toast; the scanner stays open and
        // the number field stays empty.
        scan.scannerFragment.onFrame(card("ABCDEFGH"));
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.csh_invalid_input), ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isAdded());
        assertEquals("", dialog.binding.cshInputPhNum.getText().toString());

        // A code of digits with a space fills the field as 9876501234, without the space, and the
        // scanner is removed.
        scan.scannerFragment.onFrame(card("98765 01234"));
        idle();
        assertEquals("9876501234", dialog.binding.cshInputPhNum.getText().toString());
        assertFalse(scan.isAdded());
    }

    /** Telecom's side of the calls: each request the app makes of it, by name. */
    private static InCallAdapter telecom(List<String> requests) {
        // The dynamic proxy answers every IInCallAdapter method by recording its name and
        // returning null, so the calls the app makes to telecom can be checked in order.
        return new InCallAdapter((IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[] {IInCallAdapter.class}, (proxy, method, args) -> {
                    requests.add(method.getName());
                    return null;
                }));
    }

    @Test
    public void inCallScreenShowsTheRingingIvrCallAnswersAndEndsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must register CallService for the InCallService action and guard it with
        // BIND_INCALL_SERVICE.
        ServiceInfo registered = app.getPackageManager().resolveService(
                new Intent(InCallService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0).serviceInfo;
        assertEquals(CallService.class.getName(), registered.name);
        assertEquals(Manifest.permission.BIND_INCALL_SERVICE, registered.permission);

        List<String> requests = new ArrayList<>();
        // Call's constructor is reached by reflection, with no Phone, the id TC@1, the recording
        // adapter, this package and the int 35.
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "TC@1"), ClassParameter.from(InCallAdapter.class, telecom(requests)),
                ClassParameter.from(String.class, app.getPackageName()), ClassParameter.from(int.class, 35));
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setState(Call.STATE_RINGING)
                .setCallDirection(Call.Details.DIRECTION_INCOMING).build());
        CallService service = Robolectric.buildService(CallService.class).create().get();
        service.onCallAdded(call); // as telecom hands the dialer its call
        idle();

        // The IVR call rings on an unlocked screen: only the notification shows; swiped away, it comes back.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification ringing = shadowOf(notifications).getNotification(CallNotifier.ONGOING_CALL_NOTIFICATION_ID);
        // Cancelling and then firing the delete intent does what swiping the notification away
        // does; it is posted again under the same id.
        notifications.cancel(CallNotifier.ONGOING_CALL_NOTIFICATION_ID);
        ringing.deleteIntent.send();
        idle();
        assertNotNull(shadowOf(notifications).getNotification(CallNotifier.ONGOING_CALL_NOTIFICATION_ID));

        // Its tap opens the call screen, which answers.
        DialerActivity screen = Robolectric.buildActivity(DialerActivity.class, shadowOf(ringing.contentIntent).getSavedIntent()).setup().get();
        assertEquals("Incoming call", screen.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.acceptCallView.getVisibility());
        screen.binding.acceptCall.performClick();
        // Accepting sends only answerCall to telecom and finishes the screen.
        assertEquals(List.of("answerCall"), requests);
        assertTrue(screen.isFinishing());

        // Once active, the screen offers the end of the call.
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setState(Call.STATE_ACTIVE).build());
        // A DialerActivity built without an intent shows the end control once the call is active.
        DialerActivity active = Robolectric.buildActivity(DialerActivity.class).setup().get();
        assertEquals(View.VISIBLE, active.binding.endCallView.getVisibility());
        active.binding.endCall.performClick();
        assertEquals(List.of("answerCall", "disconnectCall"), requests);
        // Ending sends disconnectCall and stores false under callRejectedKey; reading with default
        // true means a missing key would fail this check.
        assertFalse(new PreferenceUtils(app).getPreferences().getBoolean(active.callRejectedKey, true));
    }
}
