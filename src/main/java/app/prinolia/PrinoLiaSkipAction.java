/*
 * Adapts a PrinoLiaDataViewModel to a no-argument Kotlin function: kind 0 returns the result of
 * the static recheckPermission call, any other kind calls onSkip.
 */
package app.prinolia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;

public final class PrinoLiaSkipAction
implements Function0 {
    public final int kind;
    public final PrinoLiaDataViewModel model;

    public PrinoLiaSkipAction(PrinoLiaDataViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return PrinoLiaDataViewModel.recheckPermission(this.model);
            }
            default: {
                this.model.onSkip();
                // Function0 must return a value, so Unit stands in for the void onSkip call.
                return Unit.INSTANCE;
            }
        }
    }
}
