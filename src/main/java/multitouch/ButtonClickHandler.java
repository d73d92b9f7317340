/*
 * Handles clicks on the multitouch fragment's buttons, chosen by kind. Kind 0 reports a failed
 * drag through the fragment's test listener. Any other kind restarts the test: it clears the touch
 * view, hides the controls and re-arms the countdown.
 */
package multitouch;

import android.view.View;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.ui.databinding.CshFragmentMultitouchBinding;

public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final MultitouchFragment fragment;

    public ButtonClickHandler(MultitouchFragment multitouchFragment, int i) {
        this.kind = i;
        this.fragment = multitouchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // With no test listener set, this click does nothing.
            case 0:
                CalibrationTestListener calibrationTestListener2 = this.fragment.testListener;
                if (calibrationTestListener2 != null) {
                    calibrationTestListener2.onDragFailed();
                }
                return;
            default:
                MultitouchFragment multitouchFragment = this.fragment;
                CshFragmentMultitouchBinding cshFragmentMultitouchBinding = multitouchFragment.binding;
                cshFragmentMultitouchBinding.cshMtView.reset();
                multitouchFragment.setControlsVisible(false);
                // The timer is re-initialised from timeoutMillis before it resumes; if
                // timeoutMillis is null, initTimer does nothing and the timer resumes with its
                // previous setting.
                multitouchFragment.initTimer(multitouchFragment.timeoutMillis);
                multitouchFragment.getTimer().onResume();
                return;
        }
    }
}
