package G;

import android.app.Application;

import e2.LifecycleCallbacks;

/**
 * Stand-in for androidx.core's ActivityRecreator runnables under their minified name
 * (app.support.DispatchRunnable kind 22 posts them): kind 10 hands the callbacks the token of the
 * recreation in progress, kind 11 unregisters the callbacks from the application.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((LifecycleCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) second);
        }
    }
}
