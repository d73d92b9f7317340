/*
 * A dialog-fragment base class that lets subclasses request several runtime permissions at once,
 * through a launcher registered while the fragment is constructed and a callback field shared with
 * the result handler.
 */
package in.dortavel.diagno.ui.base.fragments;

import app.cec.screens.Empty;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;
import androidx.fragment.app.DialogFragment;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogFragment extends DialogFragment {
    public Function1 permissionCallback;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * fragment is created, as registerForActivityResult requires; results go to the Empty instance
     * built with this fragment.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult((ActivityResultContract) new ActivityResultContracts.RequestMultiplePermissions(), new Empty(11, this));

    @Keep
    public final void askForPermission(@NotNull String[] permissions, @NotNull Function1 onPermissionGranted) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "onPermissionGranted");
        // Overwritten on every call, so if two requests overlap, only the latest caller's callback
        // is held when a result comes back.
        this.permissionCallback = onPermissionGranted;
        ActivityResultLauncher launcher = this.permissionLauncher;
        launcher.launch(permissions);
    }
}
