/*
 * Keeps an adapter's selectedIds in step with one row's checkbox: checking adds the row's test id
 * and unchecking removes it, so the adapter's collection follows the visible check states.
 */
package app.diagno.bridge;

import android.widget.CompoundButton;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

public final class SelectionToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final GroupSummaryAdapter selection;
    public final BaseTestViewModel viewModel;

    public SelectionToggleListener(GroupSummaryAdapter selection, BaseTestViewModel viewModel) {
        this.selection = selection;
        this.viewModel = viewModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        GroupSummaryAdapter adapter = selection;
        BaseTestViewModel viewModel = this.viewModel;
        if (isChecked) {
            adapter.selectedIds.add(viewModel.getId());
        } else {
            adapter.selectedIds.remove(viewModel.getId());
        }
    }
}
