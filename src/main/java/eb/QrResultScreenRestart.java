/*
 * Keeps the arguments of one d_2.QrResultScreen call so that the call can be repeated later as a
 * two-argument function. invoke casts its first argument to k_2 and ignores the second. It then
 * passes the stored view model, the four click callbacks and the adjusted flags straight to
 * QrResultScreen.
 */
package eb;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs d_2.QrResultScreen with the captured view model and clicks. */
public final class QrResultScreenRestart implements Function2 {
    public final GarvoToViewModel viewModel;
    public final Function0 showDeviceReport;
    public final Function0 onReEvaluate;
    public final Function0 onResetButtonClicked;
    public final Function0 showRatingDialog;
    /**
     * Flags from the original call. invoke sets their lowest bit before use, so 0 becomes 1 and 6
     * becomes 7.
     */
    public final int changed;

    public QrResultScreenRestart(GarvoToViewModel viewModel, Function0 showDeviceReport, Function0 onReEvaluate,
            Function0 onResetButtonClicked, Function0 showRatingDialog, int changed) {
        this.viewModel = viewModel;
        this.showDeviceReport = showDeviceReport;
        this.onReEvaluate = onReEvaluate;
        this.onResetButtonClicked = onResetButtonClicked;
        this.showRatingDialog = showRatingDialog;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is never read; the flags always come from the captured value with bit 0 set,
        // passed through u_2.E.
        com.bumptech.glide.d_2.QrResultScreen(this.viewModel, this.showDeviceReport, this.onReEvaluate,
                this.onResetButtonClicked, this.showRatingDialog, (k_2) composerArg, u_2.E(this.changed | 1));
        return Unit.INSTANCE;
    }
}
