/*
 * Specialises the shared speaker test view model for headset playback. Results are stored under
 * "sh", and only testWithHeadphone answers true while the speaker and ear-speaker flags stay
 * false.
 */
package in.dortavel.diagno.multimedia.tests.headsetspeaker;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel;

import org.jetbrains.annotations.NotNull;

public final class HeadsetSpeakerViewModel extends AbstSpeakerViewModel {
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public HeadsetSpeakerViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "sh";
    }

    @Override
    public boolean testWithSpeaker() {
        return false;
    }

    @Override
    public boolean testWithHeadphone() {
        // This is the only true flag here, and it marks this class as the headset variant of the
        // speaker test.
        return true;
    }

    @Override
    public boolean testEarSpeaker() {
        return false;
    }
}
