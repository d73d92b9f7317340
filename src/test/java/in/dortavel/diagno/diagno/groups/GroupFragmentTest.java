package in.dortavel.diagno.diagno.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import app.diagno.fragments2.AutomaticGroupFragment;

import in.dortavel.cec.app.R;
import in.dortavel.diagno.core.data.enumdata.PhonePosition;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.diagno.DiagnoActivity;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager;
import in.dortavel.diagno.ui.base.fragments.CommonFoldAlertFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The manual group screen as the diagnosis reaches it: the host starts the SDK, the user starts
 * the diagnosis on the hardware screen (the vibration permission granted), and the first manual
 * group runs its tests in rows while the automatic pass runs the background tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupFragmentTest {

    /** DiagnoActivity for the host's builder, with "Start diagnosis" pressed on its hardware screen. */
    public static DiagnoActivity startDiagnosis(CompressedDiagnoSdkManager.Builder builder) {
        return diagnosis(builder).get();
    }

    /** As startDiagnosis, with the controller that drives DiagnoActivity's lifecycle. */
    static ActivityController<DiagnoActivity> diagnosis(CompressedDiagnoSdkManager.Builder builder) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        builder.build().start(host, 7, null);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        ActivityController<DiagnoActivity> controller = Robolectric.buildActivity(DiagnoActivity.class, intent).setup();
        DiagnoActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.cshContainer);
        assertTrue(((ComposeView) shown.getView()).click("Start diagnosis"));
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The texts of the shown text views under [view], in order. */
    public static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void theGroupShowsItsTestsInRowsAndNextStopsIt() {
        DiagnoActivity activity = startDiagnosis(in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest.builder());
        FragmentManager diagno = activity.getSupportFragmentManager().findFragmentByTag("diagnoFrag").getChildFragmentManager();
        GroupFragment group = (GroupFragment) diagno.findFragmentByTag("ManualGroupFragment")
                .getChildFragmentManager().findFragmentByTag("GroupFragment");

        // The first manual group (Device: OTG, then Vibration) under its header; Skip is not shown.
        List<String> shown = texts(group.binding.recyclerView, new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Device", "OTG", "Vibration")));
        assertEquals(View.INVISIBLE, group.binding.groupSkipTextView.getVisibility());
        List<BaseTestViewModel> tests = group.getGroupViewModel().getTestViewModels();
        assertEquals(List.of("otg", "vibration"), tests.stream().map(BaseTestViewModel::getId).toList());
        // The OTG test runs first; with no time given and no OTG device attached its time is up at once.
        assertEquals("FAIL(reason=TIMEOUT)", String.valueOf(tests.get(0).mResult().getValue().get(0).getStatus()));
        assertEquals(DiagnoState.None.INSTANCE, tests.get(1).getCurrentStatus().getValue());

        // Next stops the group: OTG ends failed and the vibration test is not started.
        assertEquals("Test", group.binding.groupNextTextView.getText().toString());
        group.binding.groupNextTextView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(DiagnoState.Failed.INSTANCE, tests.get(0).getCurrentStatus().getValue());
        assertEquals(DiagnoState.None.INSTANCE, tests.get(1).getCurrentStatus().getValue());
    }

    @Test
    public void theAutomaticPassRunsItsGroupUnattendedBesideTheManualOne() {
        // The SD card test is marked to run in the background ("ib"), so its group goes to the automatic pass.
        String ui = "{\"tl\":["
            + "{\"tk\":\"otg\",\"_t\":\"OTG\",\"gid\":1,\"_p\":1},"
            + "{\"tk\":\"vibration\",\"_t\":\"Vibration\",\"gid\":1,\"_p\":2},"
            + "{\"tk\":\"sd_card\",\"_t\":\"SD card\",\"gid\":2,\"_p\":1,\"ib\":true}],"
            + "\"gl\":[{\"id\":1,\"_t\":\"Device\",\"_p\":1},{\"id\":2,\"_t\":\"Storage\",\"_p\":2}]}";
        DiagnoActivity activity = startDiagnosis(
                in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest.builder().uiResponse(ui));
        FragmentManager diagno = activity.getSupportFragmentManager().findFragmentByTag("diagnoFrag").getChildFragmentManager();
        AutomaticGroupFragment automatic = (AutomaticGroupFragment) diagno.findFragmentByTag("AutomaticGroupFragment");
        GroupFragment manual = (GroupFragment) diagno.findFragmentByTag("ManualGroupFragment")
                .getChildFragmentManager().findFragmentByTag("GroupFragment");

        assertEquals(List.of("0%", "Storage", "00", "SD card"), texts(automatic.getView(), new ArrayList<>()));
        assertEquals(List.of("otg", "vibration"),
                manual.getGroupViewModel().getTestViewModels().stream().map(BaseTestViewModel::getId).toList());

        // With no card inserted the SD card test fails once its time is up, and the pass is complete; the manual
        // group (its tests' time up at once) having ended too, the results list both groups.
        BaseTestViewModel sdCard = automatic.getAutomaticViewModel().getGroupViewModels().get(0).getTestViewModels().get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(DiagnoState.Failed.INSTANCE, sdCard.getCurrentStatus().getValue());
        assertEquals(List.of("Csh continue", "Device", "OTG", "Test status tap retry", "Vibration", "Test status tap retry",
                "Storage", "SD card", "Test status tap retry"),
                texts(activity.getSupportFragmentManager().findFragmentByTag("resultFrag").getView(), new ArrayList<>()));
    }

    @Test
    public void thePermissionScreenAsksUntilGrantedAndThenOpensTheGroups() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest.builder().build().start(host, 7, null);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        DiagnoActivity activity = Robolectric.buildActivity(DiagnoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment hardware = activity.getSupportFragmentManager().findFragmentById(R.id.cshContainer);
        assertTrue(((ComposeView) hardware.getView()).click("Start diagnosis"));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment permissions = (DialogFragment) hardware.getChildFragmentManager().findFragmentByTag("permissionFrag");
        ComposeView screen = (ComposeView) permissions.getView();

        // Going on before granting asks the system for the vibration permission and stays.
        assertTrue(screen.click("Swipe to continue"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Manifest.permission.VIBRATE), List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertTrue(permissions.isAdded());

        // Once granted, going on closes the screen and the diagnosis opens its groups.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        assertTrue(screen.click("Swipe to continue"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(permissions.isAdded());
        FragmentManager diagno = activity.getSupportFragmentManager().findFragmentByTag("diagnoFrag").getChildFragmentManager();
        assertTrue(diagno.findFragmentByTag("ManualGroupFragment").getChildFragmentManager().findFragmentByTag("GroupFragment") instanceof GroupFragment);
    }

    /** Idles the main looper until [done] holds; the UI event waits its 150 ms on the coroutines' own timer. */
    static void idleUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theInlineHelpAndPopupBetweenTestsShowTheirMessagesAndLetTheRunnerGoOn() {
        String response = "{\"rv\":3,\"tl\":["
            + "{\"gid\":1,\"tk\":\"otg\",\"ty\":\"manual\"},"
            + "{\"gid\":1,\"tk\":\"inline_help\",\"ty\":\"help\",\"mtim\":2000},"
            + "{\"gid\":1,\"tk\":\"inline_popup\",\"ty\":\"manual\",\"mtim\":60000}],"
            + "\"gl\":[{\"id\":1,\"ipe\":false}]}";
        // The popup's event, shown when its step resumes, is one of the configuration's event actions.
        String ui = "{\"tl\":["
            + "{\"tk\":\"otg\",\"_t\":\"OTG\",\"gid\":1,\"_p\":1},"
            + "{\"tk\":\"inline_help\",\"_t\":\"Help\",\"st\":\"Plug in the cable\",\"gid\":1,\"_p\":2},"
            + "{\"tk\":\"inline_popup\",\"_t\":\"Note\",\"gid\":1,\"_p\":3,\"eal\":[{\"id\":1,\"ek\":\"onResumed\",\"ac\":{\"id\":5}}]}],"
            + "\"gl\":[{\"id\":1,\"_t\":\"Device\",\"_p\":1}],"
            + "\"al\":[{\"id\":5,\"cd\":{\"_t\":\"Next\",\"msg\":\"Hold the phone in your hand\",\"ty\":\"popup\",\"pb\":{\"_t\":\"Got it\",\"_s\":true}}}]}";
        DiagnoActivity activity = startDiagnosis(in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest.builder().response(response).uiResponse(ui));
        FragmentManager diagno = activity.getSupportFragmentManager().findFragmentByTag("diagnoFrag").getChildFragmentManager();
        GroupFragment group = (GroupFragment) diagno.findFragmentByTag("ManualGroupFragment")
                .getChildFragmentManager().findFragmentByTag("GroupFragment");
        List<BaseTestViewModel> tests = group.getGroupViewModel().getTestViewModels();
        // OTG done, the help card stands for its 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> shown = texts(group.binding.recyclerView, new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("OTG", "Help", "Plug in the cable", "Note")));
        assertEquals(DiagnoState.Resumed.INSTANCE, tests.get(1).getCurrentStatus().getValue());
        assertNull(ShadowDialog.getLatestDialog());

        // Its time up, the popup step shows its message and waits for the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("FAIL(reason=TIMEOUT)", String.valueOf(tests.get(1).mResult().getValue().get(0).getStatus()));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        android.app.AlertDialog popup = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("Next", "Hold the phone in your hand", "Got it"), texts(popup.getWindow().getDecorView(), new ArrayList<>()));
        assertTrue(tests.get(2).getCurrentStatus().getValue() instanceof DiagnoState.Pending);

        // Acknowledged, the step completes, and with it the group.
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> Boolean.TRUE.equals(group.getGroupViewModel().isAllTestCompleted().getValue()));
        assertEquals(DiagnoState.Completed.INSTANCE, tests.get(2).getCurrentStatus().getValue());
    }

    /** A foldable's hinge in the given state. */
    static FoldingFeature hinge(FoldingFeature.State state) {
        return new FoldingFeature() {
            public boolean isSeparating() { return false; }
            public OcclusionType getOcclusionType() { return OcclusionType.NONE; }
            public Orientation getOrientation() { return Orientation.VERTICAL; }
            public State getState() { return state; }
            public Rect getBounds() { return new Rect(540, 0, 540, 2208); }
        };
    }

    /** A diagnosis of one manual light test, on a phone that has lightSensor. */
    private static ActivityController<DiagnoActivity> lightDiagnosis(Sensor lightSensor) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(lightSensor);
        String response = "{\"rv\":3,\"tl\":[{\"gid\":1,\"tk\":\"light\",\"ty\":\"manual\",\"mtim\":60000}],\"gl\":[{\"id\":1,\"ipe\":false}]}";
        String ui = "{\"tl\":[{\"tk\":\"light\",\"_t\":\"Light\",\"gid\":1,\"_p\":1}],\"gl\":[{\"id\":1,\"_t\":\"Sensors\",\"_p\":1}]}";
        return diagnosis(in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest.builder().response(response).uiResponse(ui));
    }

    @Test
    public void aTestThatWantsThePhoneFoldedAsksForItUntilTheHingeCloses() {
        // A foldable lying open: the window reports its hinge flat.
        MutableStateFlow<WindowLayoutInfo> window = StateFlowKt.MutableStateFlow(new WindowLayoutInfo(List.of(hinge(FoldingFeature.State.FLAT))));
        WindowInfoTracker.Companion.overrideDecorator(tracker -> activity -> window);
        try {
            SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
            Sensor lightSensor = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
            DiagnoActivity activity = lightDiagnosis(lightSensor).get();
            FragmentManager fragments = activity.getSupportFragmentManager();
            BaseTestViewModel light = ((GroupFragment) fragments.findFragmentByTag("diagnoFrag").getChildFragmentManager()
                    .findFragmentByTag("ManualGroupFragment").getChildFragmentManager().findFragmentByTag("GroupFragment"))
                    .getGroupViewModel().getTestViewModels().get(0);

            // The light test wants the phone folded: the full-screen prompt asks for it, and a half-open hinge changes nothing.
            DialogFragment fold = (DialogFragment) fragments.findFragmentByTag(CommonFoldAlertFragment.class.getName());
            assertEquals(List.of("Csh fs str fold message"), texts(fold.getView(), new ArrayList<>()));
            window.setValue(new WindowLayoutInfo(List.of(hinge(FoldingFeature.State.HALF_OPENED))));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fold.isAdded());

            // Folded (no hinge in view), the prompt goes and the test reads the light sensor: covered, then uncovered.
            window.setValue(new WindowLayoutInfo(List.of()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertNull(fragments.findFragmentByTag(CommonFoldAlertFragment.class.getName()));
            for (float lux : new float[] {40f, 450f}) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(lightSensor)
                        .setTimestamp((long) lux).setValues(new float[] {lux}).build());
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("sl", light.mResult().getValue().get(0).getKey());
            assertEquals("SUCCESS", String.valueOf(light.mResult().getValue().get(0).getStatus()));
        } finally {
            WindowInfoTracker.Companion.reset();
        }
    }

    @Test
    public void theFoldPromptGoesWhenThePhoneIsFoldedWhileTheScreenIsStopped() {
        MutableStateFlow<WindowLayoutInfo> window = StateFlowKt.MutableStateFlow(new WindowLayoutInfo(List.of(hinge(FoldingFeature.State.FLAT))));
        WindowInfoTracker.Companion.overrideDecorator(tracker -> activity -> window);
        try {
            ActivityController<DiagnoActivity> screen = lightDiagnosis(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
            FragmentManager fragments = screen.get().getSupportFragmentManager();
            assertTrue(fragments.findFragmentByTag(CommonFoldAlertFragment.class.getName()).isAdded());

            // The screen goes to the background (its state saved) and the phone is folded meanwhile.
            screen.pause().stop();
            assertTrue(fragments.isStateSaved());
            window.setValue(new WindowLayoutInfo(List.of()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertNull(fragments.findFragmentByTag(CommonFoldAlertFragment.class.getName()));
        } finally {
            WindowInfoTracker.Companion.reset();
        }
    }

    @Test
    public void theFoldPromptStillAsksToFoldWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        CommonFoldAlertFragment prompt = new CommonFoldAlertFragment();
        prompt.setViewModel(PhonePosition.CLOSE);
        screen.get().getSupportFragmentManager().beginTransaction().add(prompt, CommonFoldAlertFragment.class.getName()).commitNow();

        // Folding changes the configuration, so the system recreates the screen and restores the prompt.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment restored = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag(CommonFoldAlertFragment.class.getName());
        assertEquals(List.of("Csh fs str fold message"), texts(restored.getView(), new ArrayList<>()));
    }
}
