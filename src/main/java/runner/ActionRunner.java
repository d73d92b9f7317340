package runner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;

/**
 * The BoxEarSpeaker test's skip handler, which its controller's dialog buttons invoke: it skips the
 * test. DiagnoStateCollector builds it with kind 1.
 */
public final class ActionRunner implements Function0 {
    public final BoxEarSpeakerViewModel viewModel;
    public final int kind;

    public ActionRunner(BoxEarSpeakerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onSkip();
        return Unit.INSTANCE;
    }
}
