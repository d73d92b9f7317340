/*
 * Robolectric tests for the PDD capture steps, run against a local VendorServer. setUp starts the
 * server, stores it where PointedActivity can read it, and builds that activity with a
 * DiagnosisScreen fragment. start() builds each view model with optional pddConfig extra data,
 * binds its row, and declines each Pending event. Tests press the row's start button, read the
 * intent started for a result, hand back a reply through receiveResult, or drive the capture
 * activity and dialogs directly. Transaction ids in the "PREFERENCES_SDK" preferences carry over
 * between runs in a test and are cleared in tearDown.
 */
package in.dortavel.diagno.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.capture.CaptureFragment;
import app.pdd.status.ActivityRunnable;
import in.dortavel.capture.EndTestActivity;
import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.diagno.capture.groups.CaptureVMController;
import in.dortavel.diagno.capture.types.CaptureTestType;
import in.dortavel.diagno.capture.ui.tests.lanvonia.LanvoNiaFragment;
import in.dortavel.diagno.capture.ui.holders.CaptureTestHolder;
import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;
import in.dortavel.diagno.rest.jarvisapi.request.ImageTxnRequest;
import in.dortavel.diagno.rest.jarvisapi.request.SendImageUrlsRequest;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.fragments.BaseFragment;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.license.ui.LicenseActivity;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.dortavel.pdd.common.remote.model.SecondaryAppStatusResponse;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import server.LocalServerApplication;
import server.VendorServer;

/**
 * The PDD capture steps as the group runner starts them: the view model for the test id from
 * CaptureVMController, shown in its row from CaptureTestHolder inside the diagnosis screen (a
 * BaseFragment, which launches the capture screens for their results) and started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PddCaptureTest {

    /** The diagnosis screen that hosts the rows. */
    public static class DiagnosisScreen extends BaseFragment {
        @Override
        public boolean canProceed() {
            // Always answers true, so the host screen never blocks a step.
            return true;
        }
    }

    /** The host screen, its PDD service address setting pointed at the local server. */
    public static class PointedActivity extends AppCompatActivity {
        /**
         * Static because Robolectric creates the activity itself; set in setUp before
         * buildActivity and cleared in tearDown.
         */
        static VendorServer server;
        private Resources pointed;

        @Override
        public Resources getResources() {
            // The wrapper is created once, on the first call where base resources exist; before
            // that base is returned and creation is retried later.
            Resources base = super.getResources();
            if (pointed == null && base != null) {
                pointed = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only the provider authority string is replaced, with the server's base
                        // URL and a trailing slash; every other id reads from base.
                        return id == in.dortavel.diagno.capture.R.string.in_dortavel_diagno_ores_provider_base_solralio_authority
                                ? server.baseUrl() + "/" : base.getString(id);
                    }
                };
            }
            return pointed == null ? base : pointed;
        }
    }

    private VendorServer server;
    private ActivityController<PointedActivity> screen;
    private AppCompatActivity owner;
    private BaseTestItemViewHolder row;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port.
        server = VendorServer.start(0);
        PointedActivity.server = server;
        screen = Robolectric.buildActivity(PointedActivity.class).setup();
        owner = screen.get();
        // commitNow adds the fragment at once, so it is present when the first row starts.
        owner.getSupportFragmentManager().beginTransaction().add(new DiagnosisScreen(), "diagnoFrag").commitNow();
    }

    @After
    public void tearDown() {
        // Clears pdd_transaction_id and related keys so a stored transaction cannot reach the next
        // test.
        sdkPreferences().edit().clear().commit();
        server.stop();
        PointedActivity.server = null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static android.content.SharedPreferences sdkPreferences() {
        return app().getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE);
    }

    /** The PDD screens' settings the test list gives the step (its "pddConfig"), or none. */
    private static ExtraDataModel pddConfig(boolean given) {
        // When given, mirrorAccountKey ACC-31 later arrives as the account_key extra. "{}" leaves
        // pddConfig unset, and the step then opens nothing.
        return new Gson().fromJson(given
                ? "{\"pddConfig\":{\"shareText\":\"Your phone's photos\",\"socketEndUrl\":\"ws://127.0.0.1/socket\","
                        + "\"mirrorAccountKey\":\"ACC-31\"}}"
                : "{}", ExtraDataModel.class);
    }

    /** The step's view model, shown in its row and started and resumed, each pending UI event answered as the runner does. */
    private BaseTestViewModel start(CaptureTestType type, ExtraDataModel extraData) {
        BaseTestViewModel vm = new CaptureVMController().getAllTestViewModel(owner, type.getId());
        vm.setDataModel(new TestModel(type.getId(), null, 0, null, 60_000L, null, extraData));
        // The UI model is set as well as the data model before the row binds.
        vm.setUIModel(new TestUIModel(type.getId(), type.getId(), null, 1, null, null, false, false, null, null, null));
        // The part of the holder's string before "|" arrives as key_temp_imei and the part after
        // it as key_temp_imei2, as the first test checks.
        row = new CaptureTestHolder(owner, "356938035643809|490154203237518").getViewHolder(
                CshTestListItemLayoutBinding.inflate(LayoutInflater.from(owner)), type.getViewType());
        owner.setContentView(row.itemView);
        row.onBind(vm);
        vm.onStart(DiagnoState.Start.INSTANCE, changed -> Unit.INSTANCE);
        resolvePending(vm);
        vm.onResume(DiagnoState.Resumed.INSTANCE, changed -> Unit.INSTANCE);
        resolvePending(vm);
        return vm;
    }

    private static void resolvePending(BaseTestViewModel vm) {
        // Three rounds, since answering one event and idling may raise another.
        for (int i = 0; i < 3; i++) {
            if (vm.getCurrentStatus().getValue() instanceof DiagnoState.Pending) {
                ((DiagnoState.Pending) vm.getCurrentStatus().getValue()).getOnChange().invoke(false);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void pressStart() {
        // The click's posted work runs in the idle that follows.
        row.itemView.findViewById(in.dortavel.diagno.capture.ui.R.id.start_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DiagnoseResult result(BaseTestViewModel vm) {
        List<DiagnoseResult> results = vm.mResult().getValue();
        // Exactly one result must be recorded before it is returned.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void pddScreenOpensTheCaptureScreenAndPassesWithTheTransactionItReturns() {
        // Without the PDD screens' settings the step opens nothing.
        BaseTestViewModel vm = start(CaptureTestType.PDD_SCREEN, pddConfig(false));
        pressStart();
        // Null means nothing was started for a result.
        assertNull(shadowOf(owner).getNextStartedActivityForResult());

        vm.resetTo(DiagnoState.None.INSTANCE);
        vm = start(CaptureTestType.PDD_SCREEN, pddConfig(true));
        pressStart();
        // Reading the intent consumes it, so each run reads it once.
        ShadowActivity.IntentForResult started = shadowOf(owner).getNextStartedActivityForResult();
        assertEquals(PrimaryActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("356938035643809", started.intent.getStringExtra("key_temp_imei"));
        assertEquals("490154203237518", started.intent.getStringExtra("key_temp_imei2"));
        assertEquals("ACC-31", started.intent.getStringExtra("account_key"));

        // Hands RESULT_OK and transaction PDD-9 back to the requester, as the capture screen
        // would.
        shadowOf(owner).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("pdd_transaction_id", "PDD-9").putExtra("kreval", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("capture", result(vm).getKey());
        assertEquals("PDD-9", result(vm).getExtraData());
        // The transaction is also stored in the SDK preferences, where the end and help steps look
        // for it.
        assertEquals("PDD-9", sdkPreferences().getString("pdd_transaction_id", null));
    }

    /** Starts the screen test, opens its capture activity and hands in a config naming the colours. */
    private PrimaryActivity openCapture(String captureData) {
        start(CaptureTestType.PDD_SCREEN, pddConfig(true));
        pressStart();
        // The capture activity is built from the very intent the step started.
        PrimaryActivity primary = Robolectric.buildActivity(PrimaryActivity.class,
                shadowOf(owner).getNextStartedActivityForResult().intent).setup().get();
        // Sets the config the activity would receive: transaction PDD-7 and the given capture_data
        // colours.
        primary.viewModel.getValue().getMPddConfig().setValue(new Gson().fromJson(
                "{\"pddTxnId\":\"PDD-7\",\"pddConfig\":{\"capture_data\":[" + captureData + "]}}", PDDConfig.class));
        new ActivityRunnable(primary, 2).run(); // as on the config's arrival: the status observers attach
        return primary;
    }

    /**
     * The capture screen shows, full screen, each colour the other phone reports it is capturing. That
     * status is a licensed call the licence stand-in refuses, so it and a config naming the colours are
     * handed in as their answers arrive.
     */
    @Test
    public void theCaptureScreenShowsEachColourTheOtherPhoneReports() {
        PrimaryActivity primary = openCapture("{\"key\":\"red\",\"hex\":\"#FF0000\"},{\"key\":\"blue\",\"hex\":\"#0000FF\"}");
        CaptureViewModel model = primary.viewModel.getValue();
        for (String colour : new String[] {"red", "blue"}) {
            // Each report names a colour; after idling, the fragment in fragContainer shows it.
            // For example, "red" gives 0xFFFF0000, its hex with full alpha.
            model.getStatusApiResponse().setValue(new SecondaryAppStatusResponse("PDD-7",
                    "{\"sd\":{\"pds\":\"captured\",\"color\":\"" + colour + "\"}}"));
            shadowOf(Looper.getMainLooper()).idle();
            CaptureFragment screen = (CaptureFragment) primary.getSupportFragmentManager().findFragmentById(in.dortavel.pdd.R.id.fragContainer);
            assertEquals(colour.equals("red") ? 0xFFFF0000 : 0xFF0000FF,
                    ((ColorDrawable) screen.requireView().getBackground()).getColor());
        }
    }

    /** A colour the config names without a hex value still shows its capture screen. */
    @Test
    public void aReportedColourWithoutAHexStillShowsTheCaptureScreen() {
        PrimaryActivity primary = openCapture("{\"key\":\"plain\"}");
        CaptureViewModel model = primary.viewModel.getValue();
        // "plain" has no hex, and the screen must still be shown and resumed.
        model.getStatusApiResponse().setValue(new SecondaryAppStatusResponse("PDD-7",
                "{\"sd\":{\"pds\":\"captured\",\"color\":\"plain\"}}"));
        shadowOf(Looper.getMainLooper()).idle();
        CaptureFragment screen = (CaptureFragment) primary.getSupportFragmentManager().findFragmentById(in.dortavel.pdd.R.id.fragContainer);
        assertTrue(screen.isResumed());
    }

    @Test
    public void pddEndOpensTheEndScreenForTheStoredTransactionOrRetakesThePhotosWithoutOne() {
        // No photos taken yet: the end step turns into the capture step, as a retry.
        BaseTestViewModel vm = start(CaptureTestType.PDD_END, pddConfig(true));
        pressStart();
        // With no stored transaction, pressing start changes the view model's id to the PDD_SCREEN
        // id.
        assertEquals(CaptureTestType.PDD_SCREEN.getId(), vm.getId());

        // Storing PDD-9 makes the next run open the end screen for it.
        sdkPreferences().edit().putString("pdd_transaction_id", "PDD-9").commit();
        vm.resetTo(DiagnoState.None.INSTANCE);
        vm = start(CaptureTestType.PDD_END, pddConfig(true));
        pressStart();
        ShadowActivity.IntentForResult started = shadowOf(owner).getNextStartedActivityForResult();
        assertEquals(EndTestActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("PDD-9", started.intent.getStringExtra("pdd_transaction_id"));

        // The end screen reports every side passed.
        shadowOf(owner).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("pdd_transaction_id", "PDD-9").putExtra("result", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("PDD-9", result(vm).getExtraData());
    }

    @Test
    public void captureHelpSendsThePddStatusAndCompletesWhenThePopupIsSwiped() throws Exception {
        // No photos taken yet: there is no PDD to tell, and the help step completes at once.
        BaseTestViewModel vm = start(CaptureTestType.CAPTURE_HELP, null);
        // It completes during start, without a press or popup.
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("cah", result(vm).getKey());
        assertNull(ShadowDialog.getLatestDialog());

        LocalServerApplication.online(app());
        // A stored transaction gives the step a PDD to report, so it shows the popup.
        sdkPreferences().edit().putString("pdd_transaction_id", "PDD-9").commit();
        vm.resetTo(DiagnoState.None.INSTANCE);
        vm = start(CaptureTestType.CAPTURE_HELP, null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNull(vm.getResultCode().getValue());

        // The status message is a licensed call: the licence server refuses it and the licence screen opens.
        Intent started = null;
        // Up to 1500 rounds of idling plus 20 ms sleeps, about 30 seconds, waiting for any
        // activity the application starts.
        for (int i = 0; i < 1500 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app()).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        assertEquals(LicenseActivity.class.getName(), started.getComponent().getClassName());
        // The refused call never reaches the server's message route.
        assertTrue(server.received("POST /v1/device/send/message").isEmpty());

        // Swiping the popup's button through closes it and completes the step.
        swipe(popup.findViewById(in.dortavel.diagno.capture.ui.R.id.swipeBtn));
        assertTrue(!popup.isShowing());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("cah", result(vm).getKey());
    }

    @Test
    public void pddWaitShowsTheBoxPhotosVerdictAndCompletesWhenSwiped() throws Exception {
        // Sends the wait step's box calls to the local server.
        LocalServerSettingKt.pointCshNetHelperAt(app(), server);
        // Not paired with a box: there is no transaction to ask about.
        BaseTestViewModel vm = start(CaptureTestType.PDD_WAIT, null);
        // Without box_txn_id the step only shows this toast.
        assertEquals("Txn id empty", ShadowToast.getTextOfLatestToast());

        // The box has sent its photos of the phone, each held by the server.
        putImage("front-7");
        putImage("back-7");
        // Blocks until the flow's last emission, so the server holds both URLs for JTX-7 before
        // the step starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> FlowKt.last(new JarvisRepository(app())
                .sendImageUrls(new SendImageUrlsRequest("JTX-7", "1", List.of(
                        new ImageTxnRequest(server.baseUrl() + "/v1/images/front-7", "JTX-7", "front", "front-7", "front.jpg"),
                        new ImageTxnRequest(server.baseUrl() + "/v1/images/back-7", "JTX-7", "back", "back-7", "back.jpg")))), done));
        new PreferenceUtils(app()).getPreferences().edit().putString("box_txn_id", "JTX-7").commit();
        vm.resetTo(DiagnoState.None.INSTANCE);
        vm = start(CaptureTestType.PDD_WAIT, null);
        // The wait dialog is found by the tag of its class name.
        LanvoNiaFragment wait = (LanvoNiaFragment) owner.getSupportFragmentManager().findFragmentByTag(LanvoNiaFragment.class.getName());
        TextView verdict = wait.requireView().findViewById(in.dortavel.diagno.capture.ui.R.id.tv_error);
        // Up to 300 rounds of 10 ms until the verdict text is filled in.
        for (int i = 0; i < 300 && verdict.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("All the images have been verified successfully. Please swipe to continue the flow.", verdict.getText().toString());
        assertNull(vm.getResultCode().getValue());

        // Swiping the skip button completes the step with key "pw".
        swipe(wait.requireView().findViewById(in.dortavel.diagno.capture.ui.R.id.skip_btn));
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("pw", result(vm).getKey());
        // The dialog may be only marked for removal, or already gone, by the time this runs.
        assertTrue(wait.isRemoving() || !wait.isAdded());
    }

    @Test
    public void pddWaitOpensAgainWhenTheScreenIsRecreated() {
        LocalServerSettingKt.pointCshNetHelperAt(app(), server);
        new PreferenceUtils(app()).getPreferences().edit().putString("box_txn_id", "JTX-8").commit();
        BaseTestViewModel vm = start(CaptureTestType.PDD_WAIT, null);
        // Turning the phone recreates the screen, which restores the wait dialog without its view model.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        owner = screen.get();
        // The restored screen holds no wait dialog.
        assertNull(owner.getSupportFragmentManager().findFragmentByTag(LanvoNiaFragment.class.getName()));
        // The row, bound again on the new screen, opens the dialog for the resumed step.
        new CaptureTestHolder(owner, "356938035643809|490154203237518").getViewHolder(
                CshTestListItemLayoutBinding.inflate(LayoutInflater.from(owner)), CaptureTestType.PDD_WAIT.getViewType()).onBind(vm);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(owner.getSupportFragmentManager().findFragmentByTag(LanvoNiaFragment.class.getName()).isAdded());
    }

    /** The box's photo, stored on the server under key. */
    private void putImage(String key) throws Exception {
        // Each key is stored under its own path, which the image URLs point to.
        HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "/v1/images/" + key).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "image/jpeg");
        try (OutputStream out = put.getOutputStream()) {
            // A four-byte body sent as image/jpeg.
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        assertEquals(200, put.getResponseCode());
    }

    /**
     * The user swipes the button's thumb all the way across. Robolectric measures text as zero wide,
     * so the button first gets the width its label gives it on a device.
     */
    private static void swipe(View button) {
        // Only the width changes: the left edge is kept and the right edge set 240 further on.
        button.layout(button.getLeft(), button.getTop(), button.getLeft() + 240, button.getBottom());
        long now = SystemClock.uptimeMillis();
        // Down at x 0, a move to the full width and up there, all at one timestamp and y 10, drag
        // the thumb right across.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, button.getWidth(), 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, button.getWidth(), 10, 0));
        // Runs the work the swipe posted, such as dismissing and completing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
