/*
 * Binds FCheckPhotoCameraViewModel to the rear camera by passing CameraType.REAR to the parent
 * constructor, and also keeps its own reference to the saved state handle it receives.
 */
package in.dortavel.diagno.cam.tests.fcheckphoto.rear;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;

import org.jetbrains.annotations.NotNull;

public final class FCheckRearCameraViewModel extends FCheckPhotoCameraViewModel {
    private final SavedStateHandle savedStateHandle;

    public FCheckRearCameraViewModel(@NotNull final Application application, @NotNull final SavedStateHandle savedStateHandle) {
        super(application, CameraType.REAR, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }
}
