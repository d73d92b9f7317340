/*
 * Callback contract with two entry points, each taking a Context and a TestFlowState; only the
 * first also accepts an optional retryable-groups string.
 */
package in.dortavel.capture.listener;

import android.content.Context;

import androidx.annotation.Keep;

import in.dortavel.pdd.common.sealed.TestFlowState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface ModeSelectionListener {

    @Keep
    void getPddConfig(@NotNull Context context, @NotNull TestFlowState testFlowState, @Nullable String retryableGroups);

    @Keep
    void changeFlowGetConfig(@NotNull Context context, @NotNull TestFlowState testFlowState);
}
