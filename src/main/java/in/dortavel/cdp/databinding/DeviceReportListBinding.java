/*
 * Gives typed access to the three id views of device_report_list: a RecyclerView, a TextView and a
 * SwitchCompat. The inflate overloads build a new tree, and the bind overloads wrap one that
 * already exists. Both paths reach the base class, which builds the Impl that passes the views to
 * this constructor. The short overloads fetch DataBindingUtil's default component before
 * forwarding.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.cdp.R;

/**
 * Holds the views of R.layout.device_report_list by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class DeviceReportListBinding extends ViewDataBinding {
  /**
   * Filled from the view with id cdp_device_report_list, which is slot 3 in the Impl.
   */
  @NonNull
  public final RecyclerView cdpDeviceReportList;

  /**
   * Filled from csh_filter_subtitle, which is slot 1 in the Impl.
   */
  @NonNull
  public final TextView cshFilterSubtitle;

  /**
   * Filled from id_switch, which is slot 2 in the Impl.
   */
  @NonNull
  public final SwitchCompat idSwitch;

  /**
   * Parameter order must match the Impl's super call: RecyclerView, TextView, then SwitchCompat.
   * Each has a distinct type, so a mismatch fails at the Impl's casts or at compile time.
   */
  public DeviceReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cdpDeviceReportList,
      TextView cshFilterSubtitle,
      SwitchCompat idSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdpDeviceReportList = cdpDeviceReportList;
    this.cshFilterSubtitle = cshFilterSubtitle;
    this.idSwitch = idSwitch;
  }

  @NonNull
  public static DeviceReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what is inflated and which binding the base class builds.
    return ViewDataBinding.<DeviceReportListBinding>inflateInternal(inflater, R.layout.device_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned tree is not attached anywhere.
    return ViewDataBinding.<DeviceReportListBinding>inflateInternal(inflater, R.layout.device_report_list, null, false, component);
  }

  /**
   * The view must be the root of device_report_list.
   */
  public static DeviceReportListBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for view.
    return (DeviceReportListBinding)bind(component, view, R.layout.device_report_list);
  }
}
