/*
 * View model for the rear-camera video test; it adds no members and only passes CameraType.REAR to
 * VideoCameraViewModel, together with the application and saved-state handle.
 */
package in.dortavel.diagno.cam.tests.video.rear;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.video.VideoCameraViewModel;

import org.jetbrains.annotations.NotNull;

public final class RearVideoViewModel extends VideoCameraViewModel {
    public RearVideoViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, CameraType.REAR, savedStateHandle);
    }
}
