/*
 * Function1 bound to a connectivity view model, where the index picks which of the model's static
 * handlers receives the argument.
 */
package app.testdispatch;

import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel;

import kotlin.jvm.functions.Function1;

// Forwards the callback to the view model handler selected by switching_field.
public final class ConnectivityCallback implements Function1 {
    public final int switching_field;
    public final LongConnectivityViewModel viewModel;

    public ConnectivityCallback(LongConnectivityViewModel longConnectivityViewModel, int index) {
        this.switching_field = index;
        this.viewModel = longConnectivityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a Boolean and any other index expects a TestResultStatus, so a wrongly
        // typed argument throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                return LongConnectivityViewModel.handlePermissionResult(this.viewModel, (Boolean) obj);
            default:
                return LongConnectivityViewModel.handleFailure(this.viewModel, (TestResultStatus) obj);
        }
    }
}
