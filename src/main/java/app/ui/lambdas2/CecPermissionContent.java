/*
 * Supplies the Compose content for the permission fragment as a function of a Composer and an int
 * of flags. The wrapper mode builds a fresh mode-0 instance on every pass. Mode 0 fetches the
 * fragment's view model and builds three PermissionCallbacks actions (modes 0, 1 and 2). Each
 * action is stored through the composer and reused while the fragment key is unchanged.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;

import app.tnc.CecPermissionFragment;

import app.util2.AppHelpers;

import composables.ComposableLambdas;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the permission screen. Mode 0 renders AppHelpers.CecPermissionScreen. Any other
 * mode wraps a mode-0 instance with composableLambda and passes it to d_2.d.
 */
public final class CecPermissionContent implements Function2 {
    // Selects which content invoke() renders.
    public final int mode;
    /**
     * Every callback and nested content built here closes over this fragment, which is also the
     * object passed to i before a stored callback is reused.
     */
    public final CecPermissionFragment fragment;

    public CecPermissionContent(CecPermissionFragment cecPermissionFragment, int i) {
        this.mode = i;
        this.fragment = cecPermissionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any value other than 0 falls to default, so every non-zero mode renders the wrapper.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The body returns Unit early only when the low two bits of the flags equal 2 and
                // x() returns true; in that case N() is called and nothing else runs.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return Unit.INSTANCE;
                    }
                }
                // The view model is fetched on every pass through this body.
                CecPermissionViewModel cecPermissionViewModel = (CecPermissionViewModel) this.fragment.viewModel.getValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // The same S, i, H, d0 and p(false) sequence repeats for each of the three
                // callbacks, each with its own constant passed to S.
                composerImpl2.S(767771247);
                Object obj3 = this.fragment;
                boolean changed = composerImpl2.i(obj3);
                Object remembered = composerImpl2.H();
                V_2 empty = androidx.compose.runtime.j.a;
                // A new PermissionCallbacks is built and passed to d0 only when i(fragment)
                // returns true or H() returns the object held in j.a. Otherwise the object from
                // H() is reused, so the action stays the same object across passes.
                if (changed || remembered == empty) {
                    remembered = new PermissionCallbacks((CecPermissionFragment) obj3, 0);
                    composerImpl2.d0(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composerImpl2.p(false);
                composerImpl2.S(767773638);
                Object obj4 = this.fragment;
                boolean changed2 = composerImpl2.i(obj4);
                Object remembered2 = composerImpl2.H();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new PermissionCallbacks((CecPermissionFragment) obj4, 1);
                    composerImpl2.d0(remembered2);
                }
                Function0 function02 = (Function0) remembered2;
                composerImpl2.p(false);
                composerImpl2.S(767778652);
                Object obj5 = this.fragment;
                boolean changed3 = composerImpl2.i(obj5);
                Object remembered3 = composerImpl2.H();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new PermissionCallbacks((CecPermissionFragment) obj5, 2);
                    composerImpl2.d0(remembered3);
                }
                Function0 function03 = (Function0) remembered3;
                composerImpl2.p(false);
                // In the order CecPermissionScreen reads them: open app settings, the terms link
                // (reset to the permission state), then all granted (accept).
                AppHelpers.CecPermissionScreen(cecPermissionViewModel, function0, function03, function02, composerImpl2, 0);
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
                // Passes the constant 2049160216 and flag value 6 unchanged, with a new mode-0
                // instance of this class as the inner content.
                com.bumptech.glide.d_2.AppTheme(ComposableLambdas.composableLambda(2049160216, new CecPermissionContent(this.fragment, 0), composer2), composer2, 6);
                return Unit.INSTANCE;
        }
    }
}
