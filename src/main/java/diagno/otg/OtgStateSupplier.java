/*
 * Adapts one of two static OTGViewModel lambdas to a Kotlin Function0, chosen by the id given at
 * construction. Id 0 returns startUsbMonitor$lambda$1's result, and any other id returns
 * createController$lambda$9's result.
 */
package diagno.otg;

import in.dortavel.diagno.device.tests.otg.OTGViewModel;

import kotlin.jvm.functions.Function0;

public final class OtgStateSupplier implements Function0 {
  // Selects which view model action invoke() runs.
  public final int $id;
  public final OTGViewModel this$0;

  public OtgStateSupplier(OTGViewModel oTGViewModel, int i) {
    this.$id = i;
    this.this$0 = oTGViewModel;
  }

  @Override
  public final Object invoke() {
    int i = this.$id;
    if (i == 0) {
      return OTGViewModel.startUsbMonitor$lambda$1(this.this$0);
    }
    return OTGViewModel.createController$lambda$9(this.this$0);
  }
}
