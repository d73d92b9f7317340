/*
 * Boolean callback tied to a DiagnoFragment. Kinds 0 and 1 report a finished manual test to the
 * view model, passing a ResultsListBuilder that carries the received value. Any other kind calls
 * AppLog.NetInstrumentation for the fragment, but only when the value is true.
 */
package app.diagno.fragments2;

import app.compat.AppLog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ManualCompletionHandler implements Function1<Boolean, Unit> {

    public ManualCompletionHandler(DiagnoFragment diagnoFragment, int kind) {
        this.kind = kind;
        this.fragment = diagnoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean obj) {
        int mode = this.kind;
        // Unboxing throws NullPointerException on a null Boolean before any branch runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (mode) {
            case 0:
                DiagnoFragment diagnoFragment = this.fragment;
                // The builder logs later if either this value or the one the view model passes to
                // it is true.
                diagnoFragment.getDiagnoViewModel().onManualTestCompleted(new ResultsListBuilder(booleanValue, diagnoFragment));
                return Unit.INSTANCE;
            case 1:
                DiagnoFragment diagnoFragment2 = this.fragment;
                diagnoFragment2.getDiagnoViewModel().onManualTestCompleted(new ResultsListBuilder(booleanValue, diagnoFragment2));
                return Unit.INSTANCE;
            default:
                if (booleanValue) {
                    DiagnoFragment diagnoFragment3 = this.fragment;
                    AppLog.NetInstrumentation(diagnoFragment3, diagnoFragment3.getDiagnoViewModel());
                }
                return Unit.INSTANCE;
        }
    }
    public final DiagnoFragment fragment;
    public final int kind;
}
