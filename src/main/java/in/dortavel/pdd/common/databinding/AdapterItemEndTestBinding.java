/*
 * Gives typed access to the seven named views of the adapter_item_end_test layout, either by
 * inflating that layout or by wrapping a view already built from it. Each inflate and bind
 * overload ends in a ViewDataBinding helper keyed by R.layout.adapter_item_end_test, which creates
 * the concrete subclass and returns it through this type. The view fields are final and are filled
 * once by the constructor from views the subclass has already looked up.
 */
package in.dortavel.pdd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.pdd.common.R;

public abstract class AdapterItemEndTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView iconRefresh;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView tvEndGroupId;

  @NonNull
  public final TextView tvTextEndError;

  @NonNull
  public final ImageView viewDetailIcon;

  /**
   * Takes the views in alphabetical field order, from actionButton to viewDetailIcon; the subclass
   * passes each one from a fixed array slot, so any change to this parameter order has to be made
   * there too.
   */
  public AdapterItemEndTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, TextView headerTitle, ImageView iconRefresh, ImageView iconStatus,
      TextView tvEndGroupId, TextView tvTextEndError, ImageView viewDetailIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerTitle = headerTitle;
    this.iconRefresh = iconRefresh;
    this.iconStatus = iconStatus;
    this.tvEndGroupId = tvEndGroupId;
    this.tvTextEndError = tvTextEndError;
    this.viewDetailIcon = viewDetailIcon;
  }

  @NonNull
  public static AdapterItemEndTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemEndTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters for the inflated root;
    // with true, the new tree is also added to the parent.
    return ViewDataBinding.<AdapterItemEndTestBinding>inflateInternal(inflater, R.layout.adapter_item_end_test, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemEndTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemEndTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to add the returned root to a
    // container.
    return ViewDataBinding.<AdapterItemEndTestBinding>inflateInternal(inflater, R.layout.adapter_item_end_test, null, false, component);
  }

  public static AdapterItemEndTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemEndTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from adapter_item_end_test, because the helper
    // resolves the binding from that layout id before the cast.
    return (AdapterItemEndTestBinding)bind(component, view, R.layout.adapter_item_end_test);
  }
}
