package alerts;

import android.content.Context;
import android.view.View;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

/**
 * Shows an alert over a paused test: the test's view model is paused with a pending state whose
 * action shows the alert (app.rotation.DeferredAction kind 1, ViewActionCallback kind 1) in
 * anchorView; dialog is the alert's view while it is shown, so a second one is not stacked.
 */
public final class AlertPresenter {
    public BaseTestViewModel viewModel;
    public Context context;
    public View anchorView;
    public View dialog;
}
