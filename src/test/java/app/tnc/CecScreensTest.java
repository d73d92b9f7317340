package app.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import app.compose.state.ListItemState;
import in.dortavel.cdp.R;
import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;
import in.dortavel.cdp.ui.composeScreens.resetHelp.ResetHelpViewModel;
import in.dortavel.cdp.ui.main.MainActivityTest;

import resethelp.ResetHelpUiState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens MainActivity hosts in the trade-in flow: restricted device, reset help, terms, permissions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CecScreensTest {

    @Before
    public void freshStores() {
        MainActivityTest.resetStores();
    }

    private static ComposeView compose(Fragment fragment) {
        View view = fragment.getView();
        while (!(view instanceof ComposeView)) view = ((android.view.ViewGroup) view).getChildAt(0);
        return (ComposeView) view;
    }

    /** MainActivity as a host's launchDiagnoCEC starts it, past the terms; host records its callback. */
    private static MainActivity launched(MainActivityTest.Host host) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        DiagnoCecManager.INSTANCE.launchDiagnoCEC(launcher, new DiagnoCecConfig("lk-42", 2, null, false), host);
        Intent started = shadowOf(launcher).getNextStartedActivity().putExtra(DiagnoCecManager.KEY_SHOW_TNC, false);
        // Without its config the screen fetches no lego config: these screens need no server.
        started.removeExtra(DiagnoCecManager.KEY_DIAGNO_CEC_CONFIG);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void restrictedDeviceSheetEndsTheFlowAndTellsTheHost() {
        MainActivityTest.Host host = new MainActivityTest.Host();
        MainActivity main = launched(host);

        // Where the finance-lock check ends for an active loan.
        main.showDemoLock(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        RestrictSheetFragment sheet = (RestrictSheetFragment) main.getSupportFragmentManager().findFragmentByTag("RestrictSheetFragment");
        assertFalse(sheet.isCancelable());
        ComposeView shown = compose(sheet);
        assertEquals(Arrays.asList("This device is not supported", "This app cannot run on this device", "Close"), shown.getTexts());
        assertTrue(host.calls.isEmpty());

        assertTrue(shown.click("Close"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("restricted"), host.calls);
        assertTrue(main.isFinishing());
    }

    @Test
    public void resetHelpAsksToReEvaluateAndGoesBack() {
        MainActivity main = launched(new MainActivityTest.Host());
        // As the QR and re-evaluate screens open it: over the current screen, on the back stack.
        ResetHelpFragment help = new ResetHelpFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.mainLayout, help, "Main_Activity_Fragment")
                .addToBackStack("ResetHelpFragment").commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView shown = compose(help);
        assertEquals(Arrays.asList("Csh btn go back", "Re-evaluate"), shown.getTexts());

        assertTrue(shown.click("Re-evaluate"));
        ResetHelpUiState state = (ResetHelpUiState) ((ResetHelpViewModel) help.viewModel$delegate.getValue()).getUiState().getValue();
        assertTrue(state.getShowReevaluateDialog());

        // The back control leaves the help for the screen under it.
        assertTrue(shown.click("Csh btn go back"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof CecPermissionFragment);
    }

    @Test
    public void permissionChecklistMarksGrantsAndSendsAPermanentDenialToSettings() {
        MainActivity main = launched(new MainActivityTest.Host());
        CecPermissionFragment screen = (CecPermissionFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        CecPermissionViewModel model = (CecPermissionViewModel) screen.viewModel.getValue();
        // No SDK config from the server: the default checklist in its fixed order.
        List<String> labels = new ArrayList<>();
        for (ListItemState item : model.getPermissionItems().getValue()) labels.add(item.label);
        assertEquals(Arrays.asList("Camera", "Microphone", "Location", "Phone state", "Sim", "Internet", "Bluetooth"), labels);

        // Before any request every missing permission asks for access, once however often it is refreshed.
        model.updateStatus(main, false);
        model.updateStatus(main, false);
        ListItemState camera = model.getPermissionItems().getValue().get(0);
        ListItemState microphone = model.getPermissionItems().getValue().get(1);
        assertEquals(Arrays.asList("Grant access"), camera.history);

        // The camera is granted; the microphone denied for good (no rationale after the request).
        shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA");
        model.updateStatus(main, true);
        assertTrue(camera.expanded.getValue());
        assertTrue(camera.history.isEmpty());
        assertFalse(microphone.expanded.getValue());
        assertEquals(Arrays.asList("Grant access", "Tap go to go to settings to grant access"), microphone.history);
    }
}
