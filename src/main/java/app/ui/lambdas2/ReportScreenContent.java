/*
 * Supplies the Compose content for the re-evaluate fragment's report screen. Mode 0 is the outer
 * layer and hands a nested mode-1 instance to d_2.AppTheme. Any other mode builds four
 * QrFragmentActions (modes 0 to 3), stored through the composer and keyed on the fragment, and
 * passes them after a leading null to d_2.QrResultScreen.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;

import app.tnc.ReEvaluateFragment;

import composables.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportScreenContent implements Function2 {
    // Selects which content invoke() renders.
    public final int mode;
    public final ReEvaluateFragment fragment;

    public ReportScreenContent(ReEvaluateFragment reEvaluateFragment, int i) {
        this.mode = i;
        this.fragment = reEvaluateFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other content classes in this package, mode 0 here is the wrapper, so a
        // caller that wants the inner screen directly must pass a non-zero mode.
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
                // Passes 1 to the nested instance. Passing 0 would make it wrap itself again
                // instead of reaching the screen.
                com.bumptech.glide.d_2.AppTheme(ComposableLambdas.composableLambda(-362233831, new ReportScreenContent(this.fragment, 1), composer), composer, 6);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.x()) {
                        composerImpl2.N();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                composerImpl3.S(919601977);
                ReEvaluateFragment reEvaluateFragment = this.fragment;
                boolean changed = composerImpl3.i(reEvaluateFragment);
                Object remembered = composerImpl3.H();
                V_2 empty = androidx.compose.runtime.j.a;
                // Each action is rebuilt only when i(fragment) returns true or H() returns the
                // object held in j.a; otherwise the stored one is reused.
                if (changed || remembered == empty) {
                    remembered = new QrFragmentActions(reEvaluateFragment, 0);
                    composerImpl3.d0(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composerImpl3.p(false);
                composerImpl3.S(919604013);
                boolean changed2 = composerImpl3.i(reEvaluateFragment);
                Object remembered2 = composerImpl3.H();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new QrFragmentActions(reEvaluateFragment, 1);
                    composerImpl3.d0(remembered2);
                }
                Function0 function02 = (Function0) remembered2;
                composerImpl3.p(false);
                composerImpl3.S(919606907);
                boolean changed3 = composerImpl3.i(reEvaluateFragment);
                Object remembered3 = composerImpl3.H();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new QrFragmentActions(reEvaluateFragment, 2);
                    composerImpl3.d0(remembered3);
                }
                Function0 function03 = (Function0) remembered3;
                composerImpl3.p(false);
                composerImpl3.S(919609113);
                boolean changed4 = composerImpl3.i(reEvaluateFragment);
                Object remembered4 = composerImpl3.H();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new QrFragmentActions(reEvaluateFragment, 3);
                    composerImpl3.d0(remembered4);
                }
                Function0 function04 = (Function0) remembered4;
                composerImpl3.p(false);
                // Arguments after the null are, in order: device report, re-evaluate, help screen,
                // delayed dispatch (modes 0 to 3).
                com.bumptech.glide.d_2.QrResultScreen(null, function0, function02, function03, function04, composerImpl3, 0);
                return Unit.INSTANCE;
        }
    }
}
