package fcheckspeakerui;

import app.diagnostic.multimedia.MultimediaTestController;
import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import in.dortavel.diagno.core.types.DiagnoState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A button of the FCheckSpeaker test's dialogs. Kind 0 resumes the test and then asks for the settings
 * intent; kind 1 opens the Do Not Disturb settings; every other kind skips the test through
 * the controller's skip handler. Built with the view model instead, it is the test's skip handler.
 */
public final class FCheckSpeakerAction implements Function0 {
    public final MultimediaTestController controller;
    public final FCheckSpeakerViewModel viewModel;
    public final int kind;

    public FCheckSpeakerAction(MultimediaTestController controller, int kind) {
        this.controller = controller;
        this.viewModel = null;
        this.kind = kind;
    }

    /** The test's skip handler: invoking it skips the test. */
    public FCheckSpeakerAction(FCheckSpeakerViewModel viewModel, int kind) {
        this.controller = null;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.controller == null) {
            this.viewModel.onSkip();
            return Unit.INSTANCE;
        }
        MultimediaTestController controller = this.controller;
        switch (this.kind) {
            case 0:
                ((FCheckSpeakerViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FCheckSpeakerResultHandler(controller, 0));
                break;
            case 1:
                ((Function1) controller.listener).invoke(new FCheckSpeakerResultHandler(controller, 3));
                break;
            default:
                ((Function0) controller.helper).invoke();
        }
        return Unit.INSTANCE;
    }
}
