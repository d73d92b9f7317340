package viewmodel;

import app.action.Action;

import in.dortavel.diagno.display.tests.boxend.BoxEndViewModel;

import kotlin.Unit;

/**
 * The box-end test's session callback (ActionFunction's default kind gives it kind 1): once the box
 * has taken the COMPLETE status, the test completes.
 */
public final class ViewModelFunction implements Action {
    public final Object model;
    public final int kind;

    public ViewModelFunction(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((BoxEndViewModel) this.model).onComplete();
        return Unit.INSTANCE;
    }
}
