/*
 * Each test stores UPDATE_SESSION as the diagnose state before building MainActivity, which then
 * shows the PDD status wait or ends the session. The first test stores a transaction id and an SDK
 * config with a 12 s wait and 5 s interval. It then steps virtual time through the countdown, the
 * offline warning and the timeout. Without a transaction id the activity completes at once. The
 * last test registers a host callback through launchDiagnoCEC and checks the data it receives when
 * the session ends.
 */
package app.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.cec.CecCallback;
import in.dortavel.cdp.common.utils.DeviceLockType;
import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.config.DiagnoCecData;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.dortavel.cdp.ui.utils.SdkState;
import in.dortavel.diagno.core.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The PDD status wait, which MainActivity shows once the session is updated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PddStatusCheckFragmentTest {

    /**
     * SdkState is reset before each test, so a host callback or config left by an earlier test in
     * the same process does not carry over.
     */
    @Before
    public void resetSdk() {
        SdkState.reset();
    }

    @Test
    public void countsDownForTheStoredTransactionWarnsOfflineAndEndsTheSessionAtTimeout() {
        Application app = RuntimeEnvironment.getApplication();
        CecPreference.setDiagnoseState(AppState.UPDATE_SESSION, app);
        CecPreference.setPddTxnId("PDD-7731", app);
        // The config is stored under key_app_config_sdk in PREFERENCES_SDK. waitMax of 12000 is
        // the 12 s wait that ends the session, and waitInterval of 5000 puts the status check at
        // the fifth second.
        app.getSharedPreferences("PREFERENCES_SDK", 0).edit()
                .putString("key_app_config_sdk", "{\"cpdd\":{\"waitAllowed\":true,\"waitMax\":12000,\"waitInterval\":5000}}")
                .commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The wait screen is found under the activity's main fragment tag.
        PddStatusCheckFragment fragment = (PddStatusCheckFragment) activity.getSupportFragmentManager().findFragmentByTag("Main_Activity_Fragment");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 s of the 12 s wait, the countdown label reads 8 seconds.
        assertEquals("Further help in 8 seconds", fragment.binding.cshCecPddTiming.getText().toString());
        // The fifth second checks the status; offline, it warns instead.
        assertNull(fragment.dialog);
        // 3 s plus 3 s passes the 5 s check, which runs offline and shows the warning dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(fragment.dialog.isShowing());
        // The 12 s wait runs out: the session ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(AppState.COMPLETED, CecPreference.getDiagnoseState(app));
        assertTrue(activity.isFinishing());
    }

    /**
     * Without a stored PDD transaction id there is nothing to wait for: the state goes straight to
     * COMPLETED and the activity finishes.
     */
    @Test
    public void withNoTransactionToWaitForTheSessionEndsAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        CecPreference.setDiagnoseState(AppState.UPDATE_SESSION, app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppState.COMPLETED, CecPreference.getDiagnoseState(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEndOfTheWaitHandsTheHostTheSessionsData() {
        Application app = RuntimeEnvironment.getApplication();
        // Collects every onCecCompleted delivery, so the assertion also proves the callback ran
        // exactly once.
        List<DiagnoCecData> completed = new ArrayList<>();
        // launchDiagnoCEC registers the callback that the end of the session reports to.
        DiagnoCecManager.INSTANCE.launchDiagnoCEC(Robolectric.buildActivity(Activity.class).setup().get(), new DiagnoCecConfig("lk-42", 2, null, false), new CecCallback() {
            @Override
            public void onCecCompleted(DiagnoCecData data) {
                completed.add(data);
            }

            @Override
            public void onPackageRestricted() {
            }

            @Override
            public void onReEvaluate(Boolean restart) {
            }
        });
        // What the session stored: its id, the exchange code and the diagnosis' quote.
        new PreferenceUtils(app).updateCdpSessionId("SS-40");
        CecPreference.setDortavelExchangeCode("DX7Q2K", app);
        CecPreference.setPquote("Q-77", app);
        CecPreference.setDiagnoseState(AppState.UPDATE_SESSION, app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The session id, exchange code and quote come back in that order. The fields the test
        // never stored come back as an empty string, DeviceLockType.NONE and null.
        assertEquals(List.of(new DiagnoCecData("SS-40", "DX7Q2K", "Q-77", "", DeviceLockType.NONE, null)), completed);
        assertTrue(activity.isFinishing());
    }
}
