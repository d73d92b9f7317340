/*
 * Specialises the shared speaker test view model for the loudspeaker. Results are stored under
 * "se", and only testWithSpeaker answers true while the headphone and ear-speaker flags stay
 * false.
 */
package in.dortavel.diagno.multimedia.tests.speaker;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel;

import org.jetbrains.annotations.NotNull;

public final class SpeakerViewModel extends AbstSpeakerViewModel {
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public SpeakerViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "se";
    }

    @Override
    public boolean testWithSpeaker() {
        // Across the speaker, ear-speaker and headset classes, each of the three flags is true in
        // exactly one subclass.
        return true;
    }

    @Override
    public boolean testWithHeadphone() {
        return false;
    }

    @Override
    public boolean testEarSpeaker() {
        return false;
    }
}
