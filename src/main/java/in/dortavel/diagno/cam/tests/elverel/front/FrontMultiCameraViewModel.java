/*
 * A view model for the front secondary camera test; it passes MultiCameraType.FRONT_SECONDARY and
 * the saved state to the shared multi-camera base.
 */
package in.dortavel.diagno.cam.tests.elverel.front;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.MultiCameraType;
import in.dortavel.diagno.cam.tests.elverel.MultiCameraViewModel;

import org.jetbrains.annotations.NotNull;

public final class FrontMultiCameraViewModel extends MultiCameraViewModel {

    @NotNull
    private final SavedStateHandle savedStateHandle;

    public FrontMultiCameraViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        // The type constant fixes which camera this screen tests; the base class gets the same
        // state handle that is kept here.
        super(application, MultiCameraType.FRONT_SECONDARY, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }
}
