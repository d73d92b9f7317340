/*
 * Binds the csh_fragment_fold_alert layout and exposes its Lottie animation view and help-message
 * text view as final fields. Every inflate and bind entry point ends in ViewDataBinding's
 * inflateInternal or bind with this one layout resource, so the data binding library picks and
 * builds the concrete subclass. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CshFragmentFoldAlertBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvHelpMsg;

  /**
   * The subclass looks up the views; this constructor only stores them. _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  public CshFragmentFoldAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView tvHelpMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.tvHelpMsg = tvHelpMsg;
  }

  @NonNull
  public static CshFragmentFoldAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshFragmentFoldAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated view take layout params from the parent even when
    // attachToRoot is false.
    return ViewDataBinding.<CshFragmentFoldAlertBinding>inflateInternal(inflater, in.dortavel.diagno.ui.base.R.layout.csh_fragment_fold_alert, root, attachToRoot, component);
  }

  @NonNull
  public static CshFragmentFoldAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshFragmentFoldAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params until a caller adds it somewhere.
    return ViewDataBinding.<CshFragmentFoldAlertBinding>inflateInternal(inflater, in.dortavel.diagno.ui.base.R.layout.csh_fragment_fold_alert, null, false, component);
  }

  public static CshFragmentFoldAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentFoldAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an inflated csh_fragment_fold_alert layout, and casts the
    // base bind result to this type.
    return (CshFragmentFoldAlertBinding)bind(component, view, in.dortavel.diagno.ui.base.R.layout.csh_fragment_fold_alert);
  }
}
