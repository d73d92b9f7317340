/*
 * Drives the permission checklist end to end. The CEC flow is launched from a bare host activity,
 * the activity it starts is rebuilt as MainActivity, and the SIM row of the checklist's view model
 * is watched while SIM_STATE_CHANGED broadcasts arrive. The until helper stands in for a wait,
 * since the row's state changes only as the main looper runs posted work.
 */
package app.cec.receivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.cec.CecCallback;
import app.compose.state.ListItemState;
import in.dortavel.cdp.R;
import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.config.DiagnoCecData;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.main.MainActivityTest;
import app.tnc.CecPermissionFragment;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SIM and Bluetooth receivers the permission checklist registers while it is resumed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CecBluetoothReceiverTest {

    /**
     * Polls at most 400 times, idling the main looper and sleeping 5 ms each round, so it gives up
     * after about two seconds plus idle time; it never fails by itself, and the caller's assertion
     * reports a timeout.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void simStateBroadcastMarksTheSimRow() throws InterruptedException {
        MainActivityTest.resetStores();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The callbacks are left empty: the test only needs the activity launch that the manager
        // starts from host.
        DiagnoCecManager.INSTANCE.launchDiagnoCEC(host, new DiagnoCecConfig("lk-42", 2, null, false), new CecCallback() {
            @Override
            public void onCecCompleted(DiagnoCecData data) {
            }

            @Override
            public void onPackageRestricted() {
            }

            @Override
            public void onReEvaluate(Boolean restart) {
            }
        });
        // The manager's launch intent is reused so MainActivity gets the same extras, with
        // KEY_SHOW_TNC set to false before it is built; the cast below expects
        // CecPermissionFragment in mainLayout.
        Intent started = shadowOf(host).getNextStartedActivity().putExtra(DiagnoCecManager.KEY_SHOW_TNC, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CecPermissionFragment screen = (CecPermissionFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        CecPermissionViewModel model = (CecPermissionViewModel) screen.viewModel.getValue();
        // The fifth checklist item is the SIM row; the broadcasts below toggle its expanded state.
        ListItemState sim = model.getPermissionItems().getValue().get(4);

        // The SIM's state in the "ss" extra: absent clears the row, loaded marks it again.
        main.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "ABSENT"));
        until(() -> !sim.expanded.getValue());
        assertFalse(sim.expanded.getValue());
        main.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "LOADED"));
        until(() -> sim.expanded.getValue());
        assertTrue(sim.expanded.getValue());
    }
}
