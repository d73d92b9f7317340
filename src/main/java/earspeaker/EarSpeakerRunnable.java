package earspeaker;

import in.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel;

/**
 * The ear-speaker status retry posted by the result collector: kind 0 polls the status again,
 * kind 1 (errors continued after the retry) shows the error and exits.
 */
public final class EarSpeakerRunnable implements Runnable {

    public final FCheckEarSpeakerViewModel viewModel;

    public final int kind;

    public EarSpeakerRunnable(FCheckEarSpeakerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            viewModel.getStatusLocal();
        } else {
            viewModel.showErrorAndExit(null);
        }
    }
}
