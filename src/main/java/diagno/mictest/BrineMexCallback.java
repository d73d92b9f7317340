/*
 * Zero-argument callback that acts on a MultimediaTestController according to kind, and always
 * returns Unit. Kind 0 resumes the view model, and kind 3 hands a kind 3 BrineMexResultHandler to
 * the controller's listener. Kinds 1 and 2 and all others invoke the controller's helper as a
 * BrineMexSkipAction.
 */
package diagno.mictest;

import kotlin.Unit;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;

import kotlin.jvm.functions.Function0;

import app.diagnostic.multimedia.MultimediaTestController;

public final class BrineMexCallback implements Function0 {
    public final int kind;
    public final MultimediaTestController controller;

    public BrineMexCallback(MultimediaTestController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MultimediaTestController controller = this.controller;
                ((BrineMexViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new BrineMexResultHandler(controller, 0));
                break;
            case 1:
                ((BrineMexSkipAction) this.controller.helper).invoke();
                break;
            case 2:
                ((BrineMexSkipAction) this.controller.helper).invoke();
                break;
            case 3:
                MultimediaTestController controller2 = this.controller;
                ((BrineMexIntentHandler) controller2.listener).invoke(new BrineMexResultHandler(controller2, 3));
                break;
            default:
                ((BrineMexSkipAction) this.controller.helper).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
