package in.dortavel.cdp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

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

/** The device report, as the QR screen's "See full report" starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceReportActivityTest {

    @Before
    public void resetSdk() {
        SdkState.reset();
    }

    private static DeviceReportActivity start() {
        DeviceReportActivity activity = Robolectric.buildActivity(DeviceReportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ComposeView screen(DeviceReportActivity activity) {
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void showsTheTabsOnlyForAStoredTransaction() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceReportActivity none = start();
        assertEquals(List.of("Full automation"), screen(none).getTexts());

        CecPreference.setPddTxnId("PDD-7731", app);
        DeviceReportActivity activity = start();
        ComposeView view = screen(activity);
        assertEquals(List.of("Full automation", "Functional", "Physical"), view.getTexts());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PhysicalReportFragment"));

        // The Physical tab's report list (a RecyclerView) can't be inflated here: recyclerview 1.3.2 needs
        // androidx.customview.poolingcontainer, which the build does not have. Functional is the tab shown.
        assertTrue(view.click("Functional"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PhysicalReportFragment"));
    }
}
