/*
 * View model for the front-camera video test; it adds no members and only passes CameraType.FRONT
 * to VideoCameraViewModel, together with the application and saved-state handle.
 */
package in.dortavel.diagno.cam.tests.video.front;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.video.VideoCameraViewModel;

import org.jetbrains.annotations.NotNull;

public final class FrontVideoViewModel extends VideoCameraViewModel {
    public FrontVideoViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, CameraType.FRONT, savedStateHandle);
    }
}
