package in.dortavel.diagno.display.groups;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelStoreOwner;

import helpers.HashHelper;

import in.dortavel.diagno.core.controllers.AbstViewModelController;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.tests.boxend.BoxEndViewModel;
import in.dortavel.diagno.display.tests.boxmultitouch.BoxMultitouchViewModel;
import in.dortavel.diagno.display.tests.boxpdd.BoxPddViewModel;
import in.dortavel.diagno.display.tests.ixdatra.IxdaTraViewModel;
import in.dortavel.diagno.display.tests.selvavik.SelvaVikViewModel;
import in.dortavel.diagno.display.tests.copyscreenmanual.SelvaVikManualViewModel;
import in.dortavel.diagno.display.tests.deadpixel.LCDColorViewModel;
import in.dortavel.diagno.display.tests.fcheckmultitouch.JarvisBeltMultitouchViewModel;
import in.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel;
import in.dortavel.diagno.display.tests.multitouch.MultitouchViewModel;
import in.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel;
import in.dortavel.diagno.display.tests.oneplus.OnePlusViewModel;
import in.dortavel.diagno.display.tests.pddlight.AlneDexViewModel;
import in.dortavel.diagno.display.tests.qcautoend.DorroVioViewModel;
import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import in.dortavel.diagno.display.types.DisplayTestType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resolves a display test id to its view model, fetched for the given owner.
 */
@Keep
public final class DisplayVMController extends AbstViewModelController {
    @Override
    @Nullable
    public BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String id) {
        DisplayTestType type = DisplayTestType.Companion.findViewTypeById(id);
        if (type == null) {
            return null;
        }
        switch (type) {
            case COPY_DISPLAY:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, SelvaVikViewModel.class);
            case LCD_BACKLIGHT:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, LCDBacklightViewModel.class);
            case DEAD_PIXEL_CHECK:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, LCDColorViewModel.class);
            case MULTITOUCH_TEST:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, MultitouchViewModel.class);
            // The pairing follows the case, not the name: QC_AUTO_START_STOP uses
            // DalreLiaViewModel and QC_MULTITOUCH uses DorroVioViewModel.
            case QC_AUTO_START_STOP:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, DalreLiaViewModel.class);
            case QC_MULTITOUCH:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, DorroVioViewModel.class);
            case BOX_QR_TEST:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, IxdaTraViewModel.class);
            case BOX_PDD_TEST:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, BoxPddViewModel.class);
            case BOX_MULTITOUCH_TEST:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, BoxMultitouchViewModel.class);
            case BOX_END_TEST:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, BoxEndViewModel.class);
            case ONE_PLUS_TEST:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, OnePlusViewModel.class);
            case JARVIS_MULTITOUCH:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, JarvisBeltMultitouchViewModel.class);
            case COPY_SCREEN_MANUAL:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, SelvaVikManualViewModel.class);
            case SECONDARY_MULTITOUCH_TEST:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, MultitouchSecondaryViewModel.class);
            case PIXEL_PDD:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, AlneDexViewModel.class);
            // Reached only for a DisplayTestType constant not listed. New types need a case here
            // as well as in DisplayPermissions.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
