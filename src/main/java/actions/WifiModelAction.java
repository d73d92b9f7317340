package actions;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.network.tests.wifi.WifiViewModel;

import kotlin.jvm.functions.Function1;

/**
 * {@link Function1} of WifiViewModel, chosen by {@code kind}: 0 takes the answer from the Wi-Fi
 * settings screen, 1 the controller's final state.
 */
public final class WifiModelAction implements Function1 {
    public final WifiViewModel model;
    public final int kind;

    public WifiModelAction(WifiViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return WifiViewModel.callOnWifiSettingResult(model, (Boolean) arg);
            default:
                return WifiViewModel.callStopWithState(model, (DiagnoState) arg);
        }
    }
}
