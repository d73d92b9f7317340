/*
 * Exposes the auto-rotate layout's views through three public fields: one held only as a View and
 * two TextViews. The inflate overloads build the tree from R.layout.csh_activity_auto_rotate. The
 * bind methods wrap a tree that already exists. Overloads without a component pass
 * DataBindingUtil's default component on to those that take one. The constructor only stores the
 * views it is given.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

public abstract class CshActivityAutoRotateBinding extends ViewDataBinding {
  /**
   * This field is typed as a plain View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View includeDiagnoseIcon;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvTimer;

  public CshActivityAutoRotateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View includeDiagnoseIcon, TextView tvHelpText, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDiagnoseIcon = includeDiagnoseIcon;
    this.tvHelpText = tvHelpText;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static CshActivityAutoRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // 2131558447 is the layout resource this binding belongs to
  @NonNull
  @Deprecated
  public static CshActivityAutoRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<CshActivityAutoRotateBinding>inflateInternal(inflater, R.layout.csh_activity_auto_rotate, root, attachToRoot, component);
  }

  @NonNull
  public static CshActivityAutoRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshActivityAutoRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the inflated root receives no parent layout parameters.
    return ViewDataBinding.<CshActivityAutoRotateBinding>inflateInternal(inflater, R.layout.csh_activity_auto_rotate, null, false, component);
  }

  public static CshActivityAutoRotateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshActivityAutoRotateBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses R.layout.csh_activity_auto_rotate to choose the binding class, and the cast
    // expects that class.
    return (CshActivityAutoRotateBinding)bind(component, view, R.layout.csh_activity_auto_rotate);
  }
}
