/*
 * A view model for the rear wide camera test; it passes MultiCameraType.REAR_WIDE and the saved
 * state to the shared multi-camera base.
 */
package in.dortavel.diagno.cam.tests.elverel.rear;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.MultiCameraType;
import in.dortavel.diagno.cam.tests.elverel.MultiCameraViewModel;

import org.jetbrains.annotations.NotNull;

public final class RearMultiCameraWideViewModel extends MultiCameraViewModel {

    @NotNull
    private final SavedStateHandle savedStateHandle;

    public RearMultiCameraWideViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        // The type constant fixes which camera this screen tests; the base class gets the same
        // state handle that is kept here.
        super(application, MultiCameraType.REAR_WIDE, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }
}
