/*
 * Maps an integer kind to one of thirty one-argument behaviours. These are test-model predicates
 * and mappers on DiagnoViewModel, permission providers that take a Context, MultiCameraViewModel
 * lifecycle hooks that take a Boolean, and many kinds that ignore the argument and return Unit.
 * The instance holds no state beyond kind, so each kind value is a fixed, reusable function.
 */
package diagno.lambdas;

import android.content.Context;

import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;
import in.dortavel.diagno.cam.tests.elverel.MultiCameraViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.display.tests.boxend.BoxEndViewModel;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;
import in.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;

import kotlin.jvm.functions.Function1;

// Single-argument callback whose body is selected by kind.
public final class DiagnoViewModelRouter implements Function1 {
    /**
     * Values 0 through 28 pick their own case in invoke. Every other value, including negatives,
     * reaches onControllerStopped.
     */
    public final int kind;

    public DiagnoViewModelRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // The expected argument type depends on kind. It is TestUIModel for 0, 1 and 7, Integer
        // for 5 and 6, Context for 14, 16, 20 and 24, and Boolean for 25 and above. A mismatch
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return DiagnoViewModel.isManualTest((TestUIModel) arg);
            case 1:
                return DiagnoViewModel.acceptAllTest((TestUIModel) arg);
            case 2:
                // Kinds 2-4, 8-13, 15, 17-19 and 21-23 ignore the argument and return Unit, so
                // they act as no-op callbacks.
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5:
                return DiagnoViewModel.intToLabel((Integer) arg);
            case 6:
                return DiagnoViewModel.intToText((Integer) arg);
            case 7:
                return DiagnoViewModel.acceptAllUITest((TestUIModel) arg);
            case 8:
                return kotlin.Unit.INSTANCE;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                return kotlin.Unit.INSTANCE;
            case 11:
                return kotlin.Unit.INSTANCE;
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                return kotlin.Unit.INSTANCE;
            case 14:
                // Kinds 14, 16 and 20 call stored permission functions with the Context, while
                // kind 24 calls a static method instead.
                return EsimLiveCallViewModel.requiredPermission.invoke((Context) arg);
            case 15:
                return kotlin.Unit.INSTANCE;
            case 16:
                return FCheckPhotoCameraViewModel.requiredPermission.invoke((Context) arg);
            case 17:
                return kotlin.Unit.INSTANCE;
            case 18:
                return kotlin.Unit.INSTANCE;
            case 19:
                return kotlin.Unit.INSTANCE;
            case 20:
                return MobileDataViewModel.requiredPermission.invoke((Context) arg);
            case 21:
                return kotlin.Unit.INSTANCE;
            case 22:
                return kotlin.Unit.INSTANCE;
            case 23:
                return kotlin.Unit.INSTANCE;
            case 24:
                return MultiCameraViewModel.getRequiredPermissions((Context) arg);
            case 25:
                return MultiCameraViewModel.onPermissionCheckStopped((Boolean) arg);
            case 26:
                return MultiCameraViewModel.onPermissionPaused((Boolean) arg);
            case 27:
                return MultiCameraViewModel.onRequestPermissionResumed((Boolean) arg);
            case 28:
                return MultiCameraViewModel.onRequestPermissionStopped((Boolean) arg);
            // Covers kind 29 and every value outside 0-28.
            default:
                return MultiCameraViewModel.onControllerStopped((Boolean) arg);
        }
    }
}
