/*
 * One-argument callback bound to a BaseLiveCallViewModel; its kind selects the static method to
 * call and the type the argument is cast to.
 */
package app.livecall;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;

import kotlin.jvm.functions.Function1;

public final class LiveCallAction1 implements Function1 {
    public final int kind;

    public final BaseLiveCallViewModel model;

    public LiveCallAction1(BaseLiveCallViewModel baseLiveCallViewModel, int i) {
        this.kind = i;
        this.model = baseLiveCallViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to DiagnoseResult for kind 0, DiagnoState for kind 1 and Boolean
        // for any other kind, and an argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return BaseLiveCallViewModel.K(this.model, (DiagnoseResult) obj);
            case 1:
                return BaseLiveCallViewModel.B(this.model, (DiagnoState) obj);
            default:
                return BaseLiveCallViewModel.z(this.model, (Boolean) obj);
        }
    }
}
