/*
 * Runs the sensor diagnostics inside a Robolectric activity. The start helper gets a view model
 * from SensorsVMController, gives it a TestModel with optional extra JSON config, binds it to a
 * list row, and drives it through start and resume, answering any Pending state with false.
 * Readings are pushed through the shadow SensorManager, and the main looper is idled after each
 * one so the result code and DiagnoseResult list settle before assertions. The biometric tests use
 * the shadow prompt and fingerprint manager. The fcheck test points the box repositories at a
 * VendorServer and polls with until, because those calls finish on other threads.
 */
package in.dortavel.diagno.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSensor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.fcheck.FcheckEndDialog;
import app.fcheck.start.RallaRioDialogFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;
import java.util.concurrent.TimeUnit;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM;
import in.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;
import in.dortavel.diagno.rest.network.CshLocalNetHelper;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.sensors.groups.sensor.SensorsVMController;
import in.dortavel.diagno.sensors.tests.faceid.FaceIdViewModel;
import in.dortavel.diagno.sensors.tests.fingerprint.FingerprintViewModel;
import in.dortavel.diagno.sensors.types.SensorTestType;
import in.dortavel.diagno.sensors.ui.R;
import in.dortavel.diagno.sensors.ui.holders.SensorsTestHolder;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno.ui.base.fragments.CommonFoldAlertFragment;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import server.VendorServer;

/**
 * The sensor tests as the group runner starts them: the view model for the test id from
 * SensorsVMController, bound to its row from SensorsTestHolder and started; the hardware is
 * Robolectric's shadow of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorsTest {

    /**
     * Hosts the rows and dialogs; setUp creates it fresh for each test, and dialogs are looked up
     * by tag in its fragment manager.
     */
    private AppCompatActivity owner;
    private SensorManager sensors;

    @Before
    public void setUp() {
        owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The application's SensorManager, whose shadow receives the sensors added by addSensor
        // and delivers the events sent by send.
        sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The test's view model, shown in its row, started and resumed the way the runner does when no
     * event config asks the user first (after the previous run's stop has gone through).
     */
    private BaseTestViewModel start(String testId) {
        return start(testId, null);
    }

    private BaseTestViewModel start(String testId, String extraJson) {
        // Several tests call start more than once, so a second of looper time is run first to
        // drain what the earlier view model posted before the next one is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BaseTestViewModel vm = new SensorsVMController(app()).getAllTestViewModel(owner, testId);
        // extraJson is mapped onto ExtraDataModel by Gson, so its keys, such as sensorHelpData,
        // sensorLightDisplacement or compassAzimut, must match that model's fields; null leaves
        // the config empty.
        vm.setDataModel(new TestModel(testId, null, 0, null, 60_000L, null,
                extraJson == null ? null : new Gson().fromJson(extraJson, ExtraDataModel.class)));
        vm.setUIModel(new TestUIModel(testId, testId, null, 1, null, null, false, false, null, null, null));
        // The row's view type comes from SensorTestType for the same id; getViewHolder can return
        // null, in which case binding is skipped.
        BaseTestItemViewHolder row = new SensorsTestHolder(owner).getViewHolder(
                CshTestListItemLayoutBinding.inflate(LayoutInflater.from(owner)),
                SensorTestType.findViewTypeById(testId).getViewType());
        if (row != null) row.onBind(vm);
        // Each lifecycle step is followed by idling and resolvePending, because a view model may
        // post its work to the main looper or stop in Pending waiting for an answer. The lambda
        // ignores the state-change callback.
        vm.onStart(DiagnoState.Start.INSTANCE, changed -> Unit.INSTANCE);
        idle();
        resolvePending(vm);
        vm.onResume(DiagnoState.Resumed.INSTANCE, changed -> Unit.INSTANCE);
        idle();
        resolvePending(vm);
        return vm;
    }

    /**
     * Only a Pending state is answered, with false, and the looper is idled so the work that
     * follows the answer runs before start continues; other states are left as they are.
     */
    private static void resolvePending(BaseTestViewModel vm) {
        if (vm.getCurrentStatus().getValue() instanceof DiagnoState.Pending) {
            ((DiagnoState.Pending) vm.getCurrentStatus().getValue()).getOnChange().invoke(false);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Sensor addSensor(int type) {
        // A sensor must be added before start for tests that need the hardware present. The
        // compass test relies on this, getting code 0 while no magnetometer has been added.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, long timestamp, float... values) {
        // Delivers one event to the registered listeners; values are per-axis floats, and the
        // timestamp is in nanoseconds as SensorEvent defines it. Idling afterwards lets posted
        // handling finish before the caller asserts.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(timestamp).setValues(values).build());
        idle();
    }

    /** The status code recorded under the view model's result key (1 pass), or null while none is. */
    private static Integer code(BaseTestViewModel vm) {
        return vm.getResultCode().getValue();
    }

    private static DiagnoseResult result(BaseTestViewModel vm, String key) {
        // Returns the first result with the given key, or null when the view model recorded none,
        // which lets a test assert that a sensor was never run.
        for (DiagnoseResult r : vm.mResult().getValue()) {
            if (r.getKey().equals(key)) return r;
        }
        return null;
    }

    @Test
    public void accelerometerAndGyroscopePassOnMovement() {
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        BaseTestViewModel vm = start("accelerometer");
        // In nanoseconds this event is stamped at two seconds.
        send(accel, 2_000_000_000L, 12f, 9f, 3f); // shaken
        assertEquals(Integer.valueOf(1), code(vm));
        // sacc is the result key that result() searches by, and accelerometer is the test key
        // stored inside it.
        assertEquals("accelerometer", result(vm, "sacc").getTestKey());

        Sensor gyro = addSensor(Sensor.TYPE_GYROSCOPE);
        BaseTestViewModel gvm = start("gyroscope");
        send(gyro, 1L, 1f, 0.2f, 1f); // not yet turned about y
        assertNull(code(gvm));
        // The reading with y at 0.9 and x and z at 0 is the one that passes; its values reappear
        // in the extra data checked below.
        send(gyro, 2L, 0f, 0.9f, 0f);
        assertEquals(Integer.valueOf(1), code(gvm));
        assertEquals("gyroscope", result(gvm, "sg").getTestKey());
        // The result carries the reading that passed.
        assertTrue(result(gvm, "sg").getExtraData().contains("x : 0.0 Y : 0.9 Z: 0.0"));
    }

    @Test
    public void lightPassesWhenTheLuxChanges() {
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        // Going from 40 to 450 lux is the change that passes; the first reading alone leaves the
        // code null.
        BaseTestViewModel vm = start("light");
        send(light, 1L, 40f); // covered
        assertNull(code(vm));
        send(light, 2L, 450f); // uncovered
        assertEquals(Integer.valueOf(1), code(vm));
        assertEquals("light", result(vm, "sl").getTestKey());

        // The secondary-screen light test waits for the foldable to be opened, then reads the same
        // sensor against its configured displacement.
        MutableStateFlow<WindowLayoutInfo> fold = StateFlowKt.MutableStateFlow(new WindowLayoutInfo(List.of()));
        // The override makes the window tracker hand the app the test's own flow, so the fold
        // listener sees whatever this test emits; finally resets it so the fold state does not
        // leak into other tests.
        WindowInfoTracker.overrideDecorator(tracker -> activity -> fold);
        BaseTestViewModel second;
        try {
            // With sensorLightDisplacement at 100, the readings below show 90 lux leaving the test
            // running and 120 lux passing it.
            second = start("light_secondary", "{\"sensorLightDisplacement\":100}");
            send(light, 3L, 450f); // still folded: not listening
            assertNull(code(second));
            // While the device reports no fold feature, a CommonFoldAlertFragment is shown, tagged
            // with its class name.
            assertNotNull(owner.getSupportFragmentManager().findFragmentByTag(CommonFoldAlertFragment.class.getName()));
            // Emitting a layout with a FLAT fold feature opens the device; idling lets the
            // collector react before the tracker is reset.
            fold.setValue(new WindowLayoutInfo(List.of(new Flat())));
            idle();
        } finally {
            WindowInfoTracker.reset();
        }
        send(light, 3L, 90f);
        assertNull(code(second));
        send(light, 4L, 120f);
        assertEquals(Integer.valueOf(1), code(second));
        assertEquals("light_secondary", result(second, "sls").getTestKey());
    }

    /** An opened foldable's hinge, as the window library reports it. */
    private static final class Flat implements FoldingFeature {
        /**
         * A zero-width, 100-high rectangle, matching the VERTICAL orientation reported below.
         */
        public Rect getBounds() { return new Rect(0, 0, 0, 100); }
        public boolean isSeparating() { return false; }
        public OcclusionType getOcclusionType() { return OcclusionType.NONE; }
        public Orientation getOrientation() { return Orientation.VERTICAL; }
        public State getState() { return State.FLAT; }
    }

    @Test
    public void faceIdPassesThroughThePromptShownOnlyWithFaceHardware() throws InterruptedException {
        // Without FEATURE_FACE, no prompt is shown and no result code is set.
        BaseTestViewModel missing = start("face_id");
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertNull(code(missing));

        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FACE, true);
        // The first run is put back to None before a second view model is started for the same id.
        missing.resetTo(DiagnoState.None.INSTANCE);
        FaceIdViewModel vm = (FaceIdViewModel) start("face_id");
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        ExecutorService callbacks = vm.getExecutor(); // the prompt answers on the view model's executor
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        // Shutting the executor down and awaiting it ensures the success callback it runs has
        // finished; the looper is then idled so anything it posted is applied before the result is
        // checked.
        callbacks.shutdown();
        assertTrue(callbacks.awaitTermination(10, TimeUnit.SECONDS));
        idle();
        assertEquals(Integer.valueOf(1), code(vm));
        assertEquals("face_id", result(vm, "face_id").getTestKey());
    }

    @Test
    public void sensorHelpRunsTheConfiguredSensorsOnOneScreen() {
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyro = addSensor(Sensor.TYPE_GYROSCOPE);
        // sensorHelpData lists which sensors the help screen runs. Gyroscope is absent, so no sg
        // result appears even though its y reading of 0.9 passed the gyroscope test above.
        BaseTestViewModel vm = start("s8_help", "{\"sensorHelpData\":[\"light\",\"accelerometer\"]}");
        send(gyro, 1L, 0f, 0.9f, 0f); // not configured
        send(light, 2L, 450f);
        send(accel, 2_000_000_000L, 12f, 9f, 3f);
        assertNull(result(vm, "sg"));
        assertEquals(TestResultStatus.SUCCESS.INSTANCE, result(vm, "sl").getStatus());
        assertEquals(TestResultStatus.SUCCESS.INSTANCE, result(vm, "sacc").getStatus());
    }

    @Test
    public void fcheckHelpRecordsAutoRotationFailedWhenAutoRotateIsOff() {
        // An ACCELEROMETER_ROTATION of 0 turns the system auto-rotate setting off. With only
        // auto_rotation configured, ar is recorded as FAIL with reason NONE without any sensor
        // event.
        Settings.System.putInt(owner.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        BaseTestViewModel vm = start("fcheck_help_start", "{\"sensorHelpData\":[\"auto_rotation\"]}");
        assertEquals(new TestResultStatus.FAIL(ResultFailReason.NONE), result(vm, "ar").getStatus());
    }

    @Test
    public void sensorHelpRecordsAutoRotationFailedWhenAutoRotateIsOff() {
        // The same check as above, entered through s8_help instead of fcheck_help_start.
        Settings.System.putInt(owner.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        BaseTestViewModel vm = start("s8_help", "{\"sensorHelpData\":[\"auto_rotation\"]}");
        assertEquals(new TestResultStatus.FAIL(ResultFailReason.NONE), result(vm, "ar").getStatus());
    }

    /** Collects a flow of the app's REST clients to its end, as a coroutine would. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<?> collect(Flow<?> flow) throws InterruptedException {
        // Calls the suspending toList from Java inside runBlocking by handing it runBlocking's
        // continuation; the raw casts bridge Java's view of the Kotlin signatures.
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.toList(flow, new ArrayList(), (Continuation) c));
    }

    /** Runs the main looper until the app's calls (on their own threads) have come back. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep, about five seconds, idling the looper each
        // time. It returns quietly on timeout and leaves the next assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** The bodies the server has received at a route, once the app's calls have arrived. */
    private static List<JsonObject> received(VendorServer server, String route, int count) throws InterruptedException {
        // Waits until at least count bodies have arrived, then returns all of them, so index count
        // - 1 is the newest one waited for.
        until(() -> server.received(route).size() >= count);
        return server.received(route);
    }

    private String shownText(Fragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void fcheckStartReportsTheRigsCoordinatesWaitsForThePhoneAndEndReportsTheEnd() throws Exception {
        // A server on a free port; finally clears the cached local client and stops the server
        // whatever the outcome.
        VendorServer server = VendorServer.start(0);
        // CshLocalNetHelper's static retrofit field is replaced below by a client with this
        // server's base URL, so that the box calls reach the server's port.
        Field cached = CshLocalNetHelper.class.getDeclaredField("retrofit");
        cached.setAccessible(true);
        try {
            LocalServerSettingKt.pointCshNetHelperAt(app(), server);
            // Stores the same host that the local client below is built for.
            new PreferenceUtils(app()).setIpAddress("127.0.0.1");
            // The station's box is this machine; the app names its port, the test gives the server's.
            cached.set(null, CshLocalNetHelper.INSTANCE.getRetrofitClient(app(), "127.0.0.1").newBuilder()
                    .baseUrl(server.baseUrl() + "/").build());
            Sensor light = addSensor(Sensor.TYPE_LIGHT);
            String config = "{\"sensorHelpData\":[\"light\"]}";
            String tag = RallaRioDialogFragment.class.getName();

            // No transaction yet: the dialog says so.
            BaseTestViewModel vm = start("fcheck_help_start", config);
            Fragment dialog = owner.getSupportFragmentManager().findFragmentByTag(tag);
            // The expected text is read from the app's resources, so the check follows the
            // string's current wording.
            assertEquals(app().getString(R.string.txn_id_null_error), shownText(dialog, R.id.tv_error));
            ((DialogFragment) dialog).dismiss();
            // Dismissing the dialog and resetting to None lets start run the same test again once
            // a transaction exists.
            vm.resetTo(DiagnoState.None.INSTANCE);

            // The rig has posted its coordinates to the transaction.
            JarvisRepository.Companion.setTxnId(app(), "FTX-7");
            // collect waits for the post's flow to end, so the rig's coordinates are stored before
            // the help screen starts and reads them.
            collect(new JarvisRepository(app()).sendStatus("FTX-7", "rig_ready", "rig",
                    Map.of("coordinates", Map.of("x", 120, "y", 480))));
            vm = start("fcheck_help_start", config);
            // Starting the screen posts fcheck_help_start to the box; the y of 480 in its event
            // data is the rig's coordinate.
            JsonObject started = received(server, "POST /jarvis/v1/event/save", 1).get(0);
            assertEquals("fcheck_help_start", started.get("event_key").getAsString());
            assertEquals(F_CHECK_STATUS_ENUM.F_CHECK_HELP_START.getValue(), started.get("sub_event_key").getAsString());
            assertEquals(480, started.getAsJsonObject("event_data").get("y").getAsInt());
            // The first GET of the transaction shows that polling has begun while the dialog stays
            // open.
            received(server, "GET /jarvis/v1/event/FTX-7", 1);
            assertNotNull(owner.getSupportFragmentManager().findFragmentByTag(tag));

            // The box sees the phone placed; the next poll closes the dialog.
            collect(new JarvisLocalRepository(app(), "127.0.0.1").sendStatusLocal("FTX-7",
                    F_CHECK_STATUS_ENUM.PHONE_PLACED.getValue(), "fcheck_help_start", null));
            // Each pass advances the looper two seconds and waits for the GET count to reach i +
            // 2, one more than seen so far. The loop stops once the tag is gone or after ten
            // passes.
            for (int i = 0; i < 10 && owner.getSupportFragmentManager().findFragmentByTag(tag) != null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                received(server, "GET /jarvis/v1/event/FTX-7", i + 2);
            }
            assertNull(owner.getSupportFragmentManager().findFragmentByTag(tag));
            // With the dialog closed, the configured light test listens, and a 450 lux reading
            // records sl as SUCCESS.
            send(light, 1L, 450f);
            assertEquals(TestResultStatus.SUCCESS.INSTANCE, result(vm, "sl").getStatus());

            // The end screen reports the end to the box.
            resolvePending(start("fcheck_help_end")); // the end screen pauses the run while it shows
            // Waits for a third save body and takes it as the end report.
            JsonObject ended = received(server, "POST /jarvis/v1/event/save", 3).get(2);
            assertEquals("fcheck_help_end", ended.get("event_key").getAsString());
            assertEquals(F_CHECK_STATUS_ENUM.FCHECK_END.getValue(), ended.get("sub_event_key").getAsString());
            FcheckEndDialog end = (FcheckEndDialog) owner.getSupportFragmentManager().findFragmentByTag(FcheckEndDialog.class.getName());
            // Polls until the end dialog shows its skip button, then reads the status text.
            until(() -> end.binding.skipBtn.getVisibility() == View.VISIBLE);
            assertEquals(app().getString(R.string.defect_score_failed), end.binding.tvStatus.getText().toString());
        } finally {
            // Clearing the static client keeps later tests from building requests against this
            // stopped server.
            cached.set(null, null);
            server.stop();
        }
    }

    @Test
    public void proximityAutoRotationAndInfrared() {
        Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
        // A reading equal to the 5 set here is far. Far, then covered, then far again gives a
        // pass, while the first two alone leave the code null.
        shadowOf(proximity).setMaximumRange(5f);
        BaseTestViewModel vm = start("proximity");
        send(proximity, 1L, 5f); // far
        send(proximity, 2L, 0f); // covered
        assertNull(code(vm));
        send(proximity, 3L, 5f); // far again
        assertEquals(Integer.valueOf(1), code(vm));

        // Auto rotation: the setting is on, the row's listener hears the phone turned on its side.
        Settings.System.putInt(owner.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        BaseTestViewModel rotation = start("auto_rotation");
        send(accel, 1L, 0f, 9.8f, 0f); // upright
        assertNull(code(rotation));
        send(accel, 2L, 0f, 0f, 9.8f); // laid flat: no orientation
        assertNull(code(rotation));
        send(accel, 3L, 0f, -9.8f, 0f); // upside down
        // Going from upright to upside down is the change that passes; the flat reading in between
        // is ignored.
        assertEquals(Integer.valueOf(1), code(rotation));

        // Infrared: a device without an IR emitter gives NOT_SUPPORTED.
        BaseTestViewModel ir = start("infrared");
        // No IR hardware is set up, so the code is fixed straight after start without any input.
        assertEquals(Integer.valueOf(4003), code(ir));
    }

    /**
     * Records the toast text and returns Unit, so it fits the Kotlin function types that initView
     * expects.
     */
    private static Unit toast(List<String> shown, String text) {
        shown.add(text);
        return Unit.INSTANCE;
    }

    @Test
    public void fingerprintPassesOnAMatchAfterAWrongFinger() {
        // Permissions, the system feature, detected hardware and an enrolled fingerprint are all
        // set before start, so the view model finds fingerprint usable.
        shadowOf(app()).grantPermissions(Manifest.permission.USE_BIOMETRIC, Manifest.permission.USE_FINGERPRINT);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app().getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        FingerprintViewModel vm = (FingerprintViewModel) start("fingerprint");
        List<String> toasts = new ArrayList<>();
        vm.setupController();
        // The first callback records "later" and the second "again"; the failed match below
        // triggers only the second.
        vm.initView(() -> toast(toasts, "later"), () -> toast(toasts, "again"));
        // authLegacy returns true here, and the shadow's authenticationFails and
        // authenticationSucceeds calls below answer it.
        assertTrue(vm.authLegacy());
        fingerprints.authenticationFails();
        idle();
        assertEquals(List.of("again"), toasts);
        assertNull(code(vm));
        fingerprints.authenticationSucceeds();
        idle();
        assertEquals(Integer.valueOf(1), code(vm));
        // The recorded extra data after the match reads "1|null".
        assertEquals("1|null", result(vm, "fp").getExtraData());
    }

    @Test
    public void compassPassesOnATurnAndFailsWithoutAMagnetometer() {
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        BaseTestViewModel missing = start("compass");
        // With only an accelerometer the compass cannot run, and the code is 0 straight after
        // start.
        assertEquals(Integer.valueOf(0), code(missing));

        Sensor magnet = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        missing.resetTo(DiagnoState.None.INSTANCE);
        BaseTestViewModel vm = start("compass", "{\"compassAzimut\":20}");
        // Held still at a heading of 60 degrees: the readings only fix the starting heading.
        double heading = Math.toRadians(-60);
        // The magnetic x and y are 30·sin and 30·cos of -60°, about -26 and 15, with z at -20 and
        // gravity along z; five identical pairs fix the starting heading.
        for (int i = 0; i < 5; i++) {
            send(accel, i, 0f, 0f, 9.8f);
            send(magnet, i, (float) (30 * Math.sin(heading)), (float) (30 * Math.cos(heading)), -20f);
        }
        assertNull(code(vm));
        // Turned so that the heading rises past the configured 20 degrees.
        for (int i = 5; i < 60 && code(vm) == null; i++) {
            // The angle drops 3 degrees per step: at i = 5 it is -63°, and by i = 11 it is -81°,
            // 21 degrees from the start. The loop stops as soon as a code appears, and at i = 59
            // at the latest.
            double a = heading - Math.toRadians((i - 4) * 3);
            send(accel, i, 0f, 0f, 9.8f);
            send(magnet, i, (float) (30 * Math.sin(a)), (float) (30 * Math.cos(a)), -20f);
        }
        assertEquals(Integer.valueOf(1), code(vm));
        assertEquals("compass", result(vm, "scom").getTestKey());
    }
}
