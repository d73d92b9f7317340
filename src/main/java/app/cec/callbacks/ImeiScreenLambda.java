/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The constructor chosen fixes the variant. The first constructor sets 0 and stores a
 * view model and a second Function0 for CecImeiDialogUi.ImeiDialog. The second sets 1 and stores a
 * Function1 and a ComposeModifier for f_2.v. holder and holderC are untyped and cast back per
 * variant, so they only make sense with the variant their constructor set.
 */
package app.cec.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cec.screens.CecImeiDialogUi;

import com.bumptech.glide.MiscHelpers;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sync.singleflight.ComposeModifier;

public final class ImeiScreenLambda implements Function2 {
    public final int variant;
    public final Object holder;
    /**
     * Passed as the second argument in variant 0 and as the first in variant 1.
     */
    public final boolean flag;
    /**
     * Third argument to both composables.
     */
    public final Function0 onAction;
    public final Object holderC;
    public final int changedFlags;

    public ImeiScreenLambda(CecImeiViewModel cecImeiViewModel, boolean flag, Function0 onAction, Function0 function0,
            int changedFlags) {
        this.variant = 0;
        this.holder = cecImeiViewModel;
        this.flag = flag;
        this.onAction = onAction;
        this.holderC = function0;
        this.changedFlags = changedFlags;
    }

    public ImeiScreenLambda(boolean flag, Function1 function1, Function0 onAction, ComposeModifier composeModifier,
            int changedFlags) {
        this.variant = 1;
        this.flag = flag;
        this.holder = function1;
        this.onAction = onAction;
        this.holderC = composeModifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                CecImeiViewModel cecImeiViewModel = (CecImeiViewModel) this.holder;
                Function0 function0 = (Function0) this.holderC;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches set the value 1 in the captured flags through updateChangedFlags
                // and ignore the value of the Integer received.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CecImeiDialogUi.ImeiDialog(cecImeiViewModel, this.flag, this.onAction, function0, composer, flags);
                break;
            default:
                Function1 function1 = (Function1) this.holder;
                ComposeModifier composeModifier = (ComposeModifier) this.holderC;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                com.bumptech.glide.f_2.v(this.flag, function1, this.onAction, composeModifier, composer2, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
