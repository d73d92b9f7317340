package camerainternal;

import android.hardware.camera2.TotalCaptureResult;

/** A pending request that waits for the capture result it matches. */
public interface ResultListener {
    boolean matches(TotalCaptureResult result);
}
