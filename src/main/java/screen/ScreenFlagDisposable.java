package screen;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

import in.dortavel.diagno.diagno.permission.PermissionViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

/**
 * Undoes the permission screen's effect (ActionFunction kind 10): the screen may turn off again
 * (flag 128, keep screen on) and the permission state is saved with the diagnosis state, as the
 * hardware screen does when it leaves.
 */
public final class ScreenFlagDisposable implements DisposableEffectResult {
    public final Window window;
    public final PermissionViewModel permissionViewModel;
    public final int kind;
    public final DiagnoViewModel diagnoViewModel;

    public ScreenFlagDisposable(Window window, PermissionViewModel permissionViewModel, int kind, DiagnoViewModel diagnoViewModel) {
        this.window = window;
        this.permissionViewModel = permissionViewModel;
        this.kind = kind;
        this.diagnoViewModel = diagnoViewModel;
    }

    @Override
    public void dispose() {
        if (window != null) {
            window.clearFlags(128);
        }
        permissionViewModel.saveState(diagnoViewModel);
    }
}
