package app.cec.screens;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's initialisation task (kind 1): sets the runtime up on its executor and
 * completes the completer, logging how long it took from startTime.
 */
public final class InitTask implements Runnable {
    public final CameraRuntime runtime;
    public final Context context;
    public final Executor executor;
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;
    public final long startTime;

    public InitTask(CameraRuntime runtime, Context context, Executor executor, int kind,
            CallbackToFutureAdapter.Completer completer, long startTime) {
        this.runtime = runtime;
        this.context = context;
        this.executor = executor;
        this.kind = kind;
        this.completer = completer;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        runtime.initialized = true;
        Log.d("CameraX", "CameraX initialized in " + (SystemClock.elapsedRealtime() - startTime) + " ms");
        completer.set(null);
    }
}
