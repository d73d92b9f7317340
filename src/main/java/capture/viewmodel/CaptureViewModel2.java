/*
 * Keeps capture data in a mutable LiveData and hands it out through a read-only LiveData
 * reference. The setter can swap that reference, so later callers of the getter follow the new
 * source instead.
 */
package capture.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.dortavel.pdd.common.fragment.viewmodel.BaseViewModel;
import in.dortavel.pdd.common.net.response.CaptureData;

import org.jetbrains.annotations.NotNull;

public class CaptureViewModel2 extends BaseViewModel {
    @NotNull
    private MutableLiveData<CaptureData> mCurrentCaptureData = new MutableLiveData<>();

    /**
     * Starts as the same object as mCurrentCaptureData. After setCurrentCaptureData runs, it
     * points to whatever LiveData was passed in.
     */
    @NotNull
    private LiveData<CaptureData> currentCaptureData = mCurrentCaptureData;

    @NotNull
    public final LiveData<CaptureData> getCurrentCaptureData() {
        return currentCaptureData;
    }

    public final void setCurrentCaptureData(@NotNull LiveData<CaptureData> currentCaptureData) {
        // Kotlin's null check throws on a null argument before the field is replaced.
        Intrinsics.checkNotNullParameter(currentCaptureData, "<set-?>");
        this.currentCaptureData = currentCaptureData;
    }
}
