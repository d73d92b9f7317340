/*
 * Exposes the views of the fragment_reset_help layout as final, typed fields and supplies static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in a ViewDataBinding call keyed by R.layout.fragment_reset_help, and that call yields the
 * concrete subclass whose constructor fills the fields. The overloads without a component argument
 * add DataBindingUtil's default component and forward to the deprecated forms.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

public abstract class FragmentResetHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReEvaluate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final TextView resetDesc;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView resetTitle;

  @NonNull
  public final Space space;

  /**
   * Subclasses hand in the views after looking them up. Each field is final, so the references are
   * fixed here for the life of the binding.
   */
  public FragmentResetHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReEvaluate, Button btnReset, ConstraintLayout clButtons, TextView resetDesc,
      TextView resetText, TextView resetTitle, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReEvaluate = btnReEvaluate;
    this.btnReset = btnReset;
    this.clButtons = clButtons;
    this.resetDesc = resetDesc;
    this.resetText = resetText;
    this.resetTitle = resetTitle;
    this.space = space;
  }

  @NonNull
  public static FragmentResetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root view is in no hierarchy
    // until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetHelpBinding>inflateInternal(inflater, R.layout.fragment_reset_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentResetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetHelpBinding>inflateInternal(inflater, R.layout.fragment_reset_help, null, false, component);
  }

  public static FragmentResetHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this layout id, so view should be the root of a
    // fragment_reset_help inflation.
    return (FragmentResetHelpBinding)bind(component, view, R.layout.fragment_reset_help);
  }
}
