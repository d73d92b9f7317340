/*
 * Adapts the shared microphone test view model to the built-in microphone. Results go under "me"
 * with mic type "whm". The pass threshold is read from the current test model's extra data and
 * falls back to 50. The headphone check is passed to the base class's controller when one exists.
 */
package in.dortavel.diagno.multimedia.tests.mic;

import miccompanion.MicViewModelCompanion;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;
import in.dortavel.diagno.multimedia.tests.common.mic.MicController;

import org.jetbrains.annotations.NotNull;

public final class MicViewModel extends AbstMicViewModel {
    @NotNull
    public static final MicViewModelCompanion Companion = new MicViewModelCompanion();
    private static final int THRESHOLD_ACCURACY = 50;
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public MicViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "me";
    }

    @Override
    public int micAccuracy() {
        ExtraDataModel extraData;
        TestModel model = (TestModel) getDataModel().getValue();
        // Falls back to the default threshold when the test has no configured accuracy
        Integer micAccuracy = (model == null || (extraData = model.getExtraData()) == null) ? null : extraData.getMicAccuracy();
        // Example: no model, no extra data or a null accuracy give 50, while a configured 30 gives
        // 30.
        return micAccuracy == null ? 50 : micAccuracy.intValue();
    }

    @Override
    public boolean checkHeadphone() {
        MicController controller = getController();
        // A null controller gives false rather than an exception; otherwise the controller's own
        // answer is returned.
        return controller != null && controller.checkHeadphone();
    }

    @Override
    @NotNull
    public String getMicType() {
        return "whm";
    }
}
