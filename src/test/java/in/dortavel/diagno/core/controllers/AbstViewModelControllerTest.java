/*
 * Checks that each diagnostics area's view-model controller turns every test id of its test-type
 * enum into a view model carrying that same id, and that a mistyped id gives null. assertAllReach
 * walks the enum constants it is handed and reads each id through TestTypeInterface, so every enum
 * passed to it must implement that interface. The single test builds one Robolectric
 * FragmentActivity and gives each controller whatever it takes from it: the window, the content
 * resolver, the application, or nothing. The test ends on the reserved ids, which any controller
 * answers, not only the one that owns a test type.
 */
package in.dortavel.diagno.core.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.cam.groups.CameraVMController;
import in.dortavel.diagno.cam.types.CameraTestType;
import in.dortavel.diagno.capture.groups.CaptureVMController;
import in.dortavel.diagno.capture.types.CaptureTestType;
import in.dortavel.diagno.core.data.types.TestTypeInterface;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.GroupPreviewViewModel;
import in.dortavel.diagno.device.groups.DeviceVMController;
import in.dortavel.diagno.device.types.DeviceTestType;
import in.dortavel.diagno.display.groups.DisplayVMController;
import in.dortavel.diagno.display.types.DisplayTestType;
import in.dortavel.diagno.location.groups.LocationVMController;
import in.dortavel.diagno.location.types.LocationTestType;
import in.dortavel.diagno.multimedia.groups.MultimediaVMController;
import in.dortavel.diagno.multimedia.types.MultimediaTestType;
import in.dortavel.diagno.network.groups.ConnectivityVMController;
import in.dortavel.diagno.network.types.ConnectivityTestType;
import in.dortavel.diagno.sensors.groups.sensor.SensorsVMController;
import in.dortavel.diagno.sensors.types.SensorTestType;
import in.dortavel.diagno_longduration.groups.LongDurationVMController;
import in.dortavel.diagno_longduration.types.LongDurationTestType;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The group runner's lookup (DiagnoViewModel.initialiseTestViewModels): each area's controller
 * turns a test id into its view model, fetched for the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbstViewModelControllerTest {

    /**
     * Precondition: every constant in types implements TestTypeInterface, or the cast below throws
     * ClassCastException before any assertion runs.
     */
    private static void assertAllReach(FragmentActivity owner, AbstViewModelController controller, Enum<?>[] types) {
        for (Enum<?> type : types) {
            String id = ((TestTypeInterface) type).getId();
            BaseTestViewModel viewModel = controller.getAllTestViewModel(owner, id);
            // The message carries both the constant and its id, so a failure names the enum entry
            // whose id found no view model.
            assertNotNull(type + " (" + id + ")", viewModel);
            // Checks that the view model was found for the id it was asked for, not for a
            // neighbouring test.
            assertEquals(id, viewModel.getId());
        }
        // A mistyped id reaches no view model.
        assertNull(controller.getAllTestViewModel(owner, "wi-fi"));
    }

    @Test
    public void everyTestIdReachesItsViewModel() {
        // setup() takes the activity through create, start and resume, so it is a live owner the
        // controllers can fetch view models for.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Application app = activity.getApplication();

        assertAllReach(activity, new CameraVMController(activity.getWindow()), CameraTestType.values());
        assertAllReach(activity, new ConnectivityVMController(), ConnectivityTestType.values());
        assertAllReach(activity, new DeviceVMController(activity.getWindow()), DeviceTestType.values());
        assertAllReach(activity, new DisplayVMController(), DisplayTestType.values());
        assertAllReach(activity, new LocationVMController(activity.getContentResolver()), LocationTestType.values());
        assertAllReach(activity, new MultimediaVMController(), MultimediaTestType.values());
        assertAllReach(activity, new SensorsVMController(app), SensorTestType.values());
        assertAllReach(activity, new CaptureVMController(), CaptureTestType.values());
        // The long-duration controller serves four of its six types; temperature and CPU get none.
        List<LongDurationTestType> served = Arrays.asList(LongDurationTestType.STRESS_BATTERY,
                LongDurationTestType.LONG_DURATION_HELP, LongDurationTestType.LONG_CONNECTIVITY,
                LongDurationTestType.BATTERY_SOAKING);
        // The served list becomes an Enum<?>[] because assertAllReach takes an array; temperature
        // and CPU are left out of it because they get no view model.
        assertAllReach(activity, new LongDurationVMController(app), served.toArray(new Enum<?>[0]));

        // The reserved ids: group preview and summary view models are kept per full id.
        CaptureVMController any = new CaptureVMController();
        BaseTestViewModel previewA = any.getAllTestViewModel(activity, "group_preview_a");
        assertEquals(GroupPreviewViewModel.class, previewA.getClass());
        // A preview id asked through a different controller on the same activity gives an equal
        // view model, so the reserved ids do not depend on which controller is asked.
        assertEquals(previewA, new DisplayVMController().getAllTestViewModel(activity, "group_preview_a"));
        // For summary, inline help and inline popup, the test checks only that a view model comes
        // back, not its class.
        assertNotNull(any.getAllTestViewModel(activity, "group_summary_a"));
        assertNotNull(any.getAllTestViewModel(activity, "inline_help"));
        assertNotNull(any.getAllTestViewModel(activity, "inline_popup"));
    }
}
