/*
 * Exposes one AbstMicViewModel call as a Function0, chosen by index: headphone check, mic
 * accuracy, back-mic check, or reset. Boolean and int results are boxed, and reset returns Unit.
 */
package app.diagno.tests;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;

/**
 * Function0 adapters for {@link AbstMicViewModel}; {@link #index} selects which
 * method of {@link #model} is called.
 */
public final class MicModelAction implements Function0 {
    public final int index;
    public final AbstMicViewModel model;

    public MicModelAction(AbstMicViewModel target, int index) {
        this.index = index;
        this.model = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Boolean.valueOf(this.model.checkHeadphone());
            case 1:
                return Integer.valueOf(this.model.micAccuracy());
            case 2:
                return Boolean.valueOf(this.model.isBackMic());
            // Any index outside 0 to 2 resets the model.
            default:
                this.model.reset();
                return Unit.INSTANCE;
        }
    }
}
