/*
 * Gives typed access to the four id views of cec_alert_dialog: two buttons and two text views. The
 * inflate overloads build a new tree, and the bind overloads wrap one that already exists. Both
 * paths end in the base class, which builds the Impl and passes the views to this constructor. The
 * short overloads fetch DataBindingUtil's default component before forwarding.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

/**
 * Holds the views of R.layout.cec_alert_dialog by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class CecAlertDialogBinding extends ViewDataBinding {
  /**
   * Filled from the view with id neg_btn, which is slot 3 in the Impl.
   */
  @NonNull
  public final Button negBtn;

  /**
   * Filled from pos_btn, which is slot 4 in the Impl.
   */
  @NonNull
  public final Button posBtn;

  /**
   * Filled from subtitle, which is slot 2 in the Impl.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Filled from title, which is slot 1 in the Impl.
   */
  @NonNull
  public final TextView title;

  /**
   * The parameter order must match the Impl's super call: negBtn, posBtn, subtitle, title.
   * Swapping two views of the same type would compile but bind the wrong view.
   */
  public CecAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button negBtn,
      Button posBtn,
      TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negBtn = negBtn;
    this.posBtn = posBtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static CecAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CecAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what is inflated and which binding the base class builds.
    return ViewDataBinding.<CecAlertDialogBinding>inflateInternal(inflater, R.layout.cec_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CecAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CecAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned tree is not attached anywhere.
    return ViewDataBinding.<CecAlertDialogBinding>inflateInternal(inflater, R.layout.cec_alert_dialog, null, false, component);
  }

  /**
   * The view must be the root of cec_alert_dialog.
   */
  public static CecAlertDialogBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CecAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for view.
    return (CecAlertDialogBinding)bind(component, view, R.layout.cec_alert_dialog);
  }
}
