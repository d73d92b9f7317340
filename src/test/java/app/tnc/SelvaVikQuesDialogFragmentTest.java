/*
 * Opens the copy-screen questions dialog from the QR screen's menu and walks through its checks.
 * Yes with no reason is refused, reasons with no comment are refused, and a full answer is sent
 * with no network. The cp_scr config and a split session id are committed to PREFERENCES_SDK
 * before MainActivity is built. The view model is reached through the dialog's viewModel field so
 * that reason toggles and the comment can be set directly. Each change is followed by idling the
 * main looper, so the Compose view recomposes before its texts are read or clicked.
 */
package app.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.compose.ui.platform.ComposeView;

import java.util.List;

import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.main.fragments.QrVerificationFragment;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

import in.dortavel.cdp.ui.utils.SdkState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The copy-screen questions, opened from the QR screen's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelvaVikQuesDialogFragmentTest {

    @Before
    public void resetSdk() {
        // Static SdkState is cleared so one test's values don't leak into the next.
        SdkState.reset();
    }

    @Test
    public void answersAreCheckedAndSentForTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        CecPreference.setDiagnoseState(AppState.AUTO, app);
        // The config JSON and session id must be in place before the activity starts, since the
        // dialog is expected under this config.
        app.getSharedPreferences("PREFERENCES_SDK", 0).edit()
                .putString("key_app_config_sdk", "{\"cp_scr\":true}")
                .putString("split_session_id", "S-1001")
                .commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the AUTO state, the fragment MainActivity shows under this tag is the QR screen.
        QrVerificationFragment qr = (QrVerificationFragment) activity.getSupportFragmentManager().findFragmentByTag("Main_Activity_Fragment");
        // A menu item carrying that resource id is passed straight to the fragment's handler, as a
        // toolbar click would be.
        qr.onOptionsItemSelected(new RoboMenuItem(2131362622));
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up in the QR fragment's child manager, not the activity's, under
        // the tag copy_screen_qus.
        SelvaVikQuesDialogFragment dialog = (SelvaVikQuesDialogFragment) qr.getChildFragmentManager().findFragmentByTag("copy_screen_qus");
        ComposeView view = (ComposeView) dialog.getView();
        // getValue() yields the same model the dialog's screen observes, so changes made through
        // it show in the view after idling.
        SelvaVikQuesViewModel model = (SelvaVikQuesViewModel) dialog.viewModel.getValue();
        assertEquals(List.of("Does the device has copy screen?", "Yes", "No", "Submit"), view.getTexts());

        assertTrue(view.click("Yes"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = view.getTexts();
        assertTrue(shown.containsAll(List.of("Please select appropriate reason", "Broader bezel", "Touch issue", "Other", "Submit")));
        // Yes without a reason is refused.
        assertTrue(view.click("Submit"));
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal is a toast only, and the reasons stay on screen.
        assertEquals("Please select valid reason.", ShadowToast.getTextOfLatestToast());

        // The reasons' checkboxes carry no text to press by: their change goes to the view model as the checkbox hands it on.
        model.onReasonToggle("Touch issue", true);
        model.onReasonToggle("Other", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.click("Submit"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Write a comment please", ShadowToast.getTextOfLatestToast());
        // Still false after the comment toast, so the refused submit started no request.
        assertFalse(model.getUiState().getValue().isLoading);

        model.onCommentChange("Cracked corner");
        assertTrue(view.click("Submit"));
        shadowOf(Looper.getMainLooper()).idle();
        // The answers are sent for the session; with no network the request fails at once and the screen says so.
        assertEquals(List.of("Touch issue", "Other"), model.getUiState().getValue().reasonsSelected);
        // The failed request leaves the error flag set and loading cleared, and the screen then
        // shows "Something went wrong".
        assertTrue(model.getUiState().getValue().showInternetError);
        assertFalse(model.getUiState().getValue().isLoading);
        assertTrue(view.getTexts().contains("Something went wrong"));
    }
}
