/*
 * Declares the binding for the csh_fragment_fcheck_start_dialog layout, exposing eight views as
 * final fields: a blink view, two void views, an error ConstraintLayout, the TextViews tvError,
 * tvHelpMsg and tvTxnId, and a SwipeButton. The fields are set once in the constructor, and no
 * bindable variable is declared. Static inflate and bind overloads all resolve to inflateInternal
 * or ViewDataBinding.bind with that layout id, and those lacking a component argument use
 * DataBindingUtil's default component.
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

public abstract class CshFragmentRallaRioDialogBinding extends ViewDataBinding {
  @NonNull
  public final View blinkView;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final SwipeButton skipBtn;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHelpMsg;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final View voidViewLeft;

  @NonNull
  public final View voidViewRight;

  /**
   * Parameters are in alphabetical field order, which differs from the slot order the subclass
   * maps. Each view must be passed in its matching position, because views of the same type would
   * otherwise be silently swapped.
   */
  public CshFragmentRallaRioDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blinkView, ConstraintLayout errorView, SwipeButton skipBtn,
      TextView tvError, TextView tvHelpMsg, TextView tvTxnId, View voidViewLeft,
      View voidViewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blinkView = blinkView;
    this.errorView = errorView;
    this.skipBtn = skipBtn;
    this.tvError = tvError;
    this.tvHelpMsg = tvHelpMsg;
    this.tvTxnId = tvTxnId;
    this.voidViewLeft = voidViewLeft;
    this.voidViewRight = voidViewRight;
  }

  @NonNull
  public static CshFragmentRallaRioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshFragmentRallaRioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshFragmentRallaRioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the four- and two-argument inflate forms use the csh_fragment_fcheck_start_dialog
    // layout id; the two-argument one passes a null parent and attachToRoot false.
    return ViewDataBinding.<CshFragmentRallaRioDialogBinding>inflateInternal(inflater, R.layout.csh_fragment_fcheck_start_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CshFragmentRallaRioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshFragmentRallaRioDialogBinding>inflateInternal(inflater, R.layout.csh_fragment_fcheck_start_dialog, null, false, component);
  }

  @NonNull
  public static CshFragmentRallaRioDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshFragmentRallaRioDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a csh_fragment_fcheck_start_dialog layout.
    return (CshFragmentRallaRioDialogBinding)bind(component, view, R.layout.csh_fragment_fcheck_start_dialog);
  }
}
