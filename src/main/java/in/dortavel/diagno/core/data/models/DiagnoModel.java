/*
 * Shared contract for diagnostic models: an optional Condition plus a non-null string id that
 * setId can replace after construction.
 */
package in.dortavel.diagno.core.data.models;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.eval.Condition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface DiagnoModel {
    @Nullable
    Condition getCondition();

    @NotNull
    String getId();

    void setId(@NotNull String str);
}
