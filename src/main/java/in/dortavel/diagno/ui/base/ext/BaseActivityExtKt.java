/*
 * Works out the result of a back press by asking the activity's visible base fragments whether
 * they can proceed.
 */
package in.dortavel.diagno.ui.base.ext;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.fragments.BaseFragment;

import org.jetbrains.annotations.NotNull;

public final class BaseActivityExtKt {
    @Keep
    public static final boolean handleOnBackPressed(@NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        boolean handled = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            BaseFragment baseFragment = fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
            // Each visible BaseFragment overwrites the earlier answer, so the last one in the
            // manager's list decides; hidden or foreign fragments keep the prior value, and false
            // is returned when none is visible.
            handled = baseFragment != null && baseFragment.isVisible() ? baseFragment.canProceed() : handled;
        }
        return handled;
    }
}
