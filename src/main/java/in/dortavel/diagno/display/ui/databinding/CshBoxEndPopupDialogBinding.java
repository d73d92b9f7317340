/*
 * Declares the typed binding for the csh_box_end_popup_dialog layout, holding the three views it
 * exposes (a title, a subtitle and a SwipeButton) and offering static inflate and bind entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id. bind goes through the binder mapper, which builds CshBoxEndPopupDialogBindingImpl
 * for this layout.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;

public abstract class CshBoxEndPopupDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeButton swipeBtn;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already located by the subclass constructor; they are final and set only
   * here.
   */
  public CshBoxEndPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitle, SwipeButton swipeBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.swipeBtn = swipeBtn;
    this.title = title;
  }

  @NonNull
  public static CshBoxEndPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshBoxEndPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshBoxEndPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.csh_box_end_popup_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshBoxEndPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so a parent's layout params are not applied
    // and the caller must add the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.csh_box_end_popup_dialog, null, false, component);
  }

  public static CshBoxEndPopupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshBoxEndPopupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds CshBoxEndPopupDialogBindingImpl for this layout; a
    // view whose tag is not "layout/csh_box_end_popup_dialog_0" makes the mapper throw instead.
    return (CshBoxEndPopupDialogBinding)bind(component, view, R.layout.csh_box_end_popup_dialog);
  }
}
