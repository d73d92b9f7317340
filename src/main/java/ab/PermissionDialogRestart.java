package ab;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.permission.PermissionViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the permission dialog composable (d_2.PermissionDialog): composes it again with the resolved view
 * model and the same arguments, starting from the caller's changed flags with bit 0 forced.
 */
public final class PermissionDialogRestart implements Function2 {
    public final PermissionViewModel viewModel;
    public final DiagnoViewModel diagnoViewModel;
    public final ResultViewModel resultViewModel;
    public final Function1 onDismiss;
    public final int changed;

    public PermissionDialogRestart(PermissionViewModel viewModel, DiagnoViewModel diagnoViewModel, ResultViewModel resultViewModel,
            Function1 onDismiss, int changed) {
        this.viewModel = viewModel;
        this.diagnoViewModel = diagnoViewModel;
        this.resultViewModel = resultViewModel;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        com.bumptech.glide.d_2.PermissionDialog(viewModel, diagnoViewModel, resultViewModel, onDismiss, (k_2) composer, u_2.E(changed | 1));
        return Unit.INSTANCE;
    }
}
