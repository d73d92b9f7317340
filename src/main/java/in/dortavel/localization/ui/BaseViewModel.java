/*
 * Holds loading state for a screen: a flag and a message, each in a MutableLiveData created with
 * no initial value. The getM methods return the mutable holders for writing. isLoading and
 * isLoadingText return the same objects typed as read-only LiveData for observers.
 */
package in.dortavel.localization.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel extends ViewModel {
    @NotNull
    private final MutableLiveData<Boolean> mIsLoading;
    @NotNull
    private final MutableLiveData<String> mIsLoadingText;

    public BaseViewModel() {
        this.mIsLoading = new MutableLiveData<>();
        this.mIsLoadingText = new MutableLiveData<>();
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
    public final LiveData<Boolean> isLoading() {
        return this.mIsLoading;
    }

    @NotNull
    public final LiveData<String> isLoadingText() {
        return this.mIsLoadingText;
    }
}
