package boxearspeakerui;

import app.diagnostic.multimedia.MultimediaTestController;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.core.types.DiagnoState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A button of the BoxEarSpeaker test's dialogs. Kind 0 resumes the test and then asks for the settings
 * intent; kind 2 opens the Do Not Disturb settings; every other kind skips the test through
 * the controller's skip handler.
 */
public final class BoxEarSpeakerAction implements Function0 {
    public final MultimediaTestController controller;
    public final int kind;

    public BoxEarSpeakerAction(MultimediaTestController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MultimediaTestController controller = this.controller;
        switch (this.kind) {
            case 0:
                ((BoxEarSpeakerViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new BoxEarSpeakerResultHandler(controller, 0));
                break;
            case 2:
                ((Function1) controller.listener).invoke(new BoxEarSpeakerResultHandler(controller, 3));
                break;
            default:
                ((Function0) controller.helper).invoke();
        }
        return Unit.INSTANCE;
    }
}
