package error.viewmodel;

import androidx.lifecycle.MutableLiveData;

import in.dortavel.pdd.common.fragment.viewmodel.BaseViewModel;

public final class ErrorViewModel extends BaseViewModel {

    public final MutableLiveData endResponse;

    public final MutableLiveData resultEvent;

    public String transactionId;

    public boolean captureStarted;

    public boolean finishPending;

    /**
     * Both fields hold one instance, so the end response set through endResponse is seen by
     * observers of resultEvent.
     */
    public ErrorViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        this.endResponse = mutableLiveData;
        this.resultEvent = mutableLiveData;
    }

    // Gives outside callers access to the base class's error LiveData.
    public static final MutableLiveData getErrorFrom(ErrorViewModel errorViewModel) {
        return errorViewModel.getMOnError();
    }

    public final MutableLiveData getEndResponse() {
        return this.endResponse;
    }
}
