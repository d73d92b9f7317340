package androidx.camera.core;

import android.util.Size;
import android.view.View;

/**
 * Stand-in for CameraX's Preview use case. The preview shows nothing; its size is that of the
 * view providing its surface (a laid-out PreviewView), else 640x480.
 */
public class Preview extends UseCase {

    /** Stand-in for Preview.SurfaceProvider. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(getResolution()));
        }
    }

    public Size getResolution() {
        if (surfaceProvider instanceof View) {
            View view = (View) surfaceProvider;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                return new Size(view.getWidth(), view.getHeight());
            }
        }
        return new Size(640, 480);
    }
}
