/*
 * View model that passes the application and saved state to BaseGroupViewModel and also keeps its
 * own reference to the same SavedStateHandle.
 */
package in.dortavel.diagno.multimedia.groups;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;

import org.jetbrains.annotations.NotNull;

public final class MultimediaGroupViewModel extends BaseGroupViewModel {
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public MultimediaGroupViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }
}
