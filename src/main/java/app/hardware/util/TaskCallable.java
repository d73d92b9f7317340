/*
 * Callable whose action is chosen by kind. Kind 0 runs a Runnable and returns null. Kind 1 returns
 * the context's SharedPreferences file "google_sdk_flags" in private mode. Any other kind cancels
 * a ClientConnection's pending request and, if the connection is still up, disconnects it and
 * resets its retry count.
 */
package app.hardware.util;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.connection.ClientConnection;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return null;
            case 1:
                return ((Context) this.target).getSharedPreferences("google_sdk_flags", 0);
            default:
                Object obj = this.target;
                ClientConnection clientConnection = (ClientConnection) obj;
                // Locking the connection makes the pending check and the teardown one step for
                // other code that synchronizes on the same object.
                synchronized (clientConnection) {
                    ClientConnection clientConnection2 = (ClientConnection) this.target;
                    // With no pending request, nothing is cancelled or disconnected and the call
                    // simply returns null.
                    if (clientConnection2.pendingRequest != null) {
                        clientConnection2.cancelPending();
                        if (((ClientConnection) this.target).isConnected()) {
                            ((ClientConnection) this.target).disconnect();
                            ((ClientConnection) this.target).retryCount = 0;
                        }
                    }
                }
                return null;
        }
    }
}
