package mic;

import app.diagno.logging.DiagnoCallbackPresenter;

import alerts.AlertActionLambda;

import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;

/**
 * Runs on the UI thread once the mic level reached the test's accuracy threshold (the presenter
 * of kind 2 posts it): the recording stops and the mic test completes as passed.
 */
public final class TickRunnable implements Runnable {
    public final int level;
    public final DiagnoCallbackPresenter presenter;
    public final int kind;

    public TickRunnable(int level, DiagnoCallbackPresenter presenter, int kind) {
        this.level = level;
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((AlertActionLambda) presenter.stopCallback).invoke();
        AbstMicViewModel.invokeOnComplete((AbstMicViewModel) presenter.viewModel, TestResultStatus.SUCCESS.INSTANCE,
                DiagnoState.Completed.INSTANCE, null);
    }
}
