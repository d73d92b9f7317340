/*
 * Cleanup for a disposable effect. dispose removes the ReceiverRegistrar observer from the owner's
 * lifecycle, then unregisters both CecBluetoothReceiver instances from the captured context.
 */
package app.lifecycle;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import app.cec.receivers.CecBluetoothReceiver;

public final class ReceiverDisposable implements DisposableEffectResult {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final CecBluetoothReceiver receiverOne;
    public final CecBluetoothReceiver receiverTwo;
    public final ReceiverRegistrar observer;

    public ReceiverDisposable(LifecycleOwner lifecycleOwner, ReceiverRegistrar observer, Context context, CecBluetoothReceiver receiverOne, CecBluetoothReceiver receiverTwo) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.context = context;
        this.receiverOne = receiverOne;
        this.receiverTwo = receiverTwo;
    }

    @Override
    public final void dispose() {
        Context context = this.context;
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
        // Each unregister call has its own try, so if the first fails, for example with the
        // IllegalArgumentException Android throws for a receiver that is not registered, the
        // second still runs. All Exceptions are swallowed, so dispose does not throw from these
        // calls.
        try {
            context.unregisterReceiver(this.receiverOne);
        } catch (Exception unused) {
        }
        try {
            context.unregisterReceiver(this.receiverTwo);
        } catch (Exception unused2) {
        }
    }
}
