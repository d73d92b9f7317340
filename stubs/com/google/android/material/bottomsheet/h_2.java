package com.google.android.material.bottomsheet;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

/**
 * Stand-in for the R8 lambda group h_2 under Material's bottomsheet package, kind 8 only: CameraX's
 * Camera2CameraControlImpl.updateSessionConfigAsync resolver. The stand-in camera has no capture
 * session to update, so the update is done at once.
 */
public final class h_2 implements Resolver {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        completer.set(null);
        return "updateSessionConfigAsync";
    }
}
