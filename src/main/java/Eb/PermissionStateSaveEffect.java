package Eb;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import in.dortavel.diagno.diagno.permission.PermissionViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import kotlin.jvm.functions.Function1;

/**
 * The permission dialog's disposable effect (kind 10): when the dialog leaves the composition, the
 * SDK state is saved into the permission view model's saved state, from where the start effect
 * restores it after the process is recreated. The window is kept for the call site; nothing is
 * done to it.
 */
public final class PermissionStateSaveEffect implements Function1 {
    public final Window window;
    public final PermissionViewModel viewModel;
    public final int kind;
    public final DiagnoViewModel diagnoViewModel;

    public PermissionStateSaveEffect(Window window, PermissionViewModel viewModel, int kind, DiagnoViewModel diagnoViewModel) {
        this.window = window;
        this.viewModel = viewModel;
        this.kind = kind;
        this.diagnoViewModel = diagnoViewModel;
    }

    @Override
    public final Object invoke(Object scope) {
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                viewModel.saveState(diagnoViewModel);
            }
        };
    }
}
