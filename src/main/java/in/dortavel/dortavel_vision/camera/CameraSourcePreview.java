package in.dortavel.dortavel_vision.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.camera4.CameraSurfaceCallback;
import camerasource.AsyncHandler;

import java.io.IOException;

/**
 * The OCR screen's camera preview: a surface the camera source draws on, with the graphic overlay
 * above it. The source starts once it is set, the surface exists and a start was asked for.
 */
public class CameraSourcePreview extends FrameLayout {
    private final SurfaceView surfaceView;
    public boolean startRequested;
    public boolean surfaceAvailable;
    public AsyncHandler cameraSource;
    public GraphicOverlay graphicOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new CameraSurfaceCallback(3, this));
        addView(surfaceView);
    }

    public void startCameraSource() throws IOException {
        if (startRequested && surfaceAvailable && cameraSource != null) {
            cameraSource.start(surfaceView.getHolder());
            if (graphicOverlay != null) {
                // The overlay takes the preview size in the screen's orientation.
                Size size = cameraSource.getPreviewSize();
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    graphicOverlay.setCameraInfo(min, max, cameraSource.facing);
                } else {
                    graphicOverlay.setCameraInfo(max, min, cameraSource.facing);
                }
                graphicOverlay.clearGraphics();
            }
            startRequested = false;
        }
    }
}
