/*
 * Maps a connectivity test id to the view model that runs that test. getTestViewModel resolves the
 * id to a ConnectivityTestType and turns its ordinal into a case number through
 * ConnectivityTestMapping, the same table ConnectivityHardware uses. It then obtains the matching
 * view model class for the given owner through HashHelper.obtainViewModel. Unlike the other two
 * classes, it has no INSTANCE field and keeps no state of its own.
 */
package in.dortavel.diagno.network.groups;

import diagno.network.mapping.ConnectivityTestMapping;

import helpers.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelStoreOwner;

import in.dortavel.diagno.core.controllers.AbstViewModelController;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.network.tests.bluetooth.BluetoothViewModel;
import in.dortavel.diagno.network.tests.esim.ESimViewModel;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;
import in.dortavel.diagno.network.tests.livecall.one.LiveCallOneViewModel;
import in.dortavel.diagno.network.tests.livecall.two.LiveCallTwoViewModel;
import in.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel;
import in.dortavel.diagno.network.tests.nfc.NFCViewModel;
import in.dortavel.diagno.network.tests.sim.Sim1ViewModel;
import in.dortavel.diagno.network.tests.sim.Sim2ViewModel;
import in.dortavel.diagno.network.tests.sim.SimViewModel;
import in.dortavel.diagno.network.tests.wifi.WifiViewModel;
import in.dortavel.diagno.network.types.ConnectivityTestType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ConnectivityVMController extends AbstViewModelController {
    /**
     * Returns null for an id with no type, returns the matched view model cast to
     * BaseTestViewModel, and throws on an unexpected table value. Because the case numbers follow
     * ConnectivityTestMapping, 6 selects NFCViewModel, which lines up with the NFC branch in
     * ConnectivityHardware.
     */
    @Override
    @Nullable
    public BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String type) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ConnectivityTestType connectivityTestType = ConnectivityTestType.Companion.findViewTypeById(type);
        switch (connectivityTestType == null ? -1 : ConnectivityTestMapping.$SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType[connectivityTestType.ordinal()]) {
            case -1:
                return null;
            case 1:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, WifiViewModel.class);
            case 2:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, BluetoothViewModel.class);
            case 3:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, SimViewModel.class);
            // Cases 4 and 5 get distinct Sim1 and Sim2 view models, while ConnectivityPermissions
            // resolves its own 4 and 5 to one shared Sim0 list. The switches read different
            // tables, so keep each one in step with its own mapping when adding a type.
            case 4:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, Sim1ViewModel.class);
            case 5:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, Sim2ViewModel.class);
            case 6:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, NFCViewModel.class);
            case 7:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, LiveCallOneViewModel.class);
            case 8:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, LiveCallTwoViewModel.class);
            case 9:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, EsimLiveCallViewModel.class);
            case 10:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, MobileDataViewModel.class);
            case 11:
                return (BaseTestViewModel) HashHelper.obtainViewModel(owner, ESimViewModel.class);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
