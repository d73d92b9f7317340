/*
 * Drives the SDK's two launch entry points from a plain host Activity and checks what each start
 * leaves behind: the intent started from that Activity, the config parcelled into it, the callback
 * kept on the DiagnoCecManager singleton and the PREFERENCES_SDK store. Because INSTANCE outlives
 * a single test, the first test reads the stored callback before launching and compares against
 * that value rather than null. Each launch is followed at once by getNextStartedActivity, which
 * consumes the recorded start, so every launch is checked against its own intent.
 */
package in.dortavel.cdp.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.cec.CecCallback;
import in.dortavel.cdp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The SDK's entry as a host calls it: DiagnoCecManager.launchDiagnoCEC / launchDiagnoCECWithCode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagnoCecManagerTest {

    /**
     * Its methods do nothing; only its identity matters, since assertSame compares it with the
     * callback the manager keeps.
     */
    private static final CecCallback HOST = new CecCallback() {
        @Override
        public void onCecCompleted(DiagnoCecData diagnoCecData) {
        }

        @Override
        public void onPackageRestricted() {
        }

        @Override
        public void onReEvaluate(Boolean restart) {
        }
    };

    @Test
    public void startsTheMainScreenOnlyWithALegoKeyAndWipesTheLastSession() {
        // The host calls from its own screen.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();

        // No lego key: a toast, no screen, the callback left as it was.
        CecCallback before = DiagnoCecManager.INSTANCE.getCecCallback();
        // The config carries a blank lego key, which the manager refuses before starting anything.
        DiagnoCecManager.INSTANCE.launchDiagnoCEC(app, new DiagnoCecConfig("", 1, null, false), HOST);
        assertEquals("Please provide Lego Key.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Whatever an earlier test left in the singleton, a refused launch must not replace it.
        assertSame(before, DiagnoCecManager.INSTANCE.getCecCallback());

        // assertEquals later compares this object with the copy read back from the intent, so the
        // check rests on DiagnoCecConfig's equality, not on identity.
        DiagnoCecConfig config = new DiagnoCecConfig("lk-42", 2, "356938035643809", true);
        DiagnoCecManager.INSTANCE.launchDiagnoCEC(app, config, HOST);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(config, started.getParcelableExtra(DiagnoCecManager.KEY_DIAGNO_CEC_CONFIG));
        // The default passed is false, so true proves the launch put the extra.
        assertTrue(started.getBooleanExtra(DiagnoCecManager.KEY_SHOW_TNC, false));
        assertSame(HOST, DiagnoCecManager.INSTANCE.getCecCallback());

        // With a code: the last session's results and source key are gone before the screen starts.
        SharedPreferences sdk = app.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE);
        // commit writes synchronously, so the stale values are stored before the launch runs.
        sdk.edit().putString("test_results", "[1,2]").putString("single_src_lego_key", "old").commit();
        // This variant builds the config itself from the environment 2 and the code "366119"; the
        // built config must carry both.
        DiagnoCecManager.INSTANCE.launchDiagnoCECWithCode(app, HOST, 2, "366119", false);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        DiagnoCecConfig built = started.getParcelableExtra(DiagnoCecManager.KEY_DIAGNO_CEC_CONFIG);
        assertEquals(2, built.getEnv());
        assertEquals("366119", built.getSourceIMEI());
        // contains returning false shows both keys were removed, not just set to empty values.
        assertFalse(sdk.contains("test_results"));
        assertFalse(sdk.contains("single_src_lego_key"));
    }

    @Test
    public void theEnvironmentChosenWithACodeStaysStored() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        DiagnoCecManager.INSTANCE.launchDiagnoCECWithCode(app, HOST, 2, "366119", false);
        // The default -1 tells a missing key apart from a stored 2.
        assertEquals(2, app.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE).getInt("APP_ENV", -1));
    }
}
