/*
 * Adapts a three-argument function to one of two DiagnoTestListViewModel result callbacks for a
 * model captured at construction. Kind 0 goes to the serial callback and any other kind to the
 * parallel one. reportResult is a typed entry point that takes the same dispatch path as invoke.
 */
package diagno.lambdas;

import kotlin.jvm.functions.Function3;

import in.dortavel.diagno.diagno.viewmodel.DiagnoTestListViewModel;

import java.util.List;

// Routes a test result callback to the serial or parallel handler, chosen by kind.
public final class DiagnoTestListDispatch implements Function3 {
    public final int kind;
    public final DiagnoTestListViewModel model;

    public DiagnoTestListDispatch(DiagnoTestListViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    // What the test runners call with each test's outcome.
    public final Object reportResult(String testId, boolean passed, List details) {
        // Arguments are forwarded in order, with the boolean boxed so that invoke can cast and
        // unbox it again.
        return invoke(testId, passed, details);
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        int kind = this.kind;
        String testId = (String) firstArg;
        // A null second argument throws NullPointerException on unboxing, and wrongly typed
        // arguments throw ClassCastException.
        boolean startedWithActivity = (Boolean) secondArg;
        List includedImeis = (List) thirdArg;
        switch (kind) {
            case 0:
                return DiagnoTestListViewModel.serialTestResultCallback(model, testId, startedWithActivity, includedImeis);
            default:
                return DiagnoTestListViewModel.parallelTestResultCallback(model, testId, startedWithActivity, includedImeis);
        }
    }
}
