package app.defect.adapter;

import android.view.View;

import diagnostics2.DiagnoTestInfo;
import diagnostics2.TestStatus;

import in.dortavel.diagno.diagno.viewmodel.DiagnoTestListViewModel;

/**
 * The action of a running, skippable test row: the test is skipped and the list moves on to the
 * next pending test.
 */
public final class DiagnoTestClickListener implements View.OnClickListener {
    private final MultiTypeAdapter adapter;
    private final DiagnoTestInfo test;
    private final int position;

    public DiagnoTestClickListener(MultiTypeAdapter adapter, DiagnoTestInfo test, int position) {
        this.adapter = adapter;
        this.test = test;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DiagnoTestListViewModel viewModel = (DiagnoTestListViewModel) adapter.extra;
        viewModel.updateTestStatus(test.testId, TestStatus.SKIPPED, null);
        viewModel.nextTest();
        adapter.notifyItemChanged(position);
    }
}
