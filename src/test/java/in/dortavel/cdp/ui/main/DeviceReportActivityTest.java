/*
 * Checks the tabs of DeviceReportActivity and what happens when its Physical tab is selected. With
 * no PDD transaction stored, only "Full automation" shows; once one is stored, Functional and
 * Physical appear as well. Physical adds a DeviceReportFragment tagged PhysicalReportFragment.
 * Under a plain Application with no server, that fragment's fetch fails and shows an error dialog
 * instead of a list. Switching back to Functional removes the fragment again.
 */
package in.dortavel.cdp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import android.app.Dialog;
import android.widget.TextView;
import app.tnc.DeviceReportFragment;
import in.dortavel.cdp.R;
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
import org.robolectric.shadows.ShadowDialog;

/** The device report, as the QR screen's "See full report" starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceReportActivityTest {

    @Before
    public void resetSdk() {
        SdkState.reset();
    }

    /**
     * setup drives the activity to resumed, and idling runs posted work so the Compose tree exists
     * before its texts are read.
     */
    private static DeviceReportActivity start() {
        DeviceReportActivity activity = Robolectric.buildActivity(DeviceReportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ComposeView screen(DeviceReportActivity activity) {
        // The Compose screen is the first child of the content view.
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void showsTheTabsOnlyForAStoredTransactionAndThePhysicalReportNeedsTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceReportActivity none = start();
        assertEquals(List.of("Full automation"), screen(none).getTexts());

        // The transaction id is stored against the application, so the next activity started reads
        // it.
        CecPreference.setPddTxnId("PDD-7731", app);
        DeviceReportActivity activity = start();
        ComposeView view = screen(activity);
        assertEquals(List.of("Full automation", "Functional", "Physical"), view.getTexts());
        // The physical report fragment is only added when its tab is selected.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PhysicalReportFragment"));

        // Physical: the report list for the stored transaction. Its defect-status fetch is licensed;
        // offline it sends nothing and the report shows the connection error instead of a list.
        assertTrue(view.click("Physical"));
        shadowOf(Looper.getMainLooper()).idle();
        DeviceReportFragment physical = (DeviceReportFragment) activity.getSupportFragmentManager().findFragmentByTag("PhysicalReportFragment");
        assertEquals(activity.getString(R.string.cash_sdk_report_device_prediagnostic), physical.binding.cshFilterSubtitle.getText().toString());
        // A null adapter shows that no report list was built.
        assertNull(physical.binding.cdpDeviceReportList.getAdapter());
        Dialog error = ShadowDialog.getLatestDialog();
        TextView title = error.findViewById(R.id.title);
        TextView subtitle = error.findViewById(R.id.subtitle);
        assertEquals(activity.getString(in.dortavel.cec.app.R.string.error_title), title.getText().toString());
        // The subtitle prefixes the network error with a request-id line; with no response the id
        // is null.
        assertEquals("r_id: null\n" + activity.getString(in.dortavel.cec.app.R.string.network_error), subtitle.getText().toString());

        // Back to Functional: the Physical report goes.
        assertTrue(view.click("Functional"));
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting Functional removes the physical fragment, so its tag no longer resolves.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PhysicalReportFragment"));
    }
}
