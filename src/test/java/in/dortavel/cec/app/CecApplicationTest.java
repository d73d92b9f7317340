/*
 * Checks that the manifest's CecApplication takes logging calls from both SDK logger interfaces,
 * which the application itself implements, and passes them to the crash reporter. It also checks
 * that launching HomeActivity sets the installer key. The test first records the log count and
 * drops the installer key, then waits on the reporter's worker before it compares the results.
 */
package in.dortavel.cec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import b6.EmptyResponseEmitter;
import Y5.CrashReporter;

import in.dortavel.cec.app.ui.activities.HomeActivity;
import in.dortavel.diagno.core.analytics.CecSdkEventLogger;
import in.dortavel.diagno.core.analytics.DiagnoSdkEventLogger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Process start: the manifest's CecApplication receives both SDKs' logging calls and hands each to
 * the crash reporter's worker, and the launcher sets the "installer" key.
 */
@RunWith(RobolectricTestRunner.class)
public class CecApplicationTest {

    @Test
    public void handsTheSdksLogCallsAndTheLaunchersInstallerToTheCrashReporter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CecApplication);
        CrashReporter reporter = EmptyResponseEmitter.getInstance().reporter;
        // Earlier tests may have logged already, so only entries added after this count are
        // checked.
        int logsBefore = reporter.logs.size();
        // Dropping the key first means that finding it later shows the launch set it.
        reporter.customKeys.remove("installer");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(HomeActivity.class, launch).setup();

        CecSdkEventLogger cec = (CecSdkEventLogger) app;
        DiagnoSdkEventLogger diagno = (DiagnoSdkEventLogger) app;
        // Both casts work because the application implements both logger interfaces.
        cec.logFirebase("IMEI lock: udid=u-1, imei=356938035643809");
        cec.logFirebase("test_start: battery_charging");
        Exception failure = new Exception("sid is null");
        cec.recordFirebaseException(failure);
        diagno.setFirebaseCustomKeys("agent_id", "AG-17");
        cec.setFirebaseUserId("CEC-4242");
        // Waiting on an empty task on the worker's executor lets the calls handed over before it
        // run before the reporter is read.
        reporter.worker.executor.submit(() -> { }).get();

        List<String> logs = new ArrayList<>(reporter.logs.subList(logsBefore, reporter.logs.size()));
        // Only the two logFirebase calls add log lines; the exception, key and user id go
        // elsewhere.
        assertEquals(2, logs.size());
        // Each line is given a numeric prefix and a space before the message.
        assertTrue(logs.get(0), logs.get(0).matches("\\d+ IMEI lock: udid=u-1, imei=356938035643809"));
        assertTrue(logs.get(1), logs.get(1).endsWith(" test_start: battery_charging"));
        assertTrue(reporter.exceptions.contains(failure));
        assertEquals("", reporter.customKeys.get("installer"));
        assertEquals("AG-17", reporter.customKeys.get("agent_id"));
        assertEquals("CEC-4242", reporter.userId);
    }
}
