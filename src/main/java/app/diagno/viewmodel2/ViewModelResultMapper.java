/*
 * A stateless one-argument function table: the id chosen at construction picks which static
 * handler of a test view model receives the argument, and the handler's value is returned
 * unchanged. Ids 0 to 9 go to the Bluetooth view model, 11 to 16 to the eSIM one, 18 to 24 to the
 * live-call one, and 25 to 28 to the box-photo camera one. Ids 10 and 17 return Unit. Any id below
 * 0 or above 28 asks whether a TestUIModel is an automatic test.
 */
package app.diagno.viewmodel2;

import app.diagno.timer.TestItemViewHolder;

import kotlin.Unit;

import android.content.Context;

import in.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.network.tests.bluetooth.BluetoothViewModel;
import in.dortavel.diagno.network.tests.esim.ESimViewModel;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelResultMapper implements Function1 {

    /**
     * Fixed for the instance's life, so each mapper always takes the same branch. Negative ids
     * fall to the default branch.
     */
    public final int id;

    public ViewModelResultMapper(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        Unit unit = Unit.INSTANCE;
        // Each branch casts the argument itself, so an argument of the wrong type throws
        // ClassCastException rather than being ignored.
        switch (this.id) {
            case 0:
                result = BluetoothViewModel.checkPermissionsOnInit$lambda$0((Boolean) obj);
                break;
            case 1:
                // Ids 1, 13, 19 and 25 expect a Context instead of a Boolean. Of these, 1, 19 and
                // 25 invoke their view model's requiredPermission function field.
                result = BluetoothViewModel.requiredPermission.invoke((Context) obj);
                break;
            case 2:
                result = BluetoothViewModel.enableBluetooth$lambda$2((Boolean) obj);
                break;
            case 3:
                result = BluetoothViewModel.requestEnableBluetooth$lambda$1((Boolean) obj);
                break;
            case 4:
                result = BluetoothViewModel.onEnableBluetoothHandled((Boolean) obj);
                break;
            case 5:
                result = BluetoothViewModel.enablePermission$lambda$3((Boolean) obj);
                break;
            case 6:
                result = BluetoothViewModel.onPermissionRequestHandled((Boolean) obj);
                break;
            case 7:
                result = BluetoothViewModel.checkPermissions$lambda$4((Boolean) obj);
                break;
            case 8:
                result = BluetoothViewModel.checkPermissions$lambda$5((Boolean) obj);
                break;
            case 9:
                result = BluetoothViewModel.checkPermissions$lambda$6((Boolean) obj);
                break;
            case 10:
                // The value is read but not used.
                int viewType = TestItemViewHolder.MODE_B0;
                result = unit;
                break;
            case 11:
                result = ESimViewModel.callControllerStopped((Boolean) obj);
                break;
            case 12:
                result = ESimViewModel.callPermissionPaused((Boolean) obj);
                break;
            case 13:
                result = ESimViewModel.callRequiredPermissionsFor((Context) obj);
                break;
            case 14:
                result = ESimViewModel.callPermissionResumed((Boolean) obj);
                break;
            case 15:
                result = ESimViewModel.callPermissionDeniedStopped((Boolean) obj);
                break;
            case 16:
                result = ESimViewModel.callTestStopped((Boolean) obj);
                break;
            case 17:
                // Does nothing with its argument, which may be of any type or null, and returns
                // Unit.
                result = unit;
                break;
            case 18:
                result = BaseLiveCallViewModel.checkIfPermissionsGranted$lambda$1((Boolean) obj);
                break;
            case 19:
                result = BaseLiveCallViewModel.requiredPermission.invoke((Context) obj);
                break;
            case 20:
                result = BaseLiveCallViewModel.requestPermissions$lambda$2((Boolean) obj);
                break;
            case 21:
                result = BaseLiveCallViewModel.onPermissionsResult$lambda$3((Boolean) obj);
                break;
            case 22:
                result = BaseLiveCallViewModel.checkIsPermissionGranted$lambda$4((Boolean) obj);
                break;
            case 23:
                result = BaseLiveCallViewModel.checkOverlayPermissionsIsGranted$lambda$8((Boolean) obj);
                break;
            case 24:
                result = BaseLiveCallViewModel.checkPermissions$lambda$9((Boolean) obj);
                break;
            case 25:
                result = BoxPhotoCameraViewModel.requiredPermission.invoke((Context) obj);
                break;
            case 26:
                result = BoxPhotoCameraViewModel.requestPermissions$lambda$9((Boolean) obj);
                break;
            case 27:
                result = BoxPhotoCameraViewModel.onPermissionsResult$lambda$10((Boolean) obj);
                break;
            case 28:
                result = BoxPhotoCameraViewModel.onBeltVerificationCallback$lambda$12((Boolean) obj);
                break;
            default:
                // The only branch that takes a TestUIModel. For example, id 29 given a TestUIModel
                // returns whatever isAutomaticTest reports for it.
                result = DiagnoViewModel.isAutomaticTest((TestUIModel) obj);
                break;
        }
        // Typed as Object, so callers must cast to the type the chosen handler produces.
        return result;
    }
}
