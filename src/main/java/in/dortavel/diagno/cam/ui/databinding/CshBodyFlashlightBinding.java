/*
 * Holds the flashlight body layout's SurfaceView preview and the binding of its included number
 * layout. It also provides the static bind and inflate entry points for csh_body_flashlight. The
 * plain overloads supply DataBindingUtil's default component and forward to the deprecated
 * overloads, which bind or inflate with this layout id and cast to this type.
 */
package in.dortavel.diagno.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.cam.ui.R;
import in.dortavel.diagno.ui.base.databinding.CshNumLayoutBinding;

public abstract class CshBodyFlashlightBinding extends ViewDataBinding {

    @NonNull
    public final SurfaceView cameraPreview;

    /**
     * Binding of the included csh_num_layout. The subclass observes it as local field 0 and passes
     * invalidation, pending checks and the lifecycle owner on to it.
     */
    @NonNull
    public final CshNumLayoutBinding cshIncludedNums;

    /**
     * The subclass passes a _localFieldCount of 1, for the included binding.
     */
    public CshBodyFlashlightBinding(Object _bindingComponent, View _root, int _localFieldCount, SurfaceView cameraPreview, CshNumLayoutBinding cshIncludedNums) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.cshIncludedNums = cshIncludedNums;
    }

    public static CshBodyFlashlightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CshBodyFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CshBodyFlashlightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshBodyFlashlightBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast holds because the mapper builds CshBodyFlashlightBindingImpl for this layout id
        // when the root tag matches.
        return (CshBodyFlashlightBinding) bind(_bindingComponent, view, R.layout.csh_body_flashlight);
    }

    @Deprecated
    public static CshBodyFlashlightBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        return (CshBodyFlashlightBinding) inflateInternal(inflater, R.layout.csh_body_flashlight, null, false, _bindingComponent);
    }

    @Deprecated
    public static CshBodyFlashlightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (CshBodyFlashlightBinding) inflateInternal(inflater, R.layout.csh_body_flashlight, root, attachToRoot, _bindingComponent);
    }
}
