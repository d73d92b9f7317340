/*
 * Holds the no-argument actions that a MultimediaTestController hands to its dialogs and helpers,
 * with the kind field choosing the branch. Kind 0 resumes the PrinoLiaDataViewModel. Kind 3 asks
 * the controller's listener to launch an intent. Kinds 1, 2 and every value above 3 run the
 * controller's skip helper. Each branch casts a controller field to a fixed type, so those fields
 * must hold the expected objects.
 */
package app.dorbedor;

import app.diagnostic.multimedia.MultimediaTestController;

import app.prinolia.PrinoLiaSkipAction;

import kotlin.Unit;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;

import kotlin.jvm.functions.Function0;

public final class PrinoLiaAction implements Function0 {
    public final int kind;
    public final MultimediaTestController controller;

    public PrinoLiaAction(MultimediaTestController multimediaTestController, int i) {
        this.kind = i;
        this.controller = multimediaTestController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // After the resume, PrinoLiaCallback2 kind 0 calls the listener with a kind 1
            // callback, which launches the intent it receives.
            case 0:
                ((PrinoLiaDataViewModel) this.controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new PrinoLiaCallback2(this.controller, 0));
                break;
            case 1:
                ((PrinoLiaSkipAction) this.controller.helper).invoke();
                break;
            case 2:
                ((PrinoLiaSkipAction) this.controller.helper).invoke();
                break;
            // PrinoLiaCallback2 kind 3 is handled by its default branch, which launches the
            // received intent with an ActionDispatcher result handler.
            case 3:
                ((PrinoLiaLauncher) this.controller.listener).invoke(new PrinoLiaCallback2(this.controller, 3));
                break;
            default:
                ((PrinoLiaSkipAction) this.controller.helper).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
