/*
 * A zero-argument callback whose behaviour depends on kind, acting on one
 * MultimediaTestController's view model, listener and helper. GarneViaResultHandler passes kinds 0
 * and 1 as the two actions of its dialog. Kind 0 resumes the test and then starts the intent flow.
 * Kind 2 starts the intent flow only. Every other kind calls the helper callback.
 */
package app.diagno.garnevia;

import kotlin.Unit;

import app.diagno.actions.FunctionDispatcher;
import app.diagno.callbacks.TestCallback;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;

import kotlin.jvm.functions.Function0;

import app.diagnostic.multimedia.MultimediaTestController;

public final class GarneViaDefaultAction implements Function0 {
    public final int kind;
    public final MultimediaTestController owner;

    public GarneViaDefaultAction(MultimediaTestController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                ((GarneViaViewModel) this.owner.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                ((GarneViaIntentHandler) this.owner.listener).invoke(new GarneViaResultHandler(this.owner, 0));
                unit = Unit.INSTANCE;
                break;
            case 1:
                ((TestCallback) this.owner.helper).invoke();
                unit = Unit.INSTANCE;
                break;
            case 2:
                ((GarneViaIntentHandler) this.owner.listener).invoke(new GarneViaResultHandler(this.owner, 2));
                unit = Unit.INSTANCE;
                break;
            case 3:
                ((TestCallback) this.owner.helper).invoke();
                unit = Unit.INSTANCE;
                break;
            default:
                ((TestCallback) this.owner.helper).invoke();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
