package in.dortavel.barcode_scanner.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.camera4.CameraSurfaceCallback;
import camerasource.AsyncHandler;

/**
 * The barcode scanner's camera preview: a surface the camera source draws on. The source starts
 * once it is set and the surface, once created, asks for the start.
 */
public class CameraSourcePreview extends FrameLayout {
    private final SurfaceView surfaceView;
    public boolean startRequested;
    public AsyncHandler cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new CameraSurfaceCallback(2, this));
        addView(surfaceView);
    }

    public void startCameraIfReady() {
        if (startRequested && cameraSource != null) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
        }
    }
}
