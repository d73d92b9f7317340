/*
 * Specialises the shared speaker test view model for the ear speaker. Results are stored under the
 * key "es". Of the three routing flags, only testEarSpeaker answers true, so speaker and headphone
 * output are both reported as off.
 */
package in.dortavel.diagno.multimedia.tests.earspeaker;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel;

import org.jetbrains.annotations.NotNull;

public final class EarSpeakerViewModel extends AbstSpeakerViewModel {
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public EarSpeakerViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "es";
    }

    @Override
    public boolean testWithSpeaker() {
        return false;
    }

    @Override
    public boolean testWithHeadphone() {
        return false;
    }

    @Override
    public boolean testEarSpeaker() {
        return true;
    }
}
