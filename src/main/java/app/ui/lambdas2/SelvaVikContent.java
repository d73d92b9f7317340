/*
 * Each layer builds its inner layer as a new instance of this class with the same fragment. That
 * one reference therefore reaches the screen, where it both keys the stored action and supplies
 * the view model. All three layers take a Composer and an int of flags, and each may return early
 * without running its body.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;

import app.tnc.SelvaVikQuesDialogFragment;

import actions.ActionRunner;

import composables.ComposableLambdas;

import logging.AppLog;

import handlers.ActionHandler;

import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Three-level composable body for the copy screen question dialog. Any mode other than 0 and 1
 * wraps mode 1 for d_2.d, mode 1 wraps mode 0 in ActionHandler.ThemedContent, and mode 0 renders
 * AppLog.SelvaVikQuesScreen.
 */
public final class SelvaVikContent implements Function2 {
    // Selects which content invoke() renders.
    public final int mode;
    /**
     * Shared by every layer. The innermost layer uses it as the key for reusing the action and as
     * the source of the view model.
     */
    public final SelvaVikQuesDialogFragment fragment;

    public SelvaVikContent(SelvaVikQuesDialogFragment selvaVikQuesDialogFragment, int i) {
        this.mode = i;
        this.fragment = selvaVikQuesDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values other than 0 and 1 all reach the outer layer.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The body returns Unit early only when the low two bits of the flags equal 2 and
                // x() returns true.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.S(-422238045);
                Object obj3 = this.fragment;
                boolean changed = composerImpl2.i(obj3);
                Object remembered = composerImpl2.H();
                V_2 empty = androidx.compose.runtime.j.a;
                // A new ActionRunner with code 23, bound to the fragment, is created and passed to
                // d0 when i(fragment) returns true or H() returns the object held in j.a.
                // Otherwise the stored one is reused.
                if (changed || remembered == empty) {
                    remembered = new ActionRunner(23, (SelvaVikQuesDialogFragment) obj3);
                    composerImpl2.d0(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composerImpl2.p(false);
                // The view model is fetched on every pass of this layer. The null and 0 are passed
                // as constants.
                AppLog.SelvaVikQuesScreen(function0, (SelvaVikQuesViewModel) this.fragment.viewModel.getValue(), null, composerImpl2, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.x()) {
                        composerImpl3.N();
                        return Unit.INSTANCE;
                    }
                }
                // Passes the constant -1136090015 and flag value 6, with a new mode-0 instance as
                // the content.
                ActionHandler.ThemedContent(ComposableLambdas.composableLambda(-1136090015, new SelvaVikContent(this.fragment, 0), composer2), composer2, 6);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                    if (composerImpl4.x()) {
                        composerImpl4.N();
                        return Unit.INSTANCE;
                    }
                }
                // Passes mode 1, not 0, so the themed layer sits between this outer wrapper and
                // the screen.
                com.bumptech.glide.d_2.AppTheme(ComposableLambdas.composableLambda(-1096752180, new SelvaVikContent(this.fragment, 1), composer3), composer3, 6);
                return Unit.INSTANCE;
        }
    }
}
