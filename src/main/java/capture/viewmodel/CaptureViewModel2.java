package capture.viewmodel;

import Xf.k_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.dortavel.pdd.common.fragment.viewmodel.BaseViewModel;
import in.dortavel.pdd.common.net.response.CaptureData;

import org.jetbrains.annotations.NotNull;

public class CaptureViewModel2 extends BaseViewModel {
    @NotNull
    private MutableLiveData<CaptureData> mCurrentCaptureData = new MutableLiveData<>();

    @NotNull
    private LiveData<CaptureData> currentCaptureData = mCurrentCaptureData;

    @NotNull
    public final LiveData<CaptureData> getCurrentCaptureData() {
        return currentCaptureData;
    }

    public final void setCurrentCaptureData(@NotNull LiveData<CaptureData> currentCaptureData) {
        k_2.f(currentCaptureData, "<set-?>");
        this.currentCaptureData = currentCaptureData;
    }
}
