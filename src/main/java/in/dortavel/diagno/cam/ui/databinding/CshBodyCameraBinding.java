/*
 * Holds the camera body layout's PreviewView and provides the static bind and inflate entry points
 * for csh_body_camera. The plain overloads pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding's bind or inflateInternal with this layout id
 * and cast the result, which the module mapper builds as CshBodyCameraBindingImpl.
 */
package in.dortavel.diagno.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.cam.ui.R;

public abstract class CshBodyCameraBinding extends ViewDataBinding {

    @NonNull
    public final PreviewView cameraPreview;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0 because this layout
     * observes nothing.
     */
    public CshBodyCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, PreviewView cameraPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
    }

    public static CshBodyCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CshBodyCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CshBodyCameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshBodyCameraBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast holds because the mapper returns CshBodyCameraBindingImpl for this layout id. A
        // root view tagged for another layout makes the mapper throw IllegalArgumentException.
        return (CshBodyCameraBinding) bind(_bindingComponent, view, R.layout.csh_body_camera);
    }

    @Deprecated
    public static CshBodyCameraBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // The view is inflated with no parent and is not attached, so no parent layout params are
        // applied.
        return (CshBodyCameraBinding) inflateInternal(inflater, R.layout.csh_body_camera, null, false, _bindingComponent);
    }

    @Deprecated
    public static CshBodyCameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (CshBodyCameraBinding) inflateInternal(inflater, R.layout.csh_body_camera, root, attachToRoot, _bindingComponent);
    }
}
