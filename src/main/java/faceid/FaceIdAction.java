package faceid;

import androidx.fragment.app.FragmentActivity;

import app.diagno.biometric.ToastRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toast callback handed to the face-ID view model: kind 0 posts the try-later toast, any other kind
 * the try-again toast, on the helper's main-thread handler.
 */
public final class FaceIdAction implements Function0 {
    public final FingerprintHelperLocal helper;
    public final FragmentActivity activity;
    public final int kind;

    public FaceIdAction(FingerprintHelperLocal helper, FragmentActivity activity, int kind) {
        this.helper = helper;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.helper.mainHandler.post(new ToastRunnable(this.activity, this.kind == 0 ? 3 : 2));
        return Unit.INSTANCE;
    }
}
