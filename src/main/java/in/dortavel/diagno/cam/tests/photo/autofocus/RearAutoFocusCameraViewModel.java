/*
 * View model for the rear autofocus photo test: it adds no behaviour of its own and only hands
 * CameraType.REAR_AF and the saved state to PhotoCameraViewModel, which does the work.
 */
package in.dortavel.diagno.cam.tests.photo.autofocus;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.photo.PhotoCameraViewModel;

import org.jetbrains.annotations.NotNull;

public final class RearAutoFocusCameraViewModel extends PhotoCameraViewModel {
    private final SavedStateHandle savedStateHandle;
    public RearAutoFocusCameraViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, CameraType.REAR_AF, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }
}
