package app.pause;

import in.dortavel.diagno.core.lifecycle.DiagnoLifeCycle;

/** Holds the view model that app.camera.TaskRunner kind 25 pauses in the pending state. */
public final class PendingPauseHelper {
    public final DiagnoLifeCycle viewModel;

    public PendingPauseHelper(DiagnoLifeCycle viewModel) {
        this.viewModel = viewModel;
    }
}
