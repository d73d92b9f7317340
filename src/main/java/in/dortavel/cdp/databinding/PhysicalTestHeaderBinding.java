/*
 * Typed access to physical_test_header: four view fields, two images and two text views, filled
 * once by the constructor. The inflate overloads inflate and bind the layout, and the bind
 * overloads wrap an existing view. All of them funnel into ViewDataBinding with
 * R.layout.physical_test_header, and the shorter forms add only the default component.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

/**
 * Holds the views of R.layout.physical_test_header by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class PhysicalTestHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in alphabetical field order; the subclass maps each one from its slot, so two
   * views of the same type could be swapped without a compile error.
   */
  public PhysicalTestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      ImageView rightIcon,
      TextView status,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rightIcon = rightIcon;
    this.status = status;
    this.title = title;
  }

  @NonNull
  public static PhysicalTestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhysicalTestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhysicalTestHeaderBinding>inflateInternal(inflater, R.layout.physical_test_header, root, attachToRoot, component);
  }

  @NonNull
  public static PhysicalTestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhysicalTestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: with no parent, the root's layout_ attributes are not resolved until it is
    // added somewhere.
    return ViewDataBinding.<PhysicalTestHeaderBinding>inflateInternal(inflater, R.layout.physical_test_header, null, false, component);
  }

  /**
   * The view must be the root of physical_test_header.
   */
  public static PhysicalTestHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhysicalTestHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view from physical_test_header, because the layout id selects the binding
    // class.
    return (PhysicalTestHeaderBinding)bind(component, view, R.layout.physical_test_header);
  }
}
