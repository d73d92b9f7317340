package in.dortavel.cdp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import app.tnc.CecPermissionFragment;
import app.tnc.TncDialogFragment;
import in.dortavel.cdp.R;
import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The trade-in SDK's main screen, started with the extras DiagnoCecManager gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    /** What the Compose screens under view say, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof ComposeView) out.addAll(((ComposeView) view).getTexts());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * The SDK's preference and settings singletons and AndroidX's view-model factory keep the first
     * Application they were given; each test starts them on its own, so no state passes between tests.
     */
    @Before
    public void freshStores() {
        resetStores();
    }

    public static void resetStores() {
        prefs.PreferenceStore.instance = null;
        app.settings.AppSettings.instance = null;
        settings.AppSettings.instance = null;
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** MainActivity as DiagnoCecManager starts it. */
    public static MainActivity start(boolean showTnc) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(DiagnoCecManager.KEY_DIAGNO_CEC_CONFIG, new DiagnoCecConfig("lk-42", 2, null, false))
                .putExtra(DiagnoCecManager.KEY_SHOW_TNC, showTnc);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        STARTED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    /** Ends the screens start() made, so that their receivers go with the test that registered them. */
    @After
    public void closeStarted() {
        closeAll();
    }

    public static void closeAll() {
        for (ActivityController<MainActivity> controller : STARTED) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        STARTED.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheTermsOrThePermissionsAndEndsAFinishedFlow() {
        MainActivity fresh = start(true);
        TncDialogFragment terms = (TncDialogFragment) fresh.getSupportFragmentManager().findFragmentByTag("TncDialogFragment");
        assertEquals(Arrays.asList("Terms and conditions"), texts(terms.getView()));
        assertFalse(fresh.isFinishing());

        MainActivity skipped = start(false);
        assertTrue(skipped.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof CecPermissionFragment);

        // The saved state of a finished session: nothing is left to show.
        CecPreference.setDiagnoseState(AppState.COMPLETED, RuntimeEnvironment.getApplication());
        assertTrue(start(true).isFinishing());
    }
}
