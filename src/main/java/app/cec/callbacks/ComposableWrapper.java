/*
 * Adapts several composable calls to the (Composer, Integer) Function2 shape: `variant` picks
 * which composable runs, `target` holds its single argument, and `changedFlags` holds the bits
 * recorded when the call was first made. `invoke` casts `target` to the type that branch needs and
 * calls the composable again with the Composer it receives. Variants 0 through 5 each expect a
 * fixed target type; any other value treats `target` as a BaseComposeActivity and draws its
 * ScreenContent. A mismatch between variant and target type only shows up as a ClassCastException
 * when `invoke` runs.
 */
package app.cec.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cec.screens.CecImeiDialogUi;
import app.diagnostics.base.BaseComposeActivity;
import app.hardware.util.HardwareUtils;


import composable.ComposableContent;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;
import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.diagno.core.types.PermissionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.ActionHandler;

public final class ComposableWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 5 pick a specific composable, and every other value,
     * negative ones included, falls to the activity branch.
     */
    public final int variant;
    /**
     * Single argument for the chosen composable, such as a PermissionItem for variant 1 or a
     * String for variant 4; its runtime type must match the variant or the cast in invoke throws.
     */
    public final Object target;
    /**
     * Changed bits captured from the original call; invoke ORs in the value 1 and passes the
     * result through updateChangedFlags before each call.
     */
    public final int changedFlags;

    public ComposableWrapper(int changedFlags, Object target, int variant) {
        this.variant = variant;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // In every branch the second argument is unboxed only as a type check; it throws if it is
        // null or not an Integer, and its value never reaches the callee.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Every branch sets bit 1 of the captured flags, so the re-invoked composable runs
                // instead of skipping. The incoming changed value is ignored.
                // Nothing builds variant 0: the IMEI screen of a view model alone is the dialog
                // content with no host callbacks and the default (activity's) SDK view model.
                CecImeiDialogUi.CecImeiDialogContent(null, () -> Unit.INSTANCE, (CecImeiViewModel) this.target,
                        () -> Unit.INSTANCE, result -> Unit.INSTANCE, null, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 32);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                com.bumptech.glide.d_2.PermissionRow((PermissionItem) this.target, composer2,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                com.bumptech.glide.e_2.ScannerPreview((Function1) this.target, composer3,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HardwareUtils.drawHardwareItemRow((HardwareItem) this.target, composer4,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CecImeiDialogUi.showPickError((String) this.target, composer5,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // This branch checks the Integer with getClass rather than intValue; both throw on
                // null, and neither value is used.
                ActionHandler.WrapContent((ComposableContent) this.target, composer6,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                // Default branch: target must be the activity itself, whose ScreenContent receives
                // the same adjusted flags as the other branches.
                BaseComposeActivity baseComposeActivity = (BaseComposeActivity) this.target;
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                baseComposeActivity.ScreenContent(composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        // Every branch ends here with Unit, since Function2 must return a value; the drawing
        // itself happens through the Composer.
        return Unit.INSTANCE;
    }
}
