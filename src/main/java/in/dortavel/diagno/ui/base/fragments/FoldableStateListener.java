/*
 * Callbacks from FoldableManager when the fold posture changes; each one receives the manager's
 * view model.
 */
package in.dortavel.diagno.ui.base.fragments;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import org.jetbrains.annotations.NotNull;

@Keep
public interface FoldableStateListener {
    void onFoldableClosed(@NotNull BaseTestViewModel baseTestViewModel);

    void onFoldableOpen(@NotNull BaseTestViewModel baseTestViewModel);
}
