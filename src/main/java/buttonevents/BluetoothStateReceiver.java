package buttonevents;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonController;

/**
 * Tells the F-check volume button controller when the Bluetooth adapter is switched on or off.
 * The turning-on and turning-off states in between are ignored.
 */
public final class BluetoothStateReceiver extends BroadcastReceiver {
    private final FCheckVolumeButtonController controller;

    public BluetoothStateReceiver(FCheckVolumeButtonController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
            this.controller.onBluetoothOp(state == BluetoothAdapter.STATE_ON);
        }
    }
}
