/*
 * Front-camera variant of the flashlight test view model: it passes CameraType.FRONT, the
 * application and the saved state to FlashlightViewModel, and keeps its own reference to the saved
 * state.
 */
package in.dortavel.diagno.cam.tests.torch.front;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;

import org.jetbrains.annotations.NotNull;

public final class FrontFlashlightViewModel extends FlashlightViewModel {
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public FrontFlashlightViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, CameraType.FRONT, savedStateHandle);
        // These null checks run only after the superclass constructor has already received both
        // arguments.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
    }
}
