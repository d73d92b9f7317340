package backnav;

import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Stand-in for androidx.activity's ComponentActivity as R8 left it for dispatch.DispatchRunnable: the
 * accessor of its private addObserverForBackInvoker, which hands the activity's platform back
 * dispatcher to the back dispatcher once the activity is created (API 33 and later).
 */
public class BackHandlingActivity extends ComponentActivity {

    public static void _access$addObserverForBackInvoker(BackHandlingActivity activity, BackDispatcher dispatcher) {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
            }
        });
    }
}
