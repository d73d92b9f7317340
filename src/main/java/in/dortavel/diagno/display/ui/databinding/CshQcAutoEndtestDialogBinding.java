/*
 * Declares the typed binding for the csh_qc_auto_endtest_dialog layout: four public final view
 * fields set once by the constructor, plus static bind and inflate factories. The shorter
 * overloads forward to the deprecated ones with DataBindingUtil's default component. Those call
 * ViewDataBinding's bind or inflateInternal with this layout's id and cast the result to this
 * type.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;

public abstract class CshQcAutoEndtestDialogBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final SwipeButton skipBtn;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTxnId;

  /**
   * Called by the generated subclass, which passes the views it found and 0 for _localFieldCount,
   * since its onFieldChange observes no fields.
   */
  public CshQcAutoEndtestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout errorView, SwipeButton skipBtn, TextView tvError, TextView tvTxnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.skipBtn = skipBtn;
    this.tvError = tvError;
    this.tvTxnId = tvTxnId;
  }

  public static CshQcAutoEndtestDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshQcAutoEndtestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshQcAutoEndtestDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CshQcAutoEndtestDialogBinding)bind(component, view, R.layout.csh_qc_auto_endtest_dialog);
  }

  @Deprecated
  @NonNull
  public static CshQcAutoEndtestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the new view is added to root or only
    // takes its layout parameters.
    return (CshQcAutoEndtestDialogBinding)inflateInternal(inflater, R.layout.csh_qc_auto_endtest_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CshQcAutoEndtestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshQcAutoEndtestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root comes back detached and the
    // caller must add it to a parent itself.
    return (CshQcAutoEndtestDialogBinding)inflateInternal(inflater, R.layout.csh_qc_auto_endtest_dialog, null, false, component);
  }
}
