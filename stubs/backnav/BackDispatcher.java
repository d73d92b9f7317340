package backnav;

import android.window.OnBackInvokedDispatcher;

/**
 * Stand-in for androidx.activity's OnBackPressedDispatcher as R8 left it for
 * dispatch.DispatchRunnable: it remembers the platform dispatcher that back gestures reach it through.
 */
public class BackDispatcher {
    public OnBackInvokedDispatcher invoker;

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.invoker = invoker;
    }
}
