package in.dortavel.diagno.core.viewmodels;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The result store: posted results are kept by result key and by test key, in saved state and in
 * the SDK's preferences, from which the next session's store starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultViewModelTest {

    @Test
    @SuppressWarnings("unchecked")
    public void resultsAreKeptInSavedStateAndPreferencesAndRestored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SavedStateHandle state = new SavedStateHandle();
        ResultViewModel results = new ResultViewModel(state);
        results.initResultVM(app, Collections.emptyMap());

        results.putResult(new ArrayList<>(Arrays.asList(
                new DiagnoseResult("wifi", "wf", TestResultStatus.SUCCESS.INSTANCE, null, null, true),
                new DiagnoseResult("battery", "bt_lvl", TestResultStatus.SUCCESS.INSTANCE, 87, null, true),
                new DiagnoseResult("nfc", "nfc", new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED), null, null, true))));
        // A failed multitouch marks only its own test key failed; the other results of its post are not kept.
        results.putResult(new ArrayList<>(Arrays.asList(
                new DiagnoseResult("multitouch", "mt", new TestResultStatus.FAIL(ResultFailReason.TIMEOUT), null, null, true),
                new DiagnoseResult("lcd_color", "lcd", TestResultStatus.SUCCESS.INSTANCE, null, null, true))));

        assertEquals("1", results.getResultMap().get("wf"));
        assertEquals("87", results.getResultMap().get("bt_lvl"));
        assertEquals("4003", results.getResultMap().get("nfc"));
        Map<String, String> byTest = (Map<String, String>) state.get(ResultViewModel.DIAGNO_RESULT);
        assertEquals("87", byTest.get("battery"));
        assertEquals("0", byTest.get("multitouch"));
        assertEquals(null, byTest.get("lcd_color"));

        JSONObject stored = new JSONObject(new PreferenceUtils(app).getString(ResultViewModel.KEY_RESULTS, "{}"));
        assertEquals("1", stored.getString("wifi"));
        assertEquals(4, stored.length());

        // The next store starts from the preferences, unless the host hands in preset results.
        ResultViewModel next = new ResultViewModel(new SavedStateHandle());
        next.initResultVM(app, Collections.emptyMap());
        assertEquals(byTest, next.getDiagnoResult().getValue());
        ResultViewModel preset = new ResultViewModel(new SavedStateHandle());
        preset.initResultVM(app, Collections.singletonMap("wifi", "0"));
        assertEquals(Collections.singletonMap("wifi", "0"), preset.getDiagnoResult().getValue());
    }
}
