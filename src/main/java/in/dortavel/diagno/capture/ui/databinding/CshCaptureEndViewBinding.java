/*
 * Declares the binding type for the csh_capture_end_view layout, with static factories that bind
 * an existing view or inflate the layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. That overload
 * calls the ViewDataBinding helpers with R.layout.csh_capture_end_view and casts the result. No
 * views or variables are exposed here; CshCaptureEndViewBindingImpl supplies the behaviour.
 */
package in.dortavel.diagno.capture.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.capture.ui.R;

public abstract class CshCaptureEndViewBinding extends ViewDataBinding {
  public CshCaptureEndViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CshCaptureEndViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CshCaptureEndViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshCaptureEndViewBinding bind(View view, Object bindingComponent) {
    // The cast holds only when the view was laid out from csh_capture_end_view; a wrong tag makes
    // DataBinderMapperImpl throw.
    return (CshCaptureEndViewBinding)bind(bindingComponent, view, R.layout.csh_capture_end_view);
  }

  @Deprecated
  public static CshCaptureEndViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (CshCaptureEndViewBinding)inflateInternal(inflater, R.layout.csh_capture_end_view, root, attachToRoot, bindingComponent);
  }

  public static CshCaptureEndViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshCaptureEndViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (CshCaptureEndViewBinding)inflateInternal(inflater, R.layout.csh_capture_end_view, null, false, bindingComponent);
  }
}
