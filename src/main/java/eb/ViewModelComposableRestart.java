/*
 * Serves as one repeatable call shared by four d_2 composables that each take only the view model.
 * invoke casts its first argument to k_2, works out the flags once, and lets kind choose which
 * composable gets them along with the stored view model.
 */
package eb;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import com.bumptech.glide.d_2;

import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs one of d_2's view-model composables with the captured view model: kind 0 is CompletionCode, 1 is QrCodeCard,
 * 2 is QrCodeSection, 3 is QrHeading.
 */
public final class ViewModelComposableRestart implements Function2 {
    public final GarvoToViewModel viewModel;
    public final int changed;
    /**
     * Only 0, 1 and 2 have their own branch. Every other value falls to default, so QrHeading runs
     * for 3 and equally for a kind like 7.
     */
    public final int kind;

    public ViewModelComposableRestart(GarvoToViewModel viewModel, int changed, int kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // Computed before the switch, so every branch receives the same flags. For example,
        // changed 8 becomes 9 before u_2.E, and changedArg is ignored.
        int flags = u_2.E(this.changed | 1);
        switch (this.kind) {
            case 0:
                d_2.CompletionCode(this.viewModel, composer, flags);
                break;
            case 1:
                d_2.QrCodeCard(this.viewModel, composer, flags);
                break;
            case 2:
                d_2.QrCodeSection(this.viewModel, composer, flags);
                break;
            default:
                d_2.QrHeading(this.viewModel, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
