package error.viewmodel;

import androidx.lifecycle.MutableLiveData;

import in.dortavel.pdd.common.fragment.viewmodel.BaseViewModel;

public final class ErrorViewModel extends BaseViewModel {

    public final MutableLiveData mutableError;

    public final MutableLiveData error;

    public String errorMessage;

    public boolean isDismissable;

    public boolean isLoading;

    /**
     * Both fields hold one instance, so values set through mutableError are seen by observers of
     * error.
     */
    public ErrorViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        this.mutableError = mutableLiveData;
        this.error = mutableLiveData;
    }

    // Gives outside callers access to the base class's error LiveData.
    public static final MutableLiveData getErrorFrom(ErrorViewModel errorViewModel) {
        return errorViewModel.getMOnError();
    }

    public final MutableLiveData getError() {
        return this.error;
    }
}
