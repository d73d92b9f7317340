/*
 * Checks that a condition set on a test view model decides at start whether the test ends at once
 * or runs. The activity's ViewModelProvider gives one ResultViewModel and one DiagnoViewModel.
 * register links them, the results are posted, and the main looper is idled so they are in place
 * before any condition is read. A DeviceVMController then hands out test view models, each given
 * its condition before onStart. The looper is idled again so the outcome shows in mResult and
 * getCurrentStatus.
 */
package in.dortavel.diagno.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.eval.Condition;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.device.groups.DeviceVMController;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A test's condition, evaluated through the executor DiagnoViewModel.register puts in EvalManager
 * (EvalWrapper's parser fed with the posted results): when it holds, the test ends at once with
 * the condition's result code instead of running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvalWrapperTest {

    @Test
    public void aHoldingConditionEndsTheTestWithItsResultCode() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewModelProvider provider = new ViewModelProvider(activity);
        ResultViewModel results = provider.get(ResultViewModel.class);
        // register comes before putResult, so the results posted next are the ones the conditions
        // read.
        provider.get(DiagnoViewModel.class).register(results);
        results.putResult(new ArrayList<>(Arrays.asList(
                new DiagnoseResult("otg", "otg", TestResultStatus.SUCCESS.INSTANCE, null, null, true),
                new DiagnoseResult("battery", "battery", TestResultStatus.SUCCESS.INSTANCE, 87, null, true))));
        // Runs the main looper's pending work so the posted results are delivered before any test
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        DeviceVMController controller = new DeviceVMController(activity.getWindow());

        int notSupported = ResultFailReason.NOT_SUPPORTED.getStatusCode();
        BaseTestViewModel sdCard = controller.getAllTestViewModel(activity, "sd_card");
        // otg is a SUCCESS and reads as 1, and battery's value 87 is at least 80, so the condition
        // holds and sd_card ends with NOT_SUPPORTED's status code.
        sdCard.setCondition(new Condition("(#{otg} == 1 && #{battery} >= 80)", notSupported));
        // The start callback returns Unit.INSTANCE because it is a Kotlin function type called
        // from Java.
        sdCard.onStart(DiagnoState.Start.INSTANCE, started -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // The first entry of mResult is the result the condition ended the test with.
        DiagnoseResult ended = sdCard.mResult().getValue().get(0);
        assertEquals("sd_card", ended.getTestKey());
        assertEquals(new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED), ended.getStatus());
        assertEquals(DiagnoState.Failed.INSTANCE, sdCard.getCurrentStatus().getValue());

        // A condition that does not hold leaves the test to run.
        BaseTestViewModel vibration = controller.getAllTestViewModel(activity, "vibration");
        // 87 is below 90, so this condition fails and vibration keeps no result and stays Pending.
        vibration.setCondition(new Condition("(#{battery} >= 90)", notSupported));
        vibration.onStart(DiagnoState.Start.INSTANCE, started -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vibration.mResult().getValue().isEmpty());
        assertTrue(vibration.getCurrentStatus().getValue() instanceof DiagnoState.Pending);
    }
}
