/*
 * Gives typed access to the views of the csh_activity_diagno layout: a FrameLayout container and
 * the binding of an included toolbar. Each inflate and bind overload ends in one base-class entry
 * point with that layout id. They pass the default component from DataBindingUtil unless a
 * component is given. Subclasses supply the binding logic, and this class only keeps the view
 * references set in its constructor.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.diagno.R;

@SuppressWarnings("unused")
public abstract class CshActivityDiagnoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CshToolbarBinding cshToolbar;

  /**
   * _localFieldCount goes up to the base class, which sizes its table of observed fields from it;
   * the implementation passes 1, for the toolbar binding.
   */
  public CshActivityDiagnoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CshToolbarBinding cshToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cshToolbar = cshToolbar;
  }

  public static CshActivityDiagnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshActivityDiagnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new views are returned without being added to root, though root
    // can still supply their layout parameters.
    return ViewDataBinding.<CshActivityDiagnoBinding>inflateInternal(inflater, R.layout.csh_activity_diagno, root, attachToRoot, component);
  }

  public static CshActivityDiagnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshActivityDiagnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshActivityDiagnoBinding>inflateInternal(inflater, R.layout.csh_activity_diagno, null, false, component);
  }

  public static CshActivityDiagnoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshActivityDiagnoBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the binding is built over views that already exist under view and
    // were inflated from csh_activity_diagno.
    return (CshActivityDiagnoBinding)bind(component, view, R.layout.csh_activity_diagno);
  }
}
