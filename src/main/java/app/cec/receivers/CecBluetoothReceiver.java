/*
 * Listens for broadcasts and forwards them to a CecPermissionViewModel, with the constructor's int
 * choosing the behaviour. In mode 0 it reacts only to Bluetooth adapter state changes: it reads
 * the adapter's current state and pushes an on/off flag to the view model. In any other mode it
 * takes the "ss" string extra and launches a DiagnoEffectLambda coroutine for the view model.
 */
package app.cec.receivers;

import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;

import app.diagno.actions.DiagnoEffectLambda;



public final class CecBluetoothReceiver extends BroadcastReceiver {
    /**
     * 0 selects the Bluetooth state handling; every other value takes the default branch.
     */
    public final int mode;
    public final CecPermissionViewModel viewModel;

    public CecBluetoothReceiver(CecPermissionViewModel cecPermissionViewModel, int i) {
        this.mode = i;
        this.viewModel = cecPermissionViewModel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        BluetoothAdapter adapter = null;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        switch (this.mode) {
            case 0:
                if (Intrinsics.areEqual(intent.getAction(), "android.bluetooth.adapter.action.STATE_CHANGED")) {
                    Object systemService = context.getSystemService("bluetooth");
                    // A missing or unexpected service leaves the adapter null, which is reported
                    // as Bluetooth off rather than throwing.
                    BluetoothManager manager = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
                    if (manager != null) {
                        adapter = manager.getAdapter();
                    }
                    // 12 is the adapter's "on" state
                    this.viewModel.updateBluetoothStatus(adapter != null && adapter.getState() == 12);
                    break;
                }
                break;
            default:
                // getStringExtra returns null when the extra is absent, and that null is passed on
                // to the lambda unchanged.
                String stringExtra = intent.getStringExtra("ss");
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The work is launched in the view model's own scope on the default dispatcher, not in
                // the receiver.
                BuildersKt.launch(viewModelScope, dispatcher, CoroutineStart.DEFAULT, new DiagnoEffectLambda(this.viewModel, stringExtra, null, 4));
                break;
        }
    }
}
