package selvavik;

import android.view.View;

import in.dortavel.diagno.display.tests.copyscreenmanual.SelvaVikManualViewModel;

/**
 * The manual copy-screen test row's controller that TestBodyViewHolder keeps while the row is
 * bound: the row's root view and the test's view model.
 */
public final class ConstraintAnchor {
    public final View view;
    public final SelvaVikManualViewModel viewModel;

    public ConstraintAnchor(View view, SelvaVikManualViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }
}
