/*
 * Adapts two static result handlers of a BluetoothViewModel to a Kotlin one-argument function. Id
 * 0 forwards the Boolean result of enabling Bluetooth; any other id forwards the Boolean result of
 * a permission request. Both use the stored model.
 */
package app.diagno.viewmodel2;

import in.dortavel.diagno.network.tests.bluetooth.BluetoothViewModel;

import kotlin.jvm.functions.Function1;

public final class BluetoothActionCallback implements Function1 {

    public final int id;
    public final BluetoothViewModel model;

    public BluetoothActionCallback(BluetoothViewModel bluetoothViewModel, int i) {
        this.id = i;
        this.model = bluetoothViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return BluetoothViewModel.onEnableBluetoothResult(this.model, (Boolean) obj);
            default:
                return BluetoothViewModel.onPermissionRequestResult(this.model, (Boolean) obj);
        }
    }
}
