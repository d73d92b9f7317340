/*
 * Binds FCheckPhotoCameraViewModel to the front camera by passing CameraType.FRONT to the parent
 * constructor; everything else is inherited unchanged.
 */
package in.dortavel.diagno.cam.tests.fcheckphoto.front;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;

import org.jetbrains.annotations.NotNull;

public final class FCheckFrontCameraViewModel extends FCheckPhotoCameraViewModel {
    public FCheckFrontCameraViewModel(@NotNull final Application application, @NotNull final SavedStateHandle savedStateHandle) {
        super(application, CameraType.FRONT, savedStateHandle);
    }
}
