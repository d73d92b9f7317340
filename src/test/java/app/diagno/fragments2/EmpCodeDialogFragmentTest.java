package app.diagno.fragments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;

import diagnostics2.DiagnoTestInfo;
import diagnostics2.TestStatus;

import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.diagno.DiagnoActivity;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest;
import in.dortavel.diagno.diagno.groups.GroupFragmentTest;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.VendorServer;

/**
 * The employee-code dialog of the quick mode: starting the diagnosis asks for the code, which the
 * split-QC service (the local server) validates before the quick test list opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmpCodeDialogFragmentTest {
    private VendorServer server;

    @Before
    public void start() throws Exception {
        server = VendorServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Submits [code] as the user types it, and waits (at most 30 s) for the dialog's answer. */
    private static void submit(EmpCodeDialogFragment dialog, String code, java.util.function.BooleanSupplier answered) {
        dialog.binding.inputEmpCode.setText(code);
        dialog.binding.btnSubmitPasscode.performClick();
        long deadline = System.currentTimeMillis() + 30_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!answered.getAsBoolean() && System.currentTimeMillis() < deadline && sleep());
    }

    private static boolean sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return true;
    }

    @Test
    public void quickModeAsksForTheEmployeeCodeAndOpensTheTestListForAKnownOne() {
        Application app = RuntimeEnvironment.getApplication();
        LocalServerSettingKt.pointCshNetHelperAt(app, server);
        server.put("agents", "EMP0204", new JsonObject());
        new PreferenceUtils(app).putBoolean("is_quick_cdp", true);
        DiagnoActivity activity = GroupFragmentTest.startDiagnosis(CompressedDiagnoSdkManagerTest.builder());
        FragmentManager fragments = activity.getSupportFragmentManager();
        EmpCodeDialogFragment dialog = (EmpCodeDialogFragment) fragments.findFragmentByTag(EmpCodeDialogFragment.class.getName());

        // A code that is not seven letters and digits is not sent.
        submit(dialog, "EMP-204", () -> true);
        assertTrue(server.received("POST /v1/employee-code/validate").isEmpty());

        // A mistyped code is refused by the server: the field is cleared and the error shows.
        submit(dialog, "EMP0240", () -> dialog.binding.tvError.length() > 0);
        assertEquals("EMP0240", server.received("POST /v1/employee-code/validate").get(0).get("employeeCode").getAsString());
        assertEquals(View.VISIBLE, dialog.binding.tvError.getVisibility());
        assertEquals("Please try again", dialog.binding.tvError.getText().toString());
        assertEquals("", dialog.binding.inputEmpCode.getText().toString());
        assertTrue(dialog.isAdded());

        // The known code is kept as the session's agent and the quick test list opens with the
        // SDK's tests that it knows (OTG and SD card are not quick tests), the first one running.
        submit(dialog, "EMP0204", () -> fragments.findFragmentByTag("DIAGNO_TEST_LIST_FRAGMENT") != null);
        assertEquals("EMP0204", new PreferenceUtils(app).getString("pref_agent"));
        TestListFragment list = (TestListFragment) fragments.findFragmentByTag("DIAGNO_TEST_LIST_FRAGMENT");
        DiagnoTestInfo vibration = list.getTestListViewModel().getTestList().getValue().get(0);
        assertEquals(1, list.getTestListViewModel().getTestList().getValue().size());
        assertEquals("vibration", vibration.testId);
        assertEquals(TestStatus.RUNNING, vibration.testStatus);
    }
}
