package runner;

import kotlin.Unit;

import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The BoxEarSpeaker test's skip handler: the dialogs' skip buttons invoke it through the
 * controller's helper, and it skips the test.
 */
public final class ActionRunner implements Function0 {
    public final int kind;
    public final BoxEarSpeakerViewModel viewModel;

    public ActionRunner(BoxEarSpeakerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onSkip();
        return Unit.INSTANCE;
    }
}
