/*
 * Builds the IMEI dialog's composable content for a CecImeiDialogFragment in three nested levels
 * selected by variant. The default variant wraps a remembered lambda of variant 1 in
 * ViewUtils.WrapContent. Variant 1 wraps a remembered lambda of variant 0 in
 * ActionHandler.WrapContent. Variant 0 reads the fragment's state and draws CecImeiDialogContent
 * with callbacks bound to the fragment. Each level skips its body when Compose reports nothing
 * changed and the composer is skipping.
 */
package app.cec.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EmptyMarker;

import app.cec.screens.CecImeiDialogUi;
import app.diagno.bridge.ResultDispatchLambda;

import com.bumptech.glide.ViewUtils;

import composable.ComposableLambdas;

import dialog.DialogCallback;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiDialogFragment;
import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.ActionHandler;

public final class ImeiDialogLambda implements Function2 {
    public final int variant;
    /**
     * Shared by all three levels: inner lambdas are created with this same fragment, and the
     * remembered callbacks are rebuilt whenever it is a different instance.
     */
    public final CecImeiDialogFragment fragment;

    public ImeiDialogLambda(CecImeiDialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl skippingComposer;
                    // When the low two bits of the changed value are exactly 2 and the composer
                    // reports skipping, the group is skipped and the earlier output stays on
                    // screen.
                    if ((((Number) changedArg).intValue() & 3) == 2
                            && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        CecImeiDialogFragment fragment = this.fragment;
                        // The fragment's qcMode value is what the dialog receives as its first,
                        // Boolean argument.
                        boolean keyboardVisible = fragment.qcMode;
                        // The view model is fetched from the fragment's viewModel holder on every
                        // composition that is not skipped.
                        CecImeiViewModel viewModel = (CecImeiViewModel) fragment.viewModel.getValue();
                        Boolean isKeyboardVisible = keyboardVisible;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Each callback sits in its own replace group with a fixed key, so its
                        // remembered slot stays separate from the other two.
                        composerImpl.startReplaceGroup(-1104718780);
                        boolean dismissChanged = composerImpl.changedInstance(fragment);
                        Object dismissValue = composerImpl.rememberedValue();
                        EmptyMarker empty = ComposerCompanion.Empty;
                        // The callback is rebuilt when the fragment instance differs from the last
                        // composition or no value is stored yet (the Empty marker); otherwise the
                        // stored one is reused, so the dialog receives the same callback object
                        // across recompositions.
                        if (dismissChanged || dismissValue == empty) {
                            dismissValue = new DialogCallback(fragment, 1);
                            composerImpl.updateRememberedValue(dismissValue);
                        }
                        Function0 onDismiss = (Function0) dismissValue;
                        // end(false) closes the group opened by startReplaceGroup; each group must
                        // be closed before the next one opens.
                        composerImpl.end(false);
                        composerImpl.startReplaceGroup(-1104716595);
                        boolean confirmChanged = composerImpl.changedInstance(fragment);
                        Object confirmValue = composerImpl.rememberedValue();
                        if (confirmChanged || confirmValue == empty) {
                            // Same fragment-keyed caching as above, here holding a DialogCallback
                            // of variant 2 for confirm.
                            confirmValue = new DialogCallback(fragment, 2);
                            composerImpl.updateRememberedValue(confirmValue);
                        }
                        Function0 onConfirm = (Function0) confirmValue;
                        composerImpl.end(false);
                        composerImpl.startReplaceGroup(-1104713888);
                        boolean valueChangeChanged = composerImpl.changedInstance(fragment);
                        Object valueChangeValue = composerImpl.rememberedValue();
                        if (valueChangeChanged || valueChangeValue == empty) {
                            // The value-change callback is a ResultDispatchLambda bound to the
                            // fragment, cached the same way.
                            valueChangeValue = new ResultDispatchLambda(2, fragment);
                            composerImpl.updateRememberedValue(valueChangeValue);
                        }
                        Function1 onValueChange = (Function1) valueChangeValue;
                        composerImpl.end(false);
                        // The null sdk view model is left to its default (default mask bit 5).
                        // Changed flags 0 tells the callee that no parameter is known to be
                        // unchanged.
                        CecImeiDialogUi.CecImeiDialogContent(isKeyboardVisible, onDismiss, viewModel, onConfirm,
                                onValueChange, null, composerImpl, 0, 32);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl skippingComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2
                            && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        // rememberLambda keeps the inner lambda stable for this composer under its
                        // key; 6 is the changed value passed to WrapContent.
                        ActionHandler.WrapContent(ComposableLambdas.rememberLambda(-1278254475,
                                new ImeiDialogLambda(this.fragment, 0), composer), composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl skippingComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2
                            && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        // Outermost level, built the same way: a remembered variant 1 lambda
                        // wrapped in ViewUtils.WrapContent.
                        ViewUtils.WrapContent(ComposableLambdas.rememberLambda(-2129300704,
                                new ImeiDialogLambda(this.fragment, 1), composer), composer, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
