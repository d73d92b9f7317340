/*
 * Ties the shared live-call logic in BaseLiveCallViewModel to SIM slot two by passing SimSlot.TWO
 * to its constructor; all of its behaviour is inherited from that base class.
 */
package in.dortavel.diagno.network.tests.livecall.two;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.network.tests.SimSlot;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;

import org.jetbrains.annotations.NotNull;

public final class LiveCallTwoViewModel extends BaseLiveCallViewModel {

    public LiveCallTwoViewModel(
        @NotNull Application application, @NotNull SavedStateHandle savedStateHandle
    ) {
        super(application, savedStateHandle, SimSlot.TWO);
    }
}
