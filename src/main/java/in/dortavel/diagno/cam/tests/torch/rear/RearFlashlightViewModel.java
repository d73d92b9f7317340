/*
 * Rear-camera variant of the flashlight test view model: it passes CameraType.REAR, the
 * application and the saved state to FlashlightViewModel, and keeps its own reference to the saved
 * state.
 */
package in.dortavel.diagno.cam.tests.torch.rear;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;

import org.jetbrains.annotations.NotNull;

public final class RearFlashlightViewModel extends FlashlightViewModel {
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public RearFlashlightViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, CameraType.REAR, savedStateHandle);
        // These null checks run only after the superclass constructor has already received both
        // arguments.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
    }
}
