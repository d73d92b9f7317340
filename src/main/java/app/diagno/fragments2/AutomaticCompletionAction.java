/*
 * Kotlin no-argument callback that tells the DiagnoFragment's view model an automatic test has
 * finished. It hands the view model a ManualCompletionHandler of kind 2 to run next. The kind
 * field is stored, but every branch makes the same call.
 */
package app.diagno.fragments2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AutomaticCompletionAction implements Function0<Unit> {

    public AutomaticCompletionAction(DiagnoFragment diagnoFragment, int kind) {
        this.kind = kind;
        this.fragment = diagnoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                DiagnoFragment diagnoFragment = this.fragment;
                // A handler of kind 2 logs instrumentation only when the view model later passes
                // it true.
                diagnoFragment.getDiagnoViewModel().onAutomaticTestCompleted(new ManualCompletionHandler(diagnoFragment, 2));
                return Unit.INSTANCE;
            default:
                DiagnoFragment diagnoFragment2 = this.fragment;
                diagnoFragment2.getDiagnoViewModel().onAutomaticTestCompleted(new ManualCompletionHandler(diagnoFragment2, 2));
                return Unit.INSTANCE;
        }
    }
    public final DiagnoFragment fragment;
    public final int kind;
}
