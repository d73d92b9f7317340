/*
 * Declares the abstract binding for the csh_stress_view layout, exposing two checkboxes, a
 * component LinearLayout and a camera-preview SurfaceView as public final fields. It has no
 * bindable variables, and the constructor only stores the views it is given. The static inflate
 * and bind overloads route to ViewDataBinding with R.layout.csh_stress_view, supplying
 * DataBindingUtil's default component when the caller passes none.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.longduration.ui.R;

public abstract class CshStressViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final LinearLayout componentLayout;

  @NonNull
  public final SurfaceView svCameraPreview;

  /**
   * The subclass passes 0 as the local field count, since this layout observes nothing.
   */
  public CshStressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox2, CheckBox checkbox3, LinearLayout componentLayout,
      SurfaceView svCameraPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.componentLayout = componentLayout;
    this.svCameraPreview = svCameraPreview;
  }

  @NonNull
  public static CshStressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshStressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CshStressViewBinding>inflateInternal(inflater, R.layout.csh_stress_view, parent, attachToParent, component);
  }

  @NonNull
  public static CshStressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshStressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshStressViewBinding>inflateInternal(inflater, R.layout.csh_stress_view, null, false, component);
  }

  public static CshStressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshStressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from csh_stress_view; the layout id selects the implementation that binds
    // it.
    return bind(component, view, R.layout.csh_stress_view);
  }
}
