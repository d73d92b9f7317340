/*
 * Lifecycle observer that registers two broadcast receivers, each with its own filter, when the
 * owner resumes and unregisters both when it pauses. The receivers are therefore active only while
 * the owner is resumed. All other lifecycle events are ignored.
 */
package app.lifecycle;

import android.content.Context;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.cec.receivers.CecBluetoothReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiverRegistrar implements LifecycleEventObserver {

    public final Context context;
    public final CecBluetoothReceiver receiver;
    public final IntentFilter filter;
    public final CecBluetoothReceiver receiver2;
    public final IntentFilter filter2;

    public ReceiverRegistrar(Context context, CecBluetoothReceiver cecBluetoothReceiver, IntentFilter intentFilter, CecBluetoothReceiver cecBluetoothReceiver2, IntentFilter intentFilter2) {
        this.context = context;
        this.receiver = cecBluetoothReceiver;
        this.filter = intentFilter;
        this.receiver2 = cecBluetoothReceiver2;
        this.filter2 = intentFilter2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The owner argument is only null-checked and never used.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
        Intrinsics.checkNotNullParameter(event, "event");
        // Switching on the ordinal ties the cases to the declaration order of Lifecycle.Event:
        // ordinal 2 is ON_RESUME and 3 is ON_PAUSE.
        int ordinal = event.ordinal();
        Context context = this.context;
        CecBluetoothReceiver cecBluetoothReceiver = this.receiver;
        CecBluetoothReceiver cecBluetoothReceiver2 = this.receiver2;
        switch (ordinal) {
            case 2:
                context.registerReceiver(cecBluetoothReceiver, this.filter);
                context.registerReceiver(cecBluetoothReceiver2, this.filter2);
                break;
            case 3:
                // Each unregister has its own try because unregisterReceiver throws
                // IllegalArgumentException for a receiver that is not registered; a failure on the
                // first must not skip the second.
                try {
                    context.unregisterReceiver(cecBluetoothReceiver);
                } catch (Exception unused) {
                }
                try {
                    context.unregisterReceiver(cecBluetoothReceiver2);
                } catch (Exception unused2) {
                }
                break;
        }
    }
}
