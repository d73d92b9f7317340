package permissions;

import androidx.compose.runtime.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The camera permission answer of the scanning screen (kind 4). The answer is kept; a grant shows
 * the scanner, a refusal counts one more attempt, and from the second refusal on the dialog that
 * leads to the settings is shown (CameraPermissionHandler asks again only below two attempts).
 */
public final class PermissionResultHandler implements Function1 {
    public final Z_2 pendingResult;
    public final Z_2 scannerShown;
    public final Z_2 requestCount;
    public final Z_2 showPermissionDialog;
    public final int kind;

    public PermissionResultHandler(Z_2 pendingResult, Z_2 scannerShown, Z_2 requestCount, Z_2 showPermissionDialog, int kind) {
        this.pendingResult = pendingResult;
        this.scannerShown = scannerShown;
        this.requestCount = requestCount;
        this.showPermissionDialog = showPermissionDialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object granted) {
        boolean isGranted = Boolean.TRUE.equals(granted);
        this.pendingResult.setValue(isGranted);
        if (isGranted) {
            this.scannerShown.setValue(Boolean.TRUE);
        } else {
            int attempts = ((Number) this.requestCount.getValue()).intValue() + 1;
            this.requestCount.setValue(attempts);
            if (attempts >= 2) {
                this.showPermissionDialog.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
