/*
 * Tracks the progress of an automatic test run. It sums the test count across the given group view
 * models and starts one coroutine for each test in that test's own view model scope. It exposes a
 * percentage LiveData backed by SavedStateHandle under the key PERCENTAGE, so the value can be
 * restored when the process is recreated. saveState copies the current value back to that key.
 * calculatePercentage derives completion from completedTests and totalTests, which callers update
 * through setters.
 */
package in.dortavel.diagno.diagno.viewmodel;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import app.dispatch.ViewModelCoroutine;

import kotlinx.coroutines.BuildersKt;

import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import java.util.List;

import support.AutomaticViewModelCompanion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutomaticViewModel extends AndroidViewModel {
    public static final int $stable = 8;
    @NotNull public static final String PERCENTAGE = "PERCENTAGE";
    @NotNull public static final AutomaticViewModelCompanion Companion = new AutomaticViewModelCompanion();
    @NotNull public final MutableLiveData<Integer> _percentage;
    private int completedTests;
    @Nullable private List<? extends BaseGroupViewModel> groupViewModels;

    private boolean isExpended;
    @NotNull private final LiveData<Integer> percentage;
    @NotNull private final SavedStateHandle saveState;
    private int totalTests;

    public AutomaticViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application);
        this.saveState = savedStateHandle;
        // getLiveData ties the LiveData to the saved-state key and seeds it with 0 only when
        // nothing was saved. percentage exposes this same object as read-only.
        this._percentage = savedStateHandle.getLiveData(PERCENTAGE, Integer.valueOf(0));
        this.percentage = this._percentage;
    }

    public final int getCompletedTests() {
        return this.completedTests;
    }

    @Nullable
    public final List<BaseGroupViewModel> getGroupViewModels() {
        return (List<BaseGroupViewModel>) this.groupViewModels;
    }

    @NotNull
    public final LiveData<Integer> getPercentage() {
        return this.percentage;
    }

    public final int getTotalTests() {
        return this.totalTests;
    }

    public final boolean isExpended() {
        return this.isExpended;
    }

    /**
     * totalTests is added to across calls and is not reset here. A null list leaves all state
     * unchanged.
     */
    public final void observeCompleteState(@Nullable List<? extends BaseGroupViewModel> list) {
        if (list != null) {
            for (BaseGroupViewModel baseGroupViewModel : list) {
                this.totalTests = this.totalTests + baseGroupViewModel.getTestViewModels().size();
            }
        }
        if (list != null) {
            for (BaseGroupViewModel baseGroupViewModel2 : list) {
                // Start a coroutine in each test's own scope that reports back to this view model
                for (BaseTestViewModel item : baseGroupViewModel2.getTestViewModels()) {
                    BaseTestViewModel baseTestViewModel = item;
                    // Each coroutine uses the test's viewModelScope, so it is cancelled when that
                    // test view model is cleared, not when this one is.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(baseTestViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(
                                    baseTestViewModel,
                                    this,
                                    null,
                                    26));
                }
            }
        }
    }

    public final void saveState() {
        this.saveState.set(PERCENTAGE, this._percentage.getValue());
    }

    public final void setCompletedTests(int completedTests) {
        this.completedTests = completedTests;
    }

    public final void setExpended(boolean isExpended) {
        this.isExpended = isExpended;
    }

    public final void setGroupViewModels(@Nullable List<? extends BaseGroupViewModel> list) {
        this.groupViewModels = list;
    }

    public final void setTotalTests(int totalTests) {
        this.totalTests = totalTests;
    }

    public final int calculatePercentage() {
        // Example: 3 of 8 tests gives 3f / 8 = 0.375, times 100 is 37.5, and the cast truncates it
        // to 37. When totalTests is 0, the float division does not throw. 0 / 0 gives NaN, which
        // casts to 0, and a positive count over 0 gives infinity, which casts to
        // Integer.MAX_VALUE.
        return (int) ((float) completedTests / totalTests * 100);
    }
}
