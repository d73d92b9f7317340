package actions;

import in.dortavel.diagno.network.tests.wifi.WifiViewModel;

import kotlin.jvm.functions.Function0;

/**
 * {@link Function0} of WifiViewModel, chosen by {@code kind}: 0 starts the test on resume,
 * 1 answers whether the user may be asked to act, 2 asks the user to switch Wi-Fi on.
 */
public final class WifiModelEvent implements Function0 {
    public final WifiViewModel model;
    public final int kind;

    public WifiModelEvent(WifiViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return WifiViewModel.callStartTestOnResume(model);
            case 1:
                return WifiViewModel.callIsManualInteractionEnabled(model);
            default:
                return WifiViewModel.callRequestWifiSetting(model);
        }
    }
}
