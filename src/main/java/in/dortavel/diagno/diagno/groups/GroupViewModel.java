/*
 * View model for the group screen that adds nothing to its base beyond keeping its own reference
 * to the saved-state handle it also passes up.
 */
package in.dortavel.diagno.diagno.groups;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;

import org.jetbrains.annotations.NotNull;

public final class GroupViewModel extends BaseGroupViewModel {

    public static final int $stable = 8;
    @NotNull
    private final SavedStateHandle savedStateHandle;

    /**
     * A null argument fails with its parameter name. The handle is also kept here.
     */
    public GroupViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        // The super call runs before the null checks, so the base constructor receives the
        // arguments before they are checked.
        super(application, savedStateHandle);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
    }
}
