package app.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

import java.time.Duration;

import in.dortavel.cdp.ui.utils.SdkState;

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

    @Before
    public void resetSdk() {
        SdkState.reset();
    }

    @Test
    public void countsDownForTheStoredTransactionWarnsOfflineAndEndsTheSessionAtTimeout() {
        Application app = RuntimeEnvironment.getApplication();
        CecPreference.setDiagnoseState(AppState.UPDATE_SESSION, app);
        CecPreference.setPddTxnId("PDD-7731", app);
        app.getSharedPreferences("PREFERENCES_SDK", 0).edit()
                .putString("key_app_config_sdk", "{\"cpdd\":{\"waitAllowed\":true,\"waitMax\":12000,\"waitInterval\":5000}}")
                .commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PddStatusCheckFragment fragment = (PddStatusCheckFragment) activity.getSupportFragmentManager().findFragmentByTag("Main_Activity_Fragment");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Further help in 8 seconds", fragment.binding.cshCecPddTiming.getText().toString());
        // The fifth second checks the status; offline, it warns instead.
        assertNull(fragment.dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(fragment.dialog.isShowing());
        // The 12 s wait runs out: the session ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(AppState.COMPLETED, CecPreference.getDiagnoseState(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoTransactionToWaitForTheSessionEndsAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        CecPreference.setDiagnoseState(AppState.UPDATE_SESSION, app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppState.COMPLETED, CecPreference.getDiagnoseState(app));
        assertTrue(activity.isFinishing());
    }
}
