/*
 * Shows CecImeiDialogFragment over a FragmentActivity host that implements OnVerifyResult, types
 * IMEIs through the dialog's view model and presses the Compose submit button, then checks the
 * error text, the host's received results and the stored IMEI pair. SdkState is reset before each
 * test so shared SDK state does not carry over between tests. The main looper is idled after
 * showing and after each click so the dialog's view and the work posted by the click run before
 * anything is asserted.
 */
package in.dortavel.cdp.ui.composeScreens.cecImeiDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.cdp.common.listener.OnVerifyResult;

import java.util.ArrayList;
import java.util.List;

import in.dortavel.cdp.ui.utils.SdkState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The IMEI dialog, shown over a host that hears its result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CecImeiDialogFragmentTest {

    @Before
    public void resetSdk() {
        SdkState.reset();
    }

    /** A host screen that takes the dialogs' result, as their caller does through OnVerifyResult. */
    public static class Host extends FragmentActivity implements OnVerifyResult {
        /**
         * Results are kept in arrival order; an empty list means the dialog delivered nothing.
         */
        final List<Object> results = new ArrayList<>();

        @Override
        public void onResultAvailable(Object result) {
            results.add(result);
        }
    }

    @Test
    public void typedImeisAreCheckedAndTheValidOneGoesToTheHost() {
        Application app = RuntimeEnvironment.getApplication();
        // The phone count is set on the application's TelephonyManager before the dialog is built;
        // the test then fills both IMEI fields.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneCount(2);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CecImeiDialogFragment dialog = CecImeiDialogFragment.getInstance(true, false, false);
        dialog.show(host.getSupportFragmentManager(), "imei");
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = (ComposeView) dialog.getView();
        // The view model is read straight from the fragment's viewModel holder, so typed values go
        // to the same instance the dialog's view shows.
        CecImeiViewModel model = (CecImeiViewModel) dialog.viewModel.getValue();
        assertTrue(view.getTexts().contains("Upload screenshot"));

        // A short IMEI, then a full-length one with a wrong check digit, are refused.
        model.onImei1Changed("49015420323751");
        model.onImei2Changed("356938035643809");
        assertTrue(view.click("Submit imei nnumbers"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ensure imei matches ones on device", model.getUiState().getValue().errorMessage);
        // Same length as the accepted value, differing from it only in the last digit.
        model.onImei1Changed("490154203237519");
        assertTrue(view.click("Submit imei nnumbers"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ensure imei matches ones on device", model.getUiState().getValue().errorMessage);
        assertTrue(host.results.isEmpty());

        model.onImei1Changed("490154203237518");
        assertTrue(view.click("Submit imei nnumbers"));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first IMEI reaches the host, even though both fields are filled.
        assertEquals(List.of("490154203237518"), host.results);
        // Both IMEIs are stored joined by "|", first field first.
        assertEquals("490154203237518|356938035643809", app.getSharedPreferences("PREFERENCES_SDK", 0).getString("key_temp_imei", null));
        // Once the valid IMEI is handed on, the submit button is no longer shown.
        assertFalse(view.getTexts().contains("Submit imei nnumbers"));
    }
}
