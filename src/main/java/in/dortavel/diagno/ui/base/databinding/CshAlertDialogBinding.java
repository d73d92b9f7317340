/*
 * Gives typed access to the two buttons and two text views of the csh_alert_dialog layout. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and those hand this layout id to ViewDataBinding to build the binding.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

public abstract class CshAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button negBtn;

  @NonNull
  public final Button posBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Receives views already found in the inflated tree and only stores them; _localFieldCount tells
   * the base class how many observable fields the subclass watches, which the implementation in
   * this package sets to 0.
   */
  public CshAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button negBtn, Button posBtn, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negBtn = negBtn;
    this.posBtn = posBtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static CshAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the dialog view is not
    // added to it.
    return ViewDataBinding.<CshAlertDialogBinding>inflateInternal(inflater, R.layout.csh_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CshAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<CshAlertDialogBinding>inflateInternal(inflater, R.layout.csh_alert_dialog, null, false, component);
  }

  public static CshAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshAlertDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a csh_alert_dialog layout, the layout id passed here.
    return (CshAlertDialogBinding)bind(component, view, R.layout.csh_alert_dialog);
  }
}
