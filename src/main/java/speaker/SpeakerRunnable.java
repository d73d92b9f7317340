package speaker;

import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;

/**
 * The speaker status step posted by the result collector once errors continue after the retry:
 * kind 0 shows the error and exits.
 */
public final class SpeakerRunnable implements Runnable {

    public final FCheckSpeakerViewModel viewModel;

    public final int kind;

    public SpeakerRunnable(FCheckSpeakerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        viewModel.showErrorAndExit(null);
    }
}
