/*
 * Supplies the Compose content for the QR verification fragment as a function of a Composer and an
 * int of flags. Any mode other than 0 hands a fresh mode-0 instance to d_2.AppTheme. Mode 0 builds
 * three QrFragmentCallback actions (modes 0, 1 and 2) and passes them in that order to
 * CecImeiDialogUi.QrVerificationContent. Each action is stored through the composer and rebuilt
 * only when i(fragment) returns true or H() returns the object held in j.a.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;

import app.cec.screens.CecImeiDialogUi;

import composables.ComposableLambdas;

import in.dortavel.cdp.ui.main.fragments.QrVerificationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QrVerificationContent implements Function2 {
    // Selects which content invoke() renders.
    public final int mode;
    public final QrVerificationFragment fragment;

    public QrVerificationContent(QrVerificationFragment qrVerificationFragment, int i) {
        this.mode = i;
        this.fragment = qrVerificationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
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
                composerImpl2.S(105580326);
                QrVerificationFragment qrVerificationFragment = this.fragment;
                // The same fragment reference, read once into a local, is passed to i in all three
                // blocks.
                boolean changed = composerImpl2.i(qrVerificationFragment);
                Object remembered = composerImpl2.H();
                V_2 empty = androidx.compose.runtime.j.a;
                if (changed || remembered == empty) {
                    remembered = new QrFragmentCallback(qrVerificationFragment, 0);
                    composerImpl2.d0(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composerImpl2.p(false);
                composerImpl2.S(105582498);
                boolean changed2 = composerImpl2.i(qrVerificationFragment);
                Object remembered2 = composerImpl2.H();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new QrFragmentCallback(qrVerificationFragment, 1);
                    composerImpl2.d0(remembered2);
                }
                Function0 function02 = (Function0) remembered2;
                composerImpl2.p(false);
                composerImpl2.S(105585634);
                boolean changed3 = composerImpl2.i(qrVerificationFragment);
                Object remembered3 = composerImpl2.H();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new QrFragmentCallback(qrVerificationFragment, 2);
                    composerImpl2.d0(remembered3);
                }
                Function0 function03 = (Function0) remembered3;
                composerImpl2.p(false);
                // The actions arrive in the order help screen, re-evaluate, device report. The
                // trailing null, 0 and 8 are passed as constants.
                CecImeiDialogUi.QrVerificationContent(function0, function02, function03, null, composerImpl2, 0, 8);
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
                // Wraps a new mode-0 instance under the constant 222616761 with flag value 6.
                com.bumptech.glide.d_2.AppTheme(ComposableLambdas.composableLambda(222616761, new QrVerificationContent(this.fragment, 0), composer2), composer2, 6);
                return Unit.INSTANCE;
        }
    }
}
