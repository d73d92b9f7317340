/*
 * View model for the front photo test: it runs PhotoCameraViewModel with CameraType.FRONT and adds
 * two pieces of state, the phone position and a started flag, which callers read and write through
 * plain accessors. onStart wraps the caller's change callback with onEvent and ActionRunner(8,
 * this) before passing it to the base class.
 */
package in.dortavel.diagno.cam.tests.photo.front;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import actions.ActionRunner;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.photo.PhotoCameraViewModel;
import in.dortavel.diagno.core.data.enumdata.PhonePosition;
import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FrontCameraViewModel extends PhotoCameraViewModel {
    private final SavedStateHandle savedStateHandle;
    /**
     * Starts as PhonePosition.NONE and changes only through setCurrentPhonePosition; nothing in
     * this class acts on it.
     */
    @NotNull
    private PhonePosition currentPhonePosition = PhonePosition.NONE;
    /**
     * False until a caller sets it; resetStartedBody and setStarted(false) clear it again.
     */
    private boolean isStarted = false;

    public FrontCameraViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, CameraType.FRONT, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    // Start event handler: clears the started flag
    private static final Unit resetStartedBody(FrontCameraViewModel model) {
        model.isStarted = false;
        return Unit.INSTANCE;
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onStart(state, onEvent(onChange, (kotlin.jvm.functions.Function0) new ActionRunner(8, this)));
    }

    @NotNull
    public final PhonePosition getCurrentPhonePosition() {
        return this.currentPhonePosition;
    }

    public final void setCurrentPhonePosition(@NotNull PhonePosition phonePosition) {
        this.currentPhonePosition = phonePosition;
    }

    public final boolean isStarted() {
        return isStarted;
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }


}
