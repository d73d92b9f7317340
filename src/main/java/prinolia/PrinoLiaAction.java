/*
 * No-argument action that picks its behavior from switching_field. Kinds 0, 2 and 3 invoke the
 * controller's helper as a Callback. Kind 1 asks the controller's listener for an intent through a
 * kind-2 PrinoLiaResultHandler, which launches it with an ActionDispatcher. Any other kind resumes
 * the view model with the Resumed state and a kind-0 PrinoLiaResultHandler.
 * PrinoLiaResultHandler's dialog builds kind 4 and kind 0 instances.
 */
package prinolia;

import kotlin.Unit;

import callbacks.Callback;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;

import kotlin.jvm.functions.Function0;

import app.diagnostic.multimedia.MultimediaTestController;

public final class PrinoLiaAction implements Function0 {
    public final int switching_field;
    public final MultimediaTestController controller;

    public PrinoLiaAction(MultimediaTestController multimediaTestController, int i) {
        this.switching_field = i;
        this.controller = multimediaTestController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                ((Callback) this.controller.helper).invoke();
                break;
            case 1:
                MultimediaTestController multimediaTestController = this.controller;
                ((PrinoLiaIntentHandler) multimediaTestController.listener).invoke(new PrinoLiaResultHandler(multimediaTestController, 2));
                break;
            case 2:
                ((Callback) this.controller.helper).invoke();
                break;
            case 3:
                ((Callback) this.controller.helper).invoke();
                break;
            default:
                MultimediaTestController multimediaTestController2 = this.controller;
                ((PrinoLiaViewModel) multimediaTestController2.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new PrinoLiaResultHandler(multimediaTestController2, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
