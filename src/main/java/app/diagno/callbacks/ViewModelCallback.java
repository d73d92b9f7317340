package app.diagno.callbacks;

import app.callbacks.ResumeCallback;
import kotlin.jvm.functions.Function2;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import kotlin.Unit;

/**
 * Result of a settings screen the test opened (kind 1): whatever the outcome, the test resumes.
 */
public final class ViewModelCallback implements Function2 {
    public final BaseTestViewModel viewModel;
    public final int kind;

    public ViewModelCallback(BaseTestViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object resultOk, Object data) {
        this.viewModel.onResume(DiagnoState.Resumed.INSTANCE, new ResumeCallback(19));
        return Unit.INSTANCE;
    }
}
