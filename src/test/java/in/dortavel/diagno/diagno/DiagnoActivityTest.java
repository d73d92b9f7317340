package in.dortavel.diagno.diagno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.cec.app.R;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * DiagnoActivity as the SDK's start opens it: the intent carries the SDK data under key_sdk_data,
 * and the activity shows the hardware screen in its container; its start button asks for the
 * permissions the tests need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagnoActivityTest {

    @Test
    public void showsTheHardwareScreenForTheSdkData() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CompressedDiagnoSdkManagerTest.builder().build().start(host, 7, null);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        DiagnoActivity activity = Robolectric.buildActivity(DiagnoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.cshContainer);
        ComposeView screen = (ComposeView) shown.getView();
        // The hardware the tests need (vibration needs none), then the start button.
        assertEquals(Arrays.asList("Connect an OTG device", "Insert an SD card", "Start diagnosis"), screen.getTexts());

        // Starting asks first for the permission the vibration test needs.
        assertTrue(screen.click("Start diagnosis"));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment permissions = (DialogFragment) shown.getChildFragmentManager().findFragmentByTag("permissionFrag");
        List<String> asked = ((ComposeView) permissions.getView()).getTexts();
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList("Vibration", "Not granted")));
    }
}
