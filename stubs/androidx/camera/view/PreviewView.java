package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

/**
 * Stand-in for CameraX's PreviewView: an empty view that is its own surface provider. The preview
 * shows nothing; a Preview bound to it takes the view's size as its own.
 */
public class PreviewView extends FrameLayout implements Preview.SurfaceProvider {

    /** The surface provider under its minified name: this view. */
    public final Preview.SurfaceProvider d0 = this;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return d0;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
    }
}
