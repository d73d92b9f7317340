package support;

import android.view.View;

import in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickMultitouchFragment;

/**
 * The quick multitouch dialog's buttons: kind 0 closes the start overlay and starts the timer,
 * kind 1 skips the test as failed.
 */
public final class ClickHandler implements View.OnClickListener {
    public final CshQuickMultitouchFragment fragment;
    public final int kind;

    public ClickHandler(CshQuickMultitouchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            CshQuickMultitouchFragment.onStartClick(this.fragment, view);
        } else {
            CshQuickMultitouchFragment.onSkipClick(this.fragment, view);
        }
    }
}
