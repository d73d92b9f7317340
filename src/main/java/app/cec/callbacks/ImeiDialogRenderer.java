/*
 * Calls ImeiBottomSheet again with the captured context, view model, three flags and dismiss
 * callback, in the (Composer, Integer) shape used for composable callbacks. Both variants make the
 * same call with the same arguments in the same order; only their local copies differ.
 */
package app.cec.callbacks;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cec.screens.CecImeiDialogUi;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImeiDialogRenderer implements Function2 {
    public final int variant;
    public final Context context;
    public final CecImeiViewModel viewModel;
    /**
     * flagA, flagB and flagC fill ImeiBottomSheet's third, fourth and fifth arguments in that
     * order, so swapping them changes which parameter each value reaches.
     */
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Function0 onDismiss;
    /**
     * Captured changed bits; each invoke sends them with the value 1 ORed in through
     * updateChangedFlags, never the Integer it receives.
     */
    public final int changedFlags;

    public ImeiDialogRenderer(Context context, CecImeiViewModel viewModel, boolean flagA, boolean flagB,
            boolean flagC, Function0 onDismiss, int changedFlags, int variant) {
        this.variant = variant;
        this.context = context;
        this.viewModel = viewModel;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 takes the default branch, which behaves the same.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                final Context context = this.context;
                final CecImeiViewModel cecImeiViewModel = this.viewModel;
                final boolean first = this.flagA;
                final boolean second = this.flagB;
                final boolean third = this.flagC;
                final Function0 dismiss = this.onDismiss;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CecImeiDialogUi.ImeiBottomSheet(context, cecImeiViewModel, first, second, third, dismiss, composer, flags);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Context context2 = this.context;
                CecImeiViewModel cecImeiViewModel2 = this.viewModel;
                boolean first2 = this.flagA;
                boolean second2 = this.flagB;
                boolean third2 = this.flagC;
                Function0 dismiss2 = this.onDismiss;
                CecImeiDialogUi.ImeiBottomSheet(context2, cecImeiViewModel2, first2, second2, third2, dismiss2, composer2,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
