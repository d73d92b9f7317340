/*
 * View model for the capture end step that keeps all of CaptureViewModel's behavior and keeps its
 * own reference to the saved state handle.
 */
package in.dortavel.diagno.capture.tests;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import org.jetbrains.annotations.NotNull;

public final class CaptureEndViewModel extends CaptureViewModel {
    @NotNull
    private final SavedStateHandle savedStateHandle;
    
    public CaptureEndViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }
}
