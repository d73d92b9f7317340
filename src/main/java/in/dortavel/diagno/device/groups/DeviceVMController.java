/*
 * Picks the test ViewModel for a device test id, obtaining each one from HashHelper.getViewModel
 * with the given owner and the ViewModel class. The Window given at construction is kept and
 * handed to the volume, FCheck and back button ViewModels before they are returned. The other
 * tests get no window from here, and unknown ids return null.
 */
package in.dortavel.diagno.device.groups;

import kotlin.jvm.internal.Intrinsics;

import android.view.Window;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelStoreOwner;

import in.dortavel.diagno.core.controllers.AbstViewModelController;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.device.tests.backbutton.BackButtonViewModel;
import in.dortavel.diagno.device.tests.charge.ChargeViewModel;
import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonViewModel;
import in.dortavel.diagno.device.tests.homebutton.HomeButtonViewModel;
import in.dortavel.diagno.device.tests.otg.OTGViewModel;
import in.dortavel.diagno.device.tests.recentbutton.RecentButtonViewModel;
import in.dortavel.diagno.device.tests.screenlock.PowerButtonViewModel;
import in.dortavel.diagno.device.tests.sdcard.SDCardViewModel;
import in.dortavel.diagno.device.tests.telnorex.TelnoRexViewModel;
import in.dortavel.diagno.device.tests.vibration.VibrationQcViewModel;
import in.dortavel.diagno.device.tests.vibration.VibrationViewModel;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel;
import in.dortavel.diagno.device.types.DeviceTestType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helpers.HashHelper;

@Keep
public final class DeviceVMController extends AbstViewModelController {

    /**
     * Window passed to the key tests that need it. It may be null, and those ViewModels then
     * receive null through setWindow.
     */
    private final Window window;

    public DeviceVMController(@Nullable Window window) {
        super();
        this.window = window;
    }

    /**
     * HashHelper is asked again on every call, and setWindow runs each time too. If HashHelper
     * returns an instance already handed out, this controller's window replaces whatever window
     * that instance held before.
     */
    @Override
    public @Nullable BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DeviceTestType testType = DeviceTestType.Companion.findViewTypeById(id);
        if (testType == null) return null;
        switch (testType) {
            case VOLUME_KEY:
                // The cast relies on HashHelper returning an instance of the class passed in; any
                // other type throws ClassCastException here.
                VolumeButtonViewModel vbvm = (VolumeButtonViewModel) HashHelper.getViewModel(owner, VolumeButtonViewModel.class);
                vbvm.setWindow(this.window);
                return vbvm;
            case SILENT_KEY:
                // SILENT_KEY is served by TelnoRexViewModel and, unlike the volume and back tests,
                // receives no window.
                TelnoRexViewModel sbvm = (TelnoRexViewModel) HashHelper.getViewModel(owner, TelnoRexViewModel.class);
                return sbvm;
            case FCHECK_BUTTON:
                FCheckVolumeButtonViewModel fvbvm = (FCheckVolumeButtonViewModel) HashHelper.getViewModel(owner, FCheckVolumeButtonViewModel.class);
                fvbvm.setWindow(this.window);
                return fvbvm;
            case BACK_BUTTON:
                BackButtonViewModel bbvm = (BackButtonViewModel) HashHelper.getViewModel(owner, BackButtonViewModel.class);
                bbvm.setWindow(this.window);
                return bbvm;
            // Home, recent and screen lock tests are returned without a window being set.
            case HOME_BUTTON:
                HomeButtonViewModel hbvm = (HomeButtonViewModel) HashHelper.getViewModel(owner, HomeButtonViewModel.class);
                return hbvm;
            case RECENT_BUTTON:
                RecentButtonViewModel rbvm = (RecentButtonViewModel) HashHelper.getViewModel(owner, RecentButtonViewModel.class);
                return rbvm;
            case SCREEN_LOCK_KEY:
                PowerButtonViewModel pbvm = (PowerButtonViewModel) HashHelper.getViewModel(owner, PowerButtonViewModel.class);
                return pbvm;
            // VIBRATION and VIBRATION_QC resolve to two distinct ViewModel classes.
            case VIBRATION:
                VibrationViewModel vm = (VibrationViewModel) HashHelper.getViewModel(owner, VibrationViewModel.class);
                return vm;
            case VIBRATION_QC:
                VibrationQcViewModel vqcvm = (VibrationQcViewModel) HashHelper.getViewModel(owner, VibrationQcViewModel.class);
                return vqcvm;
            case OTG:
                OTGViewModel ovm = (OTGViewModel) HashHelper.getViewModel(owner, OTGViewModel.class);
                return ovm;
            case BATTERY_CHARGING:
                ChargeViewModel cvm = (ChargeViewModel) HashHelper.getViewModel(owner, ChargeViewModel.class);
                return cvm;
            case SD_CARD:
                SDCardViewModel scvm = (SDCardViewModel) HashHelper.getViewModel(owner, SDCardViewModel.class);
                return scvm;
            default:
                // Reached only by a DeviceTestType constant with no case above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
