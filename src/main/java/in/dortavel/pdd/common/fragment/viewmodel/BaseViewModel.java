/*
 * Holds the loading flag, the loading text and the last API error that screens observe. Each one
 * is mutable live data, returned writable by the getM getters and read-only by the LiveData
 * getters. The error holder can be replaced through its setter. After that, both error getters
 * return the new holder, and observers still attached to the old one get no further values.
 */
package in.dortavel.pdd.common.fragment.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.solralio.api.kotlin.exception.APIException;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel extends ViewModel {
    @NotNull
    private final MutableLiveData<Boolean> mIsLoading = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<String> mIsLoadingText = new MutableLiveData<>();
    @NotNull
    private MutableLiveData<APIException> mOnError = new MutableLiveData<>();

    public final void clearError() {
        // postValue may be called from any thread, but the null is delivered later on the main
        // thread rather than at once.
        this.mOnError.postValue(null);
    }

    @NotNull
    public final MutableLiveData<Boolean> getMIsLoading() {
        return this.mIsLoading;
    }

    @NotNull
    public final MutableLiveData<String> getMIsLoadingText() {
        return this.mIsLoadingText;
    }

    @NotNull
    public final MutableLiveData<APIException> getMOnError() {
        return this.mOnError;
    }

    @NotNull
    public final LiveData<APIException> getOnError() {
        return this.mOnError;
    }

    @NotNull
    public final LiveData<Boolean> isLoading() {
        return this.mIsLoading;
    }

    @NotNull
    public final LiveData<String> isLoadingText() {
        return this.mIsLoadingText;
    }

    public final void setMOnError(@NotNull MutableLiveData<APIException> mutableLiveData) {
        // Rejects a null holder with an exception before the field is replaced.
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.mOnError = mutableLiveData;
    }
}
