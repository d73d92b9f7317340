/*
 * Adapts the shared microphone test view model to the headset microphone. Results go under "hsm"
 * and the mic type is "hm". The pass threshold is read from the current test model's extra data
 * and defaults to 10. The headphone check is switched off by always answering false.
 */
package in.dortavel.diagno.multimedia.tests.headsetmic;

import headsetmiccompanion.HeadsetMicViewModelCompanion;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;

import org.jetbrains.annotations.NotNull;

public final class HeadsetMicViewModel extends AbstMicViewModel {
    @NotNull
    public static final HeadsetMicViewModelCompanion Companion = new HeadsetMicViewModelCompanion();
    private static final int THRESHOLD_ACCURACY = 10;
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public HeadsetMicViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "hsm";
    }

    @Override
    public int micAccuracy() {
        ExtraDataModel extraData;
        // The cast value may be null, and the next line treats that the same as missing extra
        // data.
        TestModel model = (TestModel) getDataModel().getValue();
        // Falls back to the default threshold when the test has no configured accuracy
        Integer micAccuracy = (model == null || (extraData = model.getExtraData()) == null) ? null : extraData.getMicAccuracy();
        // Example: a configured accuracy of 25 returns 25, while no model, no extra data or a null
        // accuracy all return 10.
        return micAccuracy == null ? 10 : micAccuracy.intValue();
    }

    @Override
    public boolean checkHeadphone() {
        return false;
    }

    @Override
    @NotNull
    public String getMicType() {
        return "hm";
    }
}
