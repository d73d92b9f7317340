package app.permission.dialog;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import app.diagno.bridge.ResultDispatchLambda;
import app.diagno.ui.DiagnoDialogFragment;

import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The composable content of a dialog fragment, told apart by kind. Kind 1: the permission dialog
 * of a DiagnoDialogFragment, over the fragment's view models; its answer goes through
 * ResultDispatchLambda kind 5 (the fragment's handler, then dismiss).
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object target;

    public ContentLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && ((n_2) composer).x()) {
            ((n_2) composer).N();
            return Unit.INSTANCE;
        }
        DiagnoDialogFragment fragment = (DiagnoDialogFragment) target;
        n_2 impl = (n_2) composer;
        impl.S(1541237820);
        boolean fragmentChanged = impl.i(fragment);
        Object onDismiss = impl.H();
        if (fragmentChanged || onDismiss == androidx.compose.runtime.j.a) {
            onDismiss = new ResultDispatchLambda(5, fragment);
            impl.d0(onDismiss);
        }
        impl.p(false);
        // The permission view model is left to its default: resolved from the fragment as owner.
        com.bumptech.glide.d_2.PermissionDialog(null, (DiagnoViewModel) fragment.diagnoViewModelLazy.getValue(),
                (ResultViewModel) fragment.resultViewModelLazy.getValue(), (kotlin.jvm.functions.Function1) onDismiss, composer, 0);
        return Unit.INSTANCE;
    }
}
