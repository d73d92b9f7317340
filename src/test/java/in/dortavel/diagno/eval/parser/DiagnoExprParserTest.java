/*
 * Drives the expression parser through the executor held by EvalManager after
 * DiagnoViewModel.register, and checks how posted results read as variables. registerWithResults
 * builds fresh view models without an activity, registers, posts the given results and idles the
 * main looper. It then returns the executor read from the EvalManager singleton. The tests match
 * conditions against it: a SUCCESS reads as 1, a FAIL does not, a value such as 87 compares as a
 * number, and a key with no posted result makes a condition false.
 */
package in.dortavel.diagno.eval.parser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.eval.AbsExpExecutor;
import in.dortavel.diagno.core.eval.Condition;
import in.dortavel.diagno.core.eval.EvalManager;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The result rules: DiagnoViewModel.register hands the ResultViewModel's results to the parser as
 * variables, and a test's condition is matched through the executor it registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagnoExprParserTest {

    private static AbsExpExecutor registerWithResults(DiagnoseResult... results) {
        Application app = RuntimeEnvironment.getApplication();
        ResultViewModel resultViewModel = new ResultViewModel(new SavedStateHandle());
        new DiagnoViewModel(app, new SavedStateHandle()).register(resultViewModel);
        resultViewModel.putResult(new ArrayList<>(Arrays.asList(results)));
        shadowOf(Looper.getMainLooper()).idle();
        // The executor is taken from the EvalManager singleton, where register put it, not from
        // either view model.
        return EvalManager.INSTANCE.getExecutor();
    }

    private static DiagnoseResult result(String key, TestResultStatus status, Object value) {
        // The key serves as both key and name, and value is what a condition compares, as in
        // battery's 87 against 80.
        return new DiagnoseResult(key, key, status, value, null, true);
    }

    @Test
    public void passRulesReadThePostedResults() {
        AbsExpExecutor executor = registerWithResults(
                result("wifi", TestResultStatus.SUCCESS.INSTANCE, null),
                result("bluetooth", new TestResultStatus.FAIL(ResultFailReason.NOT_DETECTED), null),
                result("battery", TestResultStatus.SUCCESS.INSTANCE, 87));

        assertEquals(Boolean.TRUE, new Condition("(#{wifi} == 1)").match(executor));
        // bluetooth is a FAIL, so it does not read as 1.
        assertEquals(Boolean.FALSE, new Condition("(#{bluetooth} == 1)").match(executor));
        // wifi reads as 1 and battery's 87 is at least 80, so both sides hold.
        assertEquals(Boolean.TRUE, new Condition("(#{wifi} == 1 && #{battery} >= 80)").match(executor));
        assertEquals(Boolean.FALSE, new Condition("(#{battery} >= 90)").match(executor));
    }

    /** The loaded functions, a string function's quoted answer, and a result not yet posted. */
    @Test
    public void functionsQuotedAnswersAndUnpostedResults() {
        AbsExpExecutor executor = registerWithResults(
                result("wifi", TestResultStatus.SUCCESS.INSTANCE, null),
                result("bluetooth", new TestResultStatus.FAIL(ResultFailReason.NOT_DETECTED), null));

        // wifi reads as 1 and bluetooth does not, so the max equals 1 and the min does not.
        assertEquals(Boolean.TRUE, new Condition("max(#{wifi}, #{bluetooth}) == 1").match(executor));
        assertEquals(Boolean.FALSE, new Condition("min(#{wifi}, #{bluetooth}) == 1").match(executor));
        // The arguments are the keys, the awaited answer and a key:value list, each in single
        // quotes. wifi answers 1, so isAny holds, while bluetooth does not, so isAll fails.
        assertEquals(Boolean.TRUE,
                new Condition("isAny('wifi|bluetooth', '1', 'wifi:#{wifi}|bluetooth:#{bluetooth}')").match(executor));
        assertEquals(Boolean.FALSE,
                new Condition("isAll('wifi|bluetooth', '1', 'wifi:#{wifi}|bluetooth:#{bluetooth}')").match(executor));
        // nfc was never posted, and the condition reads false rather than failing.
        assertEquals(Boolean.FALSE, new Condition("(#{nfc} == 1)").match(executor));
    }
}
