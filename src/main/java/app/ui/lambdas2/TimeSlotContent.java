/*
 * Supplies the Compose content for a dismissible dialog fragment that shows time slots. The outer
 * mode passes a fresh inner instance on every pass. Mode 0 reads startTime and slotIndexes from
 * the fragment and stores two DismissFragmentCallback actions through the composer, keyed on the
 * fragment. It then hands the two values and the two actions to the screen.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;

import app.tnc.DismissibleDialogFragment;

import composables.ComposableLambdas;

import emitters.ScreenHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the time slot dialog. Mode 0 renders ScreenHelpers.DialogScreen. Any
 * other mode wraps a mode-0 instance with composableLambda and passes it to d_2.d.
 */
public final class TimeSlotContent implements Function2 {
    // Selects which content invoke() renders.
    public final int mode;
    /**
     * Source of the slot data and the key used before reusing the stored actions.
     */
    public final DismissibleDialogFragment dialog;

    public TimeSlotContent(DismissibleDialogFragment dismissibleDialogFragment, int i) {
        this.mode = i;
        this.dialog = dismissibleDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return Unit.INSTANCE;
                    }
                }
                // Both values are read from the fragment's fields on every pass, so changed values
                // reach the screen on the next pass. The array reference is passed directly.
                long startTime = this.dialog.startTime;
                int[] slotIndexes = this.dialog.slotIndexes;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.S(1572844967);
                Object obj3 = this.dialog;
                boolean changed = composerImpl2.i(obj3);
                Object remembered = composerImpl2.H();
                V_2 empty = androidx.compose.runtime.j.a;
                // The first action, built with mode 0, dismisses the dialog. It is recreated only
                // when i(dialog) returns true or H() returns the object held in j.a.
                if (changed || remembered == empty) {
                    remembered = new DismissFragmentCallback((DismissibleDialogFragment) obj3, 0);
                    composerImpl2.d0(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composerImpl2.p(false);
                composerImpl2.S(1572847405);
                Object obj4 = this.dialog;
                boolean changed2 = composerImpl2.i(obj4);
                Object remembered2 = composerImpl2.H();
                if (changed2 || remembered2 == empty) {
                    // The second action handed to the screen is built with mode 1.
                    remembered2 = new DismissFragmentCallback((DismissibleDialogFragment) obj4, 1);
                    composerImpl2.d0(remembered2);
                }
                Function0 function02 = (Function0) remembered2;
                composerImpl2.p(false);
                ScreenHelpers.DialogScreen(startTime, slotIndexes, function0, function02, composerImpl2, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.x()) {
                        composerImpl3.N();
                        return Unit.INSTANCE;
                    }
                }
                // Passes the constant -75093584 and flag value 6 unchanged, with a new mode-0
                // instance as the content.
                com.bumptech.glide.d_2.AppTheme(ComposableLambdas.composableLambda(-75093584, new TimeSlotContent(this.dialog, 0), composer2), composer2, 6);
                return Unit.INSTANCE;
        }
    }
}
