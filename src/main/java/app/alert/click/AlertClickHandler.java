package app.alert.click;

import app.camera.continuation.CameraItemViewHolder;
import app.camera.flow.CameraTestViewHolder;

import kotlin.jvm.functions.Function0;

/**
 * {@link Function0} that hands a camera test's view model the lifecycle owner of its row: the
 * activity the row's holder was built with (kinds 13 and 15: a CameraTestViewHolder; kinds 3 and
 * 17: a CameraItemViewHolder).
 */
public final class AlertClickHandler implements Function0 {
    public final int kind;
    public final Object holder;

    public AlertClickHandler(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 13:
            case 15:
                return ((CameraTestViewHolder) holder).fragmentManager;
            default:
                return ((CameraItemViewHolder) holder).fragment;
        }
    }
}
