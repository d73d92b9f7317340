package effects;

import android.app.Activity;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What a disposable effect undoes when it leaves the composition. Kind 6 (ResultDispatchLambda 8)
 * gives the activity's window back: the soft input mode is no longer adjust-resize (32) and the
 * screen may turn off again (flag 128, keep screen on). A null activity changes nothing.
 */
public final class EffectDisposer implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public EffectDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        Activity activity = (Activity) target;
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            window.setSoftInputMode(0);
            window.clearFlags(128);
        }
    }
}
