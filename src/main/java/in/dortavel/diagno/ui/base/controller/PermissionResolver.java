/*
 * Routes a runtime-permission request to a fragment that can ask the user and report the grant
 * through onPermissionGranted. Visible fragments are tried by tag in a fixed order: diagno, then
 * manual, then the permission fragment. If none of them is visible, the first entry of the
 * manager's fragment list is used. Only a BaseFragment or a BaseDialogFragment can handle the
 * request. Any other fragment, or no fragment at all, drops the request without invoking the
 * callback.
 */
package in.dortavel.diagno.ui.base.controller;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.fragments.BaseDialogFragment;
import in.dortavel.diagno.ui.base.fragments.BaseFragment;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PermissionResolver {
    @NotNull
    public static final PermissionResolver INSTANCE = new PermissionResolver();

    private PermissionResolver() {
    }

    public final void askForPermission(@NotNull FragmentActivity activity, @NotNull String[] permissions, @NotNull Function1 onPermissionGranted) {
        Fragment fragment;

        fragment = activity.getSupportFragmentManager().findFragmentByTag(FragTag.DIAGNO_FRAGMENT_TAG);
        if (fragment == null || !fragment.isVisible()) {
            fragment = activity.getSupportFragmentManager().findFragmentByTag(FragTag.MANUAL_FRAGMENT_TAG);
        }
        if (fragment == null || !fragment.isVisible()) {
            fragment = activity.getSupportFragmentManager().findFragmentByTag(FragTag.PERMISSION_FRAGMENT_TAG);
        }
        // Unlike IntentResolver, the fallback takes index 0 without checking visibility or type.
        // The size check avoids an IndexOutOfBoundsException on an empty manager.
        if ((fragment == null || !fragment.isVisible()) && activity.getSupportFragmentManager().getFragments().size() > 0) {
            fragment = activity.getSupportFragmentManager().getFragments().get(0);
        }

        // BaseDialogFragment is accepted as well as BaseFragment, so a dialog found by tag or by
        // the fallback can also ask for permissions.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).askForPermission(permissions, onPermissionGranted);
        } else if (fragment instanceof BaseDialogFragment) {
            ((BaseDialogFragment) fragment).askForPermission(permissions, onPermissionGranted);
        }
    }
}
