/*
 * Declares the binding for csh_capture_view and exposes its startButton so callers can reach the
 * button directly. The bind and inflate overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads that take a component call the
 * ViewDataBinding helpers with R.layout.csh_capture_view and cast the result. No bindable
 * variables are declared.
 */
package in.dortavel.diagno.capture.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.capture.ui.R;

public abstract class CshCaptureViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the implementation finds by the start_button
   * id.
   */
  @NonNull
  public final Button startButton;

  public CshCaptureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
  }

  public static CshCaptureViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CshCaptureViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshCaptureViewBinding bind(View view, Object bindingComponent) {
    return (CshCaptureViewBinding)bind(bindingComponent, view, R.layout.csh_capture_view);
  }

  @Deprecated
  public static CshCaptureViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (CshCaptureViewBinding)inflateInternal(inflater, R.layout.csh_capture_view, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the caller attaches the root itself.
   */
  public static CshCaptureViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshCaptureViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (CshCaptureViewBinding)inflateInternal(inflater, R.layout.csh_capture_view, null, false, bindingComponent);
  }
}
