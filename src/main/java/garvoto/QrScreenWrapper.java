/*
 * Defers one of four composables that take the viewModel, passing it with flags derived from
 * $changed.
 */
package garvoto;

import kotlin.Unit;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.d_2;

/**
 * switchIndex 0 calls CompletionCode, 1 calls QrCodeCard, 2 calls QrCodeSection, and any other
 * value calls QrHeading. The changed argument to invoke is read and dropped.
 */
public final class QrScreenWrapper implements Function2 {
    public final int $changed;
    public final GarvoToViewModel viewModel;
    public final int switchIndex;

    public QrScreenWrapper(GarvoToViewModel garvoToViewModel, int changed, int index) {
        this.switchIndex = index;
        this.viewModel = garvoToViewModel;
        this.$changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex;
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        switch (this.switchIndex) {
            case 0:
                // Each branch passes u_2.E($changed | 1), so bit 1 is always set in what E
                // receives.
                switchIndex = u_2.E(this.$changed | 1);
                d_2.CompletionCode(this.viewModel, composer, switchIndex);
                break;
            case 1:
                switchIndex = u_2.E(this.$changed | 1);
                d_2.QrCodeCard(this.viewModel, composer, switchIndex);
                break;
            case 2:
                switchIndex = u_2.E(this.$changed | 1);
                d_2.QrCodeSection(this.viewModel, composer, switchIndex);
                break;
            default:
                switchIndex = u_2.E(this.$changed | 1);
                d_2.QrHeading(this.viewModel, composer, switchIndex);
                break;
        }
        return Unit.INSTANCE;
    }
}
