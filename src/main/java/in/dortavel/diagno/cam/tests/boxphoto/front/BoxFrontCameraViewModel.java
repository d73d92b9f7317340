/*
 * Adapts BoxPhotoCameraViewModel to the front camera: the constructor fixes CameraType.FRONT, and
 * stopping first zeroes the current test model's retry count, then hands the rest of the stop
 * handling to the parent.
 */
package in.dortavel.diagno.cam.tests.boxphoto.front;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoxFrontCameraViewModel extends BoxPhotoCameraViewModel {
    private final SavedStateHandle savedStateHandle;

    public BoxFrontCameraViewModel(@NotNull final Application application, @NotNull final SavedStateHandle savedStateHandle) {
        super(application, CameraType.FRONT, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean hasBrokenPart, @NotNull final Function1 onChange) {
        // The data model may hold no TestModel yet; in that case the reset is skipped and only the
        // parent's stop runs.
        TestModel testModel = ((TestModel) this.getDataModel().getValue());
        if (testModel != null) {
            testModel.setRetryCount(0);
        }

        // Runs after the reset, so the parent's stop logic already sees a retry count of 0.
        super.onStop(state, hasBrokenPart, onChange);
    }
}
