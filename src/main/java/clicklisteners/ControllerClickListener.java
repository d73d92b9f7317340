package clicklisteners;

import android.view.View;

import diagno.ui.tests.TestButtonClickHandler;
import in.dortavel.diagno.device.tests.vibration.VibrationViewModel;
import in.dortavel.cec.app.R;

/**
 * The two answer buttons of the vibration QC row, rebound on every resume: kind 0 answers that
 * the phone vibrated (pass), kind 1 that it did not (fail). Both answers are then disabled, so
 * only the first one counts.
 */
public final class ControllerClickListener implements View.OnClickListener {
    public final TestButtonClickHandler controller;
    public final int kind;

    public ControllerClickListener(TestButtonClickHandler controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        View root = this.controller.view;
        root.findViewById(R.id.tvOne).setEnabled(false);
        root.findViewById(R.id.tvTwo).setEnabled(false);
        ((VibrationViewModel) this.controller.viewModel).postResult(this.kind == 0);
    }
}
