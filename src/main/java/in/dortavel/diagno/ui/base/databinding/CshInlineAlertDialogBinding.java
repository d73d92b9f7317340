/*
 * Binds the csh_inline_alert_dialog layout, which has no bindable variables. It exposes the
 * overlay root, overlay image, title and subtitle text views, positive and negative buttons and a
 * divider view as final fields, so callers set text and listeners directly. Its inflate and bind
 * overloads go through ViewDataBinding with the csh_inline_alert_dialog resource, and the shorter
 * forms supply DataBindingUtil.getDefaultComponent().
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CshInlineAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final View cshBtnDiv;

  @NonNull
  public final Button negBtn;

  @NonNull
  public final ImageView overlayPopup;

  @NonNull
  public final ConstraintLayout overlayPopupRoot;

  @NonNull
  public final Button posBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The concrete class looks up the views and passes them in. The constructor only stores them
   * after the base class has been set up with the root and field count.
   */
  public CshInlineAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cshBtnDiv, Button negBtn, ImageView overlayPopup, ConstraintLayout overlayPopupRoot,
      Button posBtn, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cshBtnDiv = cshBtnDiv;
    this.negBtn = negBtn;
    this.overlayPopup = overlayPopup;
    this.overlayPopupRoot = overlayPopupRoot;
    this.posBtn = posBtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static CshInlineAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshInlineAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false, so the popup root keeps its
    // declared size.
    return ViewDataBinding.<CshInlineAlertDialogBinding>inflateInternal(inflater, in.dortavel.diagno.ui.base.R.layout.csh_inline_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CshInlineAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshInlineAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<CshInlineAlertDialogBinding>inflateInternal(inflater, in.dortavel.diagno.ui.base.R.layout.csh_inline_alert_dialog, null, false, component);
  }

  public static CshInlineAlertDialogBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshInlineAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated csh_inline_alert_dialog layout, and the base bind
    // result is cast to this type.
    return (CshInlineAlertDialogBinding)bind(component, view, in.dortavel.diagno.ui.base.R.layout.csh_inline_alert_dialog);
  }
}
