/*
 * A no-argument callback that calls clearError on the view model it captures. The variant given at
 * construction picks a switch case, and both case 0 and the default call clearError.
 */
package cec.scanning;

import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearErrorAction implements Function0 {
    public final int variant;
    public final CecScanningViewModel $viewModel;

    public ClearErrorAction(CecScanningViewModel cecScanningViewModel, int i) {
        this.variant = i;
        this.$viewModel = cecScanningViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any int is accepted: 0 matches case 0 and every other value falls to the default.
        switch (this.variant) {
            case 0:
                this.$viewModel.clearError();
                break;
            default:
                this.$viewModel.clearError();
                break;
        }
        return Unit.INSTANCE;
    }
}
