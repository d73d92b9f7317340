package callbacks;

import android.content.DialogInterface;

import in.dortavel.dortavel_vision.OcrCaptureActivity;

/**
 * The OK button of the OCR screen's permission-denied dialogs: the screen ends with what it has
 * collected. Kind 0 follows a denied request 3, kind 1 the denied camera permission.
 */
public final class PermissionDeniedOkListener implements DialogInterface.OnClickListener {
    public final OcrCaptureActivity activity;
    public final int kind;

    public PermissionDeniedOkListener(OcrCaptureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishWithResult(kind == 1 ? "Camera permission not granted" : "Permission not granted");
    }
}
