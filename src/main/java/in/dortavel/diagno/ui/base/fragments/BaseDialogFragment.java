package in.dortavel.diagno.ui.base.fragments;

import screens.Empty;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.f0_2;

import result.ResultLauncher;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogFragment extends DialogFragment {
    public Function1 permissionCallback;
    /**
     * Registered while the fragment is being constructed, because the Activity Result API accepts
     * registration only before the fragment is created.
     */
    public final ResultLauncher permissionLauncher = registerForActivityResult(new f0_2(2), new Empty(11, this));

    @Keep
    public final void askForPermission(@NotNull String[] permissions, @NotNull Function1 onPermissionGranted) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "onPermissionGranted");
        // Only one callback is kept, so a second request made before the result arrives replaces
        // the first.
        this.permissionCallback = onPermissionGranted;
        ResultLauncher launcher = this.permissionLauncher;
        launcher.launch(permissions);
    }
}
