/*
 * Declares the end-test dialog binding for the csh_fcheck_endtest_dialog layout, exposing an error
 * ConstraintLayout, a SwipeButton and two TextViews as final fields set once in the constructor.
 * It holds no bindable variables. The static inflate and bind overloads all reduce to
 * inflateInternal or ViewDataBinding.bind with that layout id, and those without a component
 * argument use DataBindingUtil's default component.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;
import in.dortavel.cec.app.R;

public abstract class CshFcheckEndtestDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final SwipeButton skipBtn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxnId;

  /**
   * Views arrive already resolved from the layout; _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  public CshFcheckEndtestDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout errorView, SwipeButton skipBtn, TextView tvStatus,
      TextView tvTxnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.skipBtn = skipBtn;
    this.tvStatus = tvStatus;
    this.tvTxnId = tvTxnId;
  }

  @NonNull
  public static CshFcheckEndtestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshFcheckEndtestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshFcheckEndtestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshFcheckEndtestDialogBinding>inflateInternal(inflater, R.layout.csh_fcheck_endtest_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CshFcheckEndtestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshFcheckEndtestDialogBinding>inflateInternal(inflater, R.layout.csh_fcheck_endtest_dialog, null, false, component);
  }

  @NonNull
  public static CshFcheckEndtestDialogBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of a csh_fcheck_endtest_dialog layout for
    // the cast in the two-argument form to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshFcheckEndtestDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CshFcheckEndtestDialogBinding)bind(component, view, R.layout.csh_fcheck_endtest_dialog);
  }
}
