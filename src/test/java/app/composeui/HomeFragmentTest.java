/*
 * Runs the launcher's home screen under Robolectric against the local server and checks what its
 * compose view shows. start builds HomeActivity, keeps the fragment tagged "home" and waits for
 * the view model's resume-time jobs before returning the view, so each test must call start before
 * viewModel. One test clicks "Start" and expects the passcode sheet. The other feeds network times
 * to onTimeValue and expects the wrong-time dialog only past the tolerance, with a button that
 * opens the date settings.
 */
package app.composeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelKt;

import in.dortavel.cec.app.ui.activities.HomeActivity;
import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServerApplication;

/** The home screen as the launcher shows it: "Get started" and the device-time check. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by start and read by viewModel; null until start has run.
     */
    private HomeFragment fragment;

    private ComposeView start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServerApplication.online(app);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        fragment = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        // Resuming checks the device clock against network time; let that check finish first.
        Job checks = JobKt.getJob(ViewModelKt.getViewModelScope(viewModel()).getCoroutineContext());
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop ends once the view model scope has no child jobs or after ten seconds; a
        // timeout does not fail here, the later assertions do.
        while (checks.getChildren().iterator().hasNext() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs whatever the last finished job posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return (ComposeView) fragment.requireView();
    }

    private HomeViewModel viewModel() {
        return (HomeViewModel) fragment.viewModel.getValue();
    }

    @Test
    public void getStartedOpensThePasscodeSheet() throws Exception {
        ComposeView screen = start();
        assertFalse(screen.getTexts().contains("Enter starting code"));

        // The first argument prints the screen's texts when the click finds nothing.
        assertTrue(screen.getTexts().toString(), screen.click("Start"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.getTexts().toString(), screen.getTexts().contains("Enter starting code"));
        assertTrue(screen.getTexts().contains("Submit"));
    }

    @Test
    public void aWrongDeviceTimeShowsTheDialogThatOpensTheDateSettings() throws Exception {
        ComposeView screen = start();
        assertFalse(screen.getTexts().contains("Wrong date and time"));

        // Network time within five minutes of the device clock is no error.
        HomeViewModel.onTimeValue(viewModel(), System.currentTimeMillis() - 60_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.getTexts().contains("Wrong date and time"));

        // An hour back is 3,600,000 ms, far past the five-minute tolerance of 300,000 ms that the
        // 60,000 ms case stayed within.
        HomeViewModel.onTimeValue(viewModel(), System.currentTimeMillis() - 3_600_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getTexts().toString(), screen.getTexts().contains("Wrong date and time"));
        assertTrue(screen.getTexts().contains("Set the correct date and time to continue"));

        assertTrue(screen.click("Open settings"));
        // The date settings intent is read from the application's shadow, which records the
        // activity that the dialog's button started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.DATE_SETTINGS", next.getAction());
    }
}
