/*
 * Zero-argument callback bound to a BaseLiveCallViewModel; its kind selects which static method of
 * that class is called.
 */
package app.livecall;

import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;

import kotlin.jvm.functions.Function0;

public final class LiveCallAction0 implements Function0 {
    public final int kind;

    public final BaseLiveCallViewModel model;

    public LiveCallAction0(BaseLiveCallViewModel baseLiveCallViewModel, int i) {
        this.kind = i;
        this.model = baseLiveCallViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 takes the first branch; every other value falls to the default branch, so an
        // unknown kind never throws here.
        switch (this.kind) {
            case 0:
                return BaseLiveCallViewModel.C(this.model);
            default:
                return BaseLiveCallViewModel.I(this.model);
        }
    }
}
