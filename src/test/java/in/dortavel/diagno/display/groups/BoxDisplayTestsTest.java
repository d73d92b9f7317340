package in.dortavel.diagno.display.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ixdatra.ui.IxdaTraFragment;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.types.DisplayTestType;
import in.dortavel.diagno.rest.api.BoxEventData;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import server.LocalServerApplication;
import server.VendorServer;

import static in.dortavel.diagno.display.groups.DisplayTestsTest.row;
import static in.dortavel.diagno.display.groups.DisplayTestsTest.startAndResume;
import static in.dortavel.diagno.display.groups.DisplayTestsTest.viewModel;

/** The box and belt display tests as the group runner starts them: view model from DisplayVMController, shown through its row. */
@RunWith(RobolectricTestRunner.class)
// Instrumented, so that AuthInterceptor reads the time from Robolectric's clock.
@Config(instrumentedPackages = {"in.dortavel.diagno.rest.intercepter"})
public class BoxDisplayTestsTest {
    static VendorServer server;

    /**
     * The activity the tests run in, its display read from the window manager as a device's activity gives it, and
     * the address setting of the PDD service it hands its context to (the authority string read through it) the local server.
     */
    public static class Host extends AppCompatActivity {
        private Resources pointed;

        @Override
        public android.view.Display getDisplay() {
            return getWindowManager().getDefaultDisplay();
        }

        @Override
        public Resources getResources() {
            if (pointed == null) {
                Resources base = super.getResources();
                pointed = LocalServerApplication.pointed(base);
                // drawables inflate through the class loader of the resources they are read from
                ReflectionHelpers.setField(Resources.class, pointed, "mClassLoader", ReflectionHelpers.getField(base, "mClassLoader"));
            }
            return pointed;
        }
    }

    private final AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
    @Before
    public void start() throws Exception {
        server = VendorServer.start(0);
        LocalServerApplication.server = server;
    }

    @After
    public void stop() {
        LocalServerApplication.server = null;
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, while calls to the local server (on OkHttp's and the IO threads) come back. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private void pointAtServer() {
        LocalServerSettingKt.pointCshNetHelperAt((Application) activity.getApplicationContext(), server);
    }

    /** What the test box itself posts for the transaction (a status, with the colour it asks for). */
    private void boxSays(String txnId, String status, String color) throws Exception {
        JarvisRepository box = new JarvisRepository((Application) activity.getApplicationContext());
        BoxEventData data = new BoxEventData(color == null ? null : "front", color, null, null, null, null, null, null, null);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.last(box.sendBoxStatus(txnId, status, "box", data), c));
    }

    /** The statuses the phone sent for test id, in order. */
    private List<String> sent(String id) {
        List<String> statuses = new ArrayList<>();
        for (JsonObject e : server.received("POST /v1/device/app/save/event")) {
            if (id.equals(e.get("event_key").getAsString())) statuses.add(e.get("sub_event_key").getAsString());
        }
        return statuses;
    }

    /** The box's status polled (every two seconds) until done holds, while its answers come back. */
    private static void polls(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private void storeBoxTxn(String txnId) {
        activity.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE).edit().putString("box_txn_id", txnId).commit();
    }

    @Test
    public void boxEndTellsTheBoxItsTransactionIsComplete() throws Exception {
        pointAtServer();
        BaseTestViewModel vm = viewModel(activity, "box_end", 0L);
        row(activity, DisplayTestType.BOX_END, vm);

        // no box transaction was ever stored: a toast, and the test waits
        startAndResume(vm);
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(vm.getResultCode().getValue());

        storeBoxTxn("JTX-7");
        startAndResume(vm);
        await(() -> vm.getCurrentStatus().getValue() == DiagnoState.Completed.INSTANCE);
        assertEquals("be", vm.getResultKey());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        com.google.gson.JsonObject sent = server.received("POST /v1/device/app/save/event").get(0);
        assertEquals("JTX-7", sent.get("txn_id").getAsString());
        assertEquals("box_end", sent.get("event_key").getAsString());
        assertEquals("complete", sent.get("sub_event_key").getAsString());
    }

    @Test
    public void boxPddShowsTheColoursTheBoxAsksForUntilItEndsTheTest() throws Exception {
        pointAtServer();
        storeBoxTxn("JTX-8");
        BaseTestViewModel vm = viewModel(activity, "box_pdd", 0L);
        row(activity, DisplayTestType.BOX_PDD, vm);
        startAndResume(vm);
        app.txn.BlinkDialogFragment blink = (app.txn.BlinkDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(app.txn.BlinkDialogFragment.class.getName());
        await(() -> !sent("box_pdd").isEmpty());
        assertEquals(List.of("start"), sent("box_pdd"));

        // the box asks for red on the front; the screen shows it and says it is shown
        boxSays("JTX-8", "render_front", "#FF0000");
        polls(() -> sent("box_pdd").size() == 2);
        assertEquals(List.of("start", "front_rendered"), sent("box_pdd"));
        assertEquals(Color.RED, ((ColorDrawable) blink.getBinding().blinkView.getBackground()).getColor());
        JsonObject rendered = server.received("POST /v1/device/app/save/event").get(2).getAsJsonObject("event_data");
        assertEquals("#FF0000", rendered.get("color").getAsString());

        // the box took its photo: the screen goes black; then the box ends the test
        boxSays("JTX-8", "front_completed", null);
        polls(() -> ((ColorDrawable) blink.getBinding().blinkView.getBackground()).getColor() == Color.BLACK);
        assertNull(vm.getResultCode().getValue());
        boxSays("JTX-8", "end", null);
        polls(() -> vm.getCurrentStatus().getValue() == DiagnoState.Completed.INSTANCE);
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        assertEquals("bpdd", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(app.txn.BlinkDialogFragment.class.getName()));
    }

    private static JsonObject json(String text) {
        return com.google.gson.JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void boxQrShowsTheBoxTransactionsQrForTheChosenColourAndPassesOnceTheBoxSaysItIsConnected() throws Exception {
        pointAtServer();
        LocalServerApplication.online(activity);
        // the device (the row's udid) is product 7, which comes in two colours
        server.put("devices", "udid-1", json("{\"dt\":[{\"pid\":7,\"so\":1.0}]}"));
        server.put("products", "7", json("{\"colorGpc\":[{\"dval\":\"Black\"},{\"dval\":\"Blue\"}]}"));
        BaseTestViewModel vm = viewModel(activity, "box_qr", 0L);
        row(activity, DisplayTestType.BOX_QR, vm);
        startAndResume(vm);
        IxdaTraFragment pairing = (IxdaTraFragment) activity.getSupportFragmentManager().findFragmentByTag(IxdaTraFragment.class.getName());
        await(() -> pairing.binding.getDropdownList() != null);
        assertEquals(List.of("Black", "Blue"), pairing.binding.getDropdownList());

        // continue before a colour is chosen: asked for one
        pairing.binding.continueButton.performClick();
        assertEquals("Please select color", ShadowToast.getTextOfLatestToast());
        // The colour's button is laid out in a task posted with the list, which on a device waits for the frame that
        // shows the dropdown; Robolectric may run it first (no width, no buttons), so the choice is made as its tap makes it.
        pairing.selectedColor = "Blue";
        pairing.binding.continueButton.performClick();

        // the box's PDD is made, then its transaction, whose QR the screen shows and whose id it keeps
        android.content.SharedPreferences prefs = activity.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE);
        await(() -> prefs.getString("box_txn_id", null) != null);
        JsonObject txn = server.received("POST /v1/transaction/initiate/jarvis").get(0);
        assertEquals("udid-1", txn.get("udid").getAsString());
        assertEquals("retail_box", txn.get("jarvis_mode").getAsString());
        assertTrue(txn.get("pdd_txn_id").getAsString().startsWith("PDD"));
        assertEquals("ch_box", txn.getAsJsonObject("extra_info").get("mode").getAsString());
        assertNotNull(pairing.binding.qrImage.getDrawable());

        // two seconds on the box has not said it is connected: the screen closes (two seconds later), the test still waiting
        for (int i = 0; i < 100 && pairing.isAdded(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, server.headers("GET /v1/device/get/event").size());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(IxdaTraFragment.class.getName()));
        assertEquals("bq", vm.getResultKey());
        assertNull(vm.getResultCode().getValue());

        // run again: the other colour, a new transaction, and the box scans its QR and says it is connected
        String first = prefs.getString("box_txn_id", null);
        startAndResume(vm);
        IxdaTraFragment again = (IxdaTraFragment) activity.getSupportFragmentManager().findFragmentByTag(IxdaTraFragment.class.getName());
        await(() -> again.binding.getDropdownList() != null);
        again.selectedColor = "Black";
        again.binding.continueButton.performClick();
        await(() -> !first.equals(prefs.getString("box_txn_id", null)));
        boxSays(prefs.getString("box_txn_id", null), "connected", null);
        for (int i = 0; i < 100 && vm.getCurrentStatus().getValue() != DiagnoState.Completed.INSTANCE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(2, server.headers("GET /v1/device/get/event").size());
        // the test completes, with no result of its own under "bq", and the screen is closed
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        assertNull(vm.getResultCode().getValue());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(IxdaTraFragment.class.getName()));
    }

    /** What the battery reports now (its sticky broadcast). */
    private void battery(int percent) {
        activity.sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, percent).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
    }

    @Test
    public void bhsOpensTheAgentsConsentAndHoldsItsSwipeWhileTheBatteryIsLow() {
        battery(30);
        BaseTestViewModel vm = viewModel(activity, "bhs", 0L);
        row(activity, DisplayTestType.BELT_HELP_START, vm);
        startAndResume(vm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CshJarvisAgentConsentFragment consent = (CshJarvisAgentConsentFragment)
                activity.getSupportFragmentManager().findFragmentByTag(CshJarvisAgentConsentFragment.class.getName());
        assertNotNull(consent);
        assertTrue(consent.binding.swipeBtn.isEnabled());

        // half a second on, the low battery (30 %, 50 % needed) is reported and the swipe waits for OK
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(in.dortavel.cec.app.R.string.battery_low_title),
                ((android.widget.TextView) alert.findViewById(in.dortavel.cec.app.R.id.textView_title)).getText().toString());
        assertFalse(consent.binding.swipeBtn.isEnabled());
        battery(90);
        alert.findViewById(in.dortavel.cec.app.R.id.button_positive).performClick();
        idle();
        assertTrue(consent.binding.swipeBtn.isEnabled());
        assertEquals("qcas", vm.getResultKey());
        assertNull(vm.getResultCode().getValue());
    }

    /** The belt start's settings in the test model: the clock server (empty: none), one failed sync allowed, the belt flow. */
    private static void beltSettings(BaseTestViewModel vm, String ntpServer, boolean newBelt) {
        in.dortavel.diagno.core.data.models.ExtraDataModel extra = new com.google.gson.Gson().fromJson(
                "{\"ntpServer\":\"" + ntpServer + "\",\"ntpFailedCount\":1,\"accountKey\":\"qc_belt\",\"modeKey\":\"belt\",\"isNewBeltFlow\":" + newBelt + "}",
                in.dortavel.diagno.core.data.models.ExtraDataModel.class);
        vm.setDataModel(new in.dortavel.diagno.core.data.models.TestModel("bhs", null, 1, "manual", 60000L, 0L, extra));
    }

    /** What the belt posts for the transaction: its status, as the event's key, with its data. */
    private void beltSays(String txnId, String status, java.util.Map<String, Object> data) throws Exception {
        JarvisRepository belt = new JarvisRepository((Application) activity.getApplicationContext());
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.last(belt.sendStatus(txnId, status, status, data), c));
    }

    /** The belt start opened from its row, its settings given, swiped with the battery full; its consent dialog. */
    private CshJarvisAgentConsentFragment swipedBeltStart(BaseTestViewModel vm, String ntpServer, boolean newBelt) {
        pointAtServer();
        LocalServerApplication.online(activity);
        battery(90);
        beltSettings(vm, ntpServer, newBelt);
        row(activity, DisplayTestType.BELT_HELP_START, vm);
        startAndResume(vm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CshJarvisAgentConsentFragment consent = (CshJarvisAgentConsentFragment)
                activity.getSupportFragmentManager().findFragmentByTag(CshJarvisAgentConsentFragment.class.getName());
        swipe(consent.binding.swipeBtn);
        return consent;
    }

    @Test
    public void bhsShowsTheBeltTransactionsQrAndCompletesOnceTheBeltCaptured() throws Exception {
        Application application = (Application) activity.getApplicationContext();
        new in.dortavel.diagno.core.utils.PreferenceUtils(application).updateCdpSessionId("CDP-3");
        in.dortavel.diagno.core.analytics.model.request.UserInfo user =
                in.dortavel.diagno.core.analytics.model.request.CDPAnalytics.INSTANCE.getInstance().getUserInfo();
        in.dortavel.diagno.core.analytics.model.request.DERFileName key = user.getFileName();
        user.setFileName(in.dortavel.diagno.core.analytics.model.request.DERFileName.DIAGNO);
        try {
            BaseTestViewModel vm = viewModel(activity, "bhs", 0L);
            // no clock server configured: the clock is not synced
            CshJarvisAgentConsentFragment consent = swipedBeltStart(vm, "", false);

            // the PDD config for the row's device, then the belt transaction made for that PDD
            await(() -> JarvisRepository.Companion.getTxnId(application) != null);
            JsonObject txn = server.received("POST /v1/transaction/initiate/jarvis").get(0);
            assertEquals("udid-1", txn.get("udid").getAsString());
            assertTrue(txn.get("pdd_txn_id").getAsString().startsWith("PDD"));
            assertEquals("belt", txn.getAsJsonObject("extra_info").get("mode").getAsString());
            String txnId = JarvisRepository.Companion.getTxnId(application);

            // the belt is on the transaction: a second on the QR shows and the status is polled
            beltSays(txnId, "qr_scanned", null);
            polls(() -> "qr_scanned".equals(consent.binding.tvStatus.getText().toString()));
            assertEquals("qr_scanned", consent.binding.tvStatus.getText().toString());
            assertNotNull(consent.binding.qrImage.getDrawable());
            assertNull(vm.getResultCode().getValue());

            // the belt captures: the blink screen replaces the consent, the session's result is saved and the test completes
            beltSays(txnId, "qr_capture", null);
            polls(() -> vm.getCurrentStatus().getValue() == DiagnoState.Completed.INSTANCE);
            assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
            assertEquals("qcas", vm.getResultKey());
            assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
            assertEquals("CDP-3", server.received("POST /v1/diagno-session-results/encrypted").get(0).get("sid").getAsString());
            assertFalse(consent.isAdded());
            idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(app.dalrelia.BlinkColorFragment.class.getName()));
        } finally {
            user.setFileName(key);
            in.dortavel.diagno.core.ntp.NTPData.INSTANCE.setDataSize(10);
        }
    }

    @Test
    public void bhsNewBeltFlowPutsTheBeltsPartCoordinatesInItsQr() throws Exception {
        Application application = (Application) activity.getApplicationContext();
        in.dortavel.diagno.core.utils.PreferenceUtils prefs = new in.dortavel.diagno.core.utils.PreferenceUtils(application);
        prefs.setFcheckTestList("{\"testList\":[\"multitouch\",\"bhe\"]}");
        BaseTestViewModel vm = viewModel(activity, "bhs", 0L);
        CshJarvisAgentConsentFragment consent = swipedBeltStart(vm, "", true);
        try {
            await(() -> JarvisRepository.Companion.getTxnId(application) != null);
            // the belt gives the phone's part coordinates on the transaction; a second on they are fetched and kept,
            // the QR (with them and the test list) shows and the status is polled
            beltSays(JarvisRepository.Companion.getTxnId(application), "coordinates",
                    java.util.Map.of("coordinates", java.util.Map.of("front", List.of(10, 20))));
            polls(() -> "coordinates".equals(consent.binding.tvStatus.getText().toString()));
            assertEquals("{\"coordinates\":{\"front\":[10.0,20.0]}}", prefs.getString("mobile_coordinates"));
            assertNotNull(consent.binding.qrImage.getDrawable());
            assertNull(vm.getResultCode().getValue());
        } finally {
            in.dortavel.diagno.core.ntp.NTPData.INSTANCE.setDataSize(10);
        }
    }

    @Test
    public void bhsStopsAtTheClockErrorWhenTheTimeServerCannotBeRead() throws Exception {
        Application application = (Application) activity.getApplicationContext();
        new in.dortavel.diagno.core.utils.PreferenceUtils(application).updateCdpSessionId("CDP-4");
        BaseTestViewModel vm = viewModel(activity, "bhs", 0L);
        // The clock check asks the configured server on NTP's fixed port 123, which no setting moves, so no local
        // responder can answer it: a server name given as a malformed address fails before any packet is sent.
        CshJarvisAgentConsentFragment consent = swipedBeltStart(vm, "[time.local]", false);
        try {
            await(() -> consent.binding.tvError.getText().length() > 0);
            assertEquals("Could not read the network time (code JE08)", consent.binding.tvError.getText().toString());
            await(() -> !server.received("POST /v1/audit-logs/failed").isEmpty());
            JsonObject logged = server.received("POST /v1/audit-logs/failed").get(0);
            assertEquals("CDP-4", logged.get("cdpSessionId").getAsString());
            assertEquals("JE08", logged.get("errorCode").getAsString());

            // the transaction is still made and its QR shown, but its status is not polled and no blink screen opens
            await(() -> JarvisRepository.Companion.getTxnId(application) != null);
            polls(() -> consent.binding.qrImage.getDrawable() != null);
            assertNotNull(consent.binding.qrImage.getDrawable());
            assertTrue(server.headers("GET /v1/device/get/event").isEmpty());
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(app.dalrelia.BlinkColorFragment.class.getName()));
            // the skip swipe closes the dialog, the test left without a result
            swipe(consent.binding.skipBtn);
            assertFalse(consent.isAdded());
            assertNull(vm.getResultCode().getValue());
        } finally {
            in.dortavel.diagno.core.ntp.NTPData.INSTANCE.setDataSize(10);
        }
    }

    /** What the belt posts for the transaction: the URLs of its images (each one the server holds, or not). */
    private void beltSentImages(String txnId, String... urls) throws Exception {
        JarvisRepository belt = new JarvisRepository((Application) activity.getApplicationContext());
        List<in.dortavel.diagno.rest.jarvisapi.request.ImageTxnRequest> images = new ArrayList<>();
        for (String url : urls) images.add(new in.dortavel.diagno.rest.jarvisapi.request.ImageTxnRequest(url, txnId, "front", null, null));
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.last(belt.sendImageUrls(new in.dortavel.diagno.rest.jarvisapi.request.SendImageUrlsRequest(txnId, null, images)), c));
    }

    /** An image the server holds, stored as the capture upload stores it; its URL. */
    private String storedImage(String key) throws Exception {
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/v1/images/" + key).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "image/jpeg");
        put.getOutputStream().write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        assertEquals(200, put.getResponseCode());
        return server.baseUrl() + "/v1/images/" + key;
    }

    /** A full swipe across the button, as the user makes it. */
    private static void swipe(android.view.View button) {
        button.layout(button.getLeft(), button.getTop(), button.getLeft() + 240, button.getBottom());
        long now = android.os.SystemClock.uptimeMillis();
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0, 10, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, button.getWidth(), 10, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, button.getWidth(), 10, 0));
        idle();
    }

    /** The belt-end dialog shown last. */
    private androidx.fragment.app.Fragment endDialog() {
        return activity.getSupportFragmentManager().findFragmentByTag(app.diagno.qc.DorroVioTestDialog.class.getName());
    }

    @Test
    public void bheEndsAsTheImagesOfItsBeltTransactionWereJudged() throws Exception {
        pointAtServer();
        BaseTestViewModel vm = viewModel(activity, "bhe", 0L);
        row(activity, DisplayTestType.BELT_HELP_END, vm);

        // no belt transaction stored: the dialog says so and asks nothing
        startAndResume(vm);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(app.diagno.qc.DorroVioTestDialog.class.getName()));
        assertEquals("Txn id can't be null", ShadowToast.getTextOfLatestToast());

        // a retest with the transaction the belt start stored, whose image the server does not hold: failed
        JarvisRepository.Companion.setTxnId((Application) activity.getApplicationContext(), "JTX-9");
        beltSentImages("JTX-9", server.baseUrl() + "/v1/images/missing.jpg");
        startAndResume(vm);
        androidx.fragment.app.Fragment judged = endDialog();
        android.widget.TextView said = judged.requireView().findViewById(in.dortavel.diagno.display.ui.R.id.tvError);
        await(() -> said.getText().toString().startsWith("The colour test ended"));
        assertEquals("The colour test ended: failed", said.getText().toString());
        assertNull(vm.getResultCode().getValue());
        swipe(judged.requireView().findViewById(in.dortavel.diagno.display.ui.R.id.skipBtn));
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
        assertEquals("qcae", vm.getResultKey());
        assertFalse(judged.isAdded());
        assertEquals(Integer.valueOf(0), vm.getResultCode().getValue());

        // the belt sends images the server holds: passed, and the swipe completes the test
        beltSentImages("JTX-9", storedImage("front.jpg"), storedImage("back.jpg"));
        startAndResume(vm);
        androidx.fragment.app.Fragment passed = endDialog();
        android.widget.TextView again = passed.requireView().findViewById(in.dortavel.diagno.display.ui.R.id.tvError);
        await(() -> "Csh colortest auto end test completed".equals(again.getText().toString()));
        assertEquals("Csh colortest auto end test completed", again.getText().toString());
        swipe(passed.requireView().findViewById(in.dortavel.diagno.display.ui.R.id.skipBtn));
        assertFalse(passed.isAdded());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(2, server.headers("GET /v1/transaction/status/jarvis/{pdd_id}").size());
    }
}
