/*
 * Typed view holder for the NFC activity layout, exposing its diagnose-icon include and its help
 * and timer text views as final fields. The inflate overloads build the view tree from the layout
 * and wrap it, and bind wraps a view that is already inflated. The overloads without a component
 * pass DataBindingUtil's default component. The concrete subclass supplies the views found in the
 * tree to this constructor.
 */
package in.dortavel.diagno.ui.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.network.R;

public abstract class CshActivityNfcBinding extends ViewDataBinding {
  @NonNull
  public final View includeDiagnoseIcon;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvTimer;

  /**
   * The views are stored once here, and because the fields are final they never change afterwards.
   */
  public CshActivityNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeDiagnoseIcon, TextView tvHelpText, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDiagnoseIcon = includeDiagnoseIcon;
    this.tvHelpText = tvHelpText;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static CshActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent and attaches it only when attachToParent is
    // true.
    return ViewDataBinding.<CshActivityNfcBinding>inflateInternal(inflater, R.layout.csh_activity_nfc, parent, attachToParent, component);
  }

  @NonNull
  public static CshActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshActivityNfcBinding>inflateInternal(inflater, R.layout.csh_activity_nfc, null, false, component);
  }

  public static CshActivityNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshActivityNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated csh_activity_nfc layout, because the mapper throws
    // on any other root tag.
    return (CshActivityNfcBinding)bind(component, view, R.layout.csh_activity_nfc);
  }
}
