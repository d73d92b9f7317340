/*
 * View model for the rear photo test, passing CameraType.REAR and the saved state to
 * PhotoCameraViewModel; all behaviour comes from that base class, and the stored handle is not
 * read here.
 */
package in.dortavel.diagno.cam.tests.photo.rear;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.photo.PhotoCameraViewModel;

import org.jetbrains.annotations.NotNull;

public final class RearCameraViewModel extends PhotoCameraViewModel {
    private final SavedStateHandle savedStateHandle;

    public RearCameraViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, CameraType.REAR, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }
}
