/*
 * Builds SplashViewModel after a PERMISSION diagnose state is stored and checks that it publishes
 * that state as the next step.
 */
package in.dortavel.cec.app.ui.composescreen.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash screen's next step: the diagnose state stored by the last session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashViewModelTest {

    @Test
    public void publishesTheStoredDiagnoseState() {
        Application app = RuntimeEnvironment.getApplication();
        CecPreference.setDiagnoseState(AppState.PERMISSION, app);

        SplashViewModel viewModel = new SplashViewModel(app);
        // The value is set through the main looper, so it is only visible after idling.
        shadowOf(Looper.getMainLooper()).idle();

        // The view model reads the stored state, not a default.
        assertEquals(AppState.PERMISSION, viewModel.getDiagnoState().getValue());
    }
}
