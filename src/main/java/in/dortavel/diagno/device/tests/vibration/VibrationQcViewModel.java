/*
 * Runs the same test as VibrationViewModel but reports under "vib_qc". The controller reads
 * getResultKey when it is first built, so its results use this key as well.
 */
package in.dortavel.diagno.device.tests.vibration;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import org.jetbrains.annotations.NotNull;

public final class VibrationQcViewModel extends VibrationViewModel {
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public VibrationQcViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    @NotNull
    @Override
    public String getResultKey() {
        return "vib_qc";
    }
}
