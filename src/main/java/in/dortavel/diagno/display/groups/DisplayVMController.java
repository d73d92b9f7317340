/*
 * Maps a display test id to the view model that runs that test. The id is resolved to a
 * DisplayTestType, and each type selects exactly one view model class. HashHelper.getViewModel
 * fetches that class for the given owner, and the result is cast to BaseTestViewModel. Unknown or
 * unresolvable ids return null, and a type with no case throws. The fifteen types handled match
 * those in DisplayPermissions.
 */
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

@Keep
public final class DisplayVMController extends AbstViewModelController {
    @Override
    @Nullable
    public BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String id) {
        // The nullable id goes straight to findViewTypeById, and a null type short-circuits to
        // null before the switch.
        DisplayTestType type = DisplayTestType.Companion.findViewTypeById(id);
        if (type == null) {
            return null;
        }
        switch (type) {
            // Type names and class names do not line up, so follow this table. For example,
            // COPY_SCREEN yields SelvaVikViewModel, while SELVAVIK_MANUAL yields
            // SelvaVikManualViewModel from the copyscreenmanual package.
            case COPY_SCREEN:
                // Each class named here must extend BaseTestViewModel, or the cast throws
                // ClassCastException.
                return (BaseTestViewModel) HashHelper.getViewModel(owner, SelvaVikViewModel.class);
            case LCD_BACKLIGHT:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, LCDBacklightViewModel.class);
            case LCD_COLOR:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, LCDColorViewModel.class);
            case MULTITOUCH:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, MultitouchViewModel.class);
            // The belt help start (bhs) test is DalreLia, its end (bhe) DorroVio.
            case BELT_HELP_START:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, DalreLiaViewModel.class);
            case BELT_HELP_END:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, DorroVioViewModel.class);
            case BOX_QR:
                // BOX_QR is served by IxdaTraViewModel, not by a class named after the box tests.
                return (BaseTestViewModel) HashHelper.getViewModel(owner, IxdaTraViewModel.class);
            case BOX_PDD:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, BoxPddViewModel.class);
            case BOX_MULTITOUCH:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, BoxMultitouchViewModel.class);
            case BOX_END:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, BoxEndViewModel.class);
            case MRI:
                // MRI maps to OnePlusViewModel.
                return (BaseTestViewModel) HashHelper.getViewModel(owner, OnePlusViewModel.class);
            case FCHECK_MULTITOUCH:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, JarvisBeltMultitouchViewModel.class);
            case SELVAVIK_MANUAL:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, SelvaVikManualViewModel.class);
            case MULTITOUCH_SECONDARY:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, MultitouchSecondaryViewModel.class);
            case PIXEL_PDD:
                return (BaseTestViewModel) HashHelper.getViewModel(owner, AlneDexViewModel.class);
            // Keep this switch in step with DisplayTestType. A type added without a case here
            // throws NoWhenBranchMatchedException instead of returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
