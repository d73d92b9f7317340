/*
 * Adapts a set of static view-model entry points to Kotlin's one-argument function type, so one
 * class can stand in for many different callbacks. The integer fixed at construction picks the
 * branch in invoke. Some branches cast the argument to Boolean or Context and forward it to a
 * SimViewModel, WifiViewModel, FlashlightViewModel or VideoCameraViewModel static method,
 * returning that method's result unchanged. The remaining branches ignore the argument and return
 * a constant. No state changes after construction, so an instance keeps mapping to the same branch
 * for its whole life.
 */
package app.diagno.bindings;

import kotlin.Unit;

import android.content.Context;

import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;
import in.dortavel.diagno.cam.tests.video.VideoCameraViewModel;
import in.dortavel.diagno.capture.tests.CaptureHelpViewModel;
import in.dortavel.diagno.capture.tests.CaptureViewModel;
import in.dortavel.diagno.display.tests.ixdatra.IxdaTraViewModel;
import in.dortavel.diagno.display.tests.copyscreenmanual.SelvaVikManualViewModel;
import in.dortavel.diagno.display.tests.fcheckmultitouch.JarvisBeltMultitouchViewModel;
import in.dortavel.diagno.network.tests.sim.SimViewModel;
import in.dortavel.diagno.network.tests.wifi.WifiViewModel;
import in.dortavel.diagno.rest.ApiSuccessResponse;
import in.dortavel.diagno.rest.network.NetworkBoundResource;

import kotlin.jvm.functions.Function1;

public final class ViewModelDispatcher implements Function1 {
    /**
     * Branch selector for invoke: values 0 to 28 have their own cases, and each of them is either
     * a forwarding call or a constant result.
     */
    public final int type;

    public ViewModelDispatcher(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        // Forwarding cases cast obj without an instanceof check, so an argument of the wrong kind
        // for the chosen type raises ClassCastException; a null argument passes the cast and is
        // handed on as it is.
        switch (type) {
            case 0:
                return SimViewModel.callStopCallback((Boolean) obj);
            // Constant-result cases such as this one never read obj, so any argument, including
            // null, is accepted.
            case 1:
                return unit;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return WifiViewModel.callResumeCallback((Boolean) obj);
            case 4:
                return WifiViewModel.callCollectRequiredPermissions((Context) obj);
            case 5:
                return WifiViewModel.callStopCallback((Boolean) obj);
            case 6:
                return WifiViewModel.callPauseCallback((Boolean) obj);
            case 7:
                return WifiViewModel.callPermissionDeniedStopCallback((Boolean) obj);
            case 8:
                return unit;
            case 9:
                return FlashlightViewModel.getRequiredPermissions((Context) obj);
            case 10:
                return FlashlightViewModel.ignoreCompletion((Boolean) obj);
            case 11:
                return FlashlightViewModel.ignoreCheckResult((Boolean) obj);
            case 12:
                return FlashlightViewModel.acknowledgeDenial((Boolean) obj);
            case 13:
                return FlashlightViewModel.acknowledgePermission((Boolean) obj);
            case 14:
                return FlashlightViewModel.acknowledgeRequest((Boolean) obj);
            case 15:
                return Unit.INSTANCE;
            case 16:
                return VideoCameraViewModel.onPermissionGrantedResumed((Boolean) obj);
            case 17:
                return VideoCameraViewModel.onPermissionDeniedStopped((Boolean) obj);
            case 18:
                return VideoCameraViewModel.requiredPermissionsFor((Context) obj);
            case 19:
                return VideoCameraViewModel.onPermissionPaused((Boolean) obj);
            case 20:
                return VideoCameraViewModel.onCheckPermissionStopped((Boolean) obj);
            case 21:
                return VideoCameraViewModel.onControllerStopped((Boolean) obj);
            case 22:
                return Unit.INSTANCE;
            case 23:
                // This is the one constant branch whose result is not Unit: it answers
                // Boolean.TRUE whatever the argument.
                return Boolean.TRUE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Any type above 28, and any negative type, is CaptureViewModel's no-op result callback.
            default:
                return Unit.INSTANCE;
        }
    }
}
