/*
 * Drives ReEvaluateFragment inside a real MainActivity under Robolectric. It first checks the
 * result screen's text and that "See how" opens the help screen, then checks that stored lock
 * flags replace the code with a lock message. The show helper builds a new fragment with fixed
 * arguments, swaps it in and drains the main looper before the view's texts are read. The lock
 * flags are written to PREFERENCES_SDK between the two shows, so only the second fragment can see
 * them.
 */
package app.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.compose.ui.platform.ComposeView;

import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

import java.util.List;

import in.dortavel.cdp.ui.utils.SdkState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The result screen (GarvoTo) in ReEvaluateFragment, hosted by MainActivity with the code and device name as arguments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReEvaluateFragmentTest {

    @Before
    public void resetSdk() {
        // Static SdkState is cleared before each test so nothing an earlier test set changes what
        // the fragment shows.
        SdkState.reset();
    }

    /**
     * Each call makes a fresh fragment, so preferences written between calls are picked up. The
     * cast fails if the fragment's root view is not a ComposeView.
     */
    private static ComposeView show(MainActivity activity) {
        ReEvaluateFragment fragment = new ReEvaluateFragment();
        Bundle args = new Bundle();
        args.putString("key_value", "905");
        args.putString("device_name", "Pixel 8");
        fragment.setArguments(args);
        activity.replaceFragment(fragment, null);
        // Runs the pending fragment transaction and the first composition, so getView() returns
        // the laid-out screen.
        shadowOf(Looper.getMainLooper()).idle();
        return (ComposeView) fragment.getView();
    }

    @Test
    public void showsTheTransformedCodeOrTheFirstLockAndOpensTheResetHelp() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the activity is built, so the value is already in place when setup runs.
        CecPreference.setDiagnoseState(AppState.AUTO, app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ComposeView view = show(activity);
        // Neither the IMEI check's pass nor its fail code: the VC header; "905" shows as "288".
        assertEquals(List.of("Cec qr amazon vc title", "Scan the QR code with the other device", "Completion Code (3-digits)",
                "288", "Device", "Pixel 8", "See how"), view.getTexts());
        assertTrue(view.click("See how"));
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment under Main_Activity_Fragment changes, so the help screen replaced the
        // result screen rather than opening on top of it.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Main_Activity_Fragment") instanceof ResetHelpFragment);

        // Google and root locks are both set: the first in order (Google) is shown instead of the code.
        app.getSharedPreferences("PREFERENCES_SDK", 0).edit()
                .putBoolean("is_google_block", true).putBoolean("is_root_device_block", true).commit();
        // Returns synchronously from the help screen before a second fragment is shown.
        activity.getSupportFragmentManager().popBackStackImmediate();
        List<String> locked = show(activity).getTexts();
        assertTrue(locked.contains("We have identified locks on your device and hence this device can't be picked."));
        assertFalse(locked.contains("288"));
    }
}
