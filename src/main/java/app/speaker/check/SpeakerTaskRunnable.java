package app.speaker.check;

import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;

/**
 * A step of the speaker test run on its handler. Kind 1 follows a status send that failed again
 * after its retry: the test shows the error and exits, as the multitouch test does.
 */
public final class SpeakerTaskRunnable implements Runnable {
    public final FCheckSpeakerViewModel viewModel;
    public final int kind;

    public SpeakerTaskRunnable(FCheckSpeakerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                viewModel.showErrorAndExit("Failed to send status. Please try again later.");
                return;
            default:
                throw new IllegalStateException("Unknown speaker task " + kind);
        }
    }
}
