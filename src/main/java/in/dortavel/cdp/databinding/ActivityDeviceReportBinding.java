/*
 * Gives typed entry points to the activity_device_report layout. The inflate overloads build a new
 * view tree, and the bind overloads wrap a tree that already exists. The short overloads fetch
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass the layout id
 * to inflateInternal or the base bind. No view fields are declared.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

/**
 * Holds the views of R.layout.activity_device_report by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class ActivityDeviceReportBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  public ActivityDeviceReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDeviceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated and which binding class the base class builds
    // for it.
    return ViewDataBinding.<ActivityDeviceReportBinding>inflateInternal(inflater, R.layout.activity_device_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back unattached.
    return ViewDataBinding.<ActivityDeviceReportBinding>inflateInternal(inflater, R.layout.activity_device_report, null, false, component);
  }

  /**
   * The view must be the root of activity_device_report.
   */
  public static ActivityDeviceReportBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for view.
    return (ActivityDeviceReportBinding)bind(component, view, R.layout.activity_device_report);
  }
}
