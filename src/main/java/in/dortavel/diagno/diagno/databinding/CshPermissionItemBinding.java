/*
 * Declares the typed view handles and the bindable PermissionItem for one permission list row,
 * plus factories that inflate or attach the csh_permission_item layout. Every inflate and bind
 * overload funnels into ViewDataBinding with that same layout id, and the shorter overloads supply
 * DataBindingUtil's default component. The concrete subclass provides setItem and the actual
 * binding logic.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.cec.app.R;

public abstract class CshPermissionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Held here so that getItem can return it. setItem is abstract, so storing the value and
   * requesting a rebind is the subclass's job.
   */
  @Bindable
  protected PermissionItem mItem;

  public CshPermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView status, TextView subtitle, TextView title) {
    // _localFieldCount is passed straight to ViewDataBinding; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.status = status;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable PermissionItem item);

  @Nullable
  public PermissionItem getItem() {
    return mItem;
  }

  @NonNull
  public static CshPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the row to root, while false uses root
    // only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshPermissionItemBinding>inflateInternal(inflater, R.layout.csh_permission_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CshPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout params.
    return ViewDataBinding.<CshPermissionItemBinding>inflateInternal(inflater, R.layout.csh_permission_item, null, false, component);
  }

  @NonNull
  public static CshPermissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshPermissionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is csh_permission_item.
    return (CshPermissionItemBinding)bind(component, view, R.layout.csh_permission_item);
  }
}
