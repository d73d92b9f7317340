/*
 * Wraps one of two composables as a two-argument function so it can be called later with only a
 * composer. The captured $changed is adjusted on each call, and the incoming changed value is read
 * but not used.
 */
package garvoto;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.d_2;

/**
 * switchIndex 0 calls d_2.ResetButton and any other value calls d_2.DeviceReportLink. Both receive the same viewModel,
 * context and onClick in that order.
 */
public final class QrContextWrapper implements Function2 {
    public final Context $context;
    /**
     * This is never modified; each invoke ORs 1 into a copy before passing it on.
     */
    public final int $changed;
    public final Function0 $onClick;
    public final GarvoToViewModel viewModel;
    public final int switchIndex;

    public QrContextWrapper(GarvoToViewModel garvoToViewModel, Context context, Function0 onClick, int changed, int index) {
        this.switchIndex = index;
        this.viewModel = garvoToViewModel;
        this.$context = context;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    /**
     * The local switchIndex holds u_2.E($changed | 1), not the branch index. For $changed 4, the
     * value given to E is 5.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex;
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        switch (this.switchIndex) {
            case 0:
                switchIndex = u_2.E(this.$changed | 1);
                d_2.ResetButton(this.viewModel, this.$context, this.$onClick, composer, switchIndex);
                break;
            default:
                switchIndex = u_2.E(this.$changed | 1);
                d_2.DeviceReportLink(this.viewModel, this.$context, this.$onClick, composer, switchIndex);
                break;
        }
        return Unit.INSTANCE;
    }
}
