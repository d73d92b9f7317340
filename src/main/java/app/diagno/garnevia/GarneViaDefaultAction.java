package app.diagno.garnevia;

import Jf.p_2;

import app.diagno.actions.FunctionDispatcher;
import app.diagno.callbacks.TestCallback;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;

import kotlin.jvm.functions.Function0;

import app.diagnostic.multimedia.MultimediaTestController;

/**
 * Dialog action. Kind 0 resumes and requests an intent; every other kind just invokes helper.
 */
public final class GarneViaDefaultAction implements Function0 {
    public final int kind;
    public final MultimediaTestController owner;

    public GarneViaDefaultAction(MultimediaTestController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        p_2 unit;
        switch (this.kind) {
            case 0:
                ((GarneViaViewModel) this.owner.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                ((GarneViaIntentHandler) this.owner.intentHandler).invoke(new GarneViaResultHandler(this.owner, 0));
                unit = p_2.a;
                break;
            case 1:
                ((TestCallback) this.owner.helper).invoke();
                unit = p_2.a;
                break;
            case 2:
                ((GarneViaIntentHandler) this.owner.intentHandler).invoke(new GarneViaResultHandler(this.owner, 2));
                unit = p_2.a;
                break;
            case 3:
                ((TestCallback) this.owner.helper).invoke();
                unit = p_2.a;
                break;
            default:
                ((TestCallback) this.owner.helper).invoke();
                unit = p_2.a;
                break;
        }
        return unit;
    }
}
