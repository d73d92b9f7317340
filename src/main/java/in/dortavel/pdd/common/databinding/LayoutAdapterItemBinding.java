/*
 * Gives typed access to the two views of layout_adapter_item: an ImageView and the FrameLayout
 * that the subclass takes from the root slot of its mapped array. Instances come from inflating
 * the layout or from binding a view already built from it. Each overload ends in the same
 * ViewDataBinding helper with R.layout.layout_adapter_item, which returns the concrete subclass.
 */
package in.dortavel.pdd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.pdd.common.R;

public abstract class LayoutAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout pddImagePreviewRoot;

  /**
   * imageView comes before pddImagePreviewRoot here, and the subclass passes array slots 1 and
   * then 0 to match this order.
   */
  public LayoutAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout pddImagePreviewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.pddImagePreviewRoot = pddImagePreviewRoot;
  }

  @NonNull
  public static LayoutAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new item is added
    // to it.
    return ViewDataBinding.<LayoutAdapterItemBinding>inflateInternal(inflater, R.layout.layout_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned view is detached and the caller has to place it.
    return ViewDataBinding.<LayoutAdapterItemBinding>inflateInternal(inflater, R.layout.layout_adapter_item, null, false, component);
  }

  public static LayoutAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a tree inflated from layout_adapter_item, because the helper chooses the
    // binding from that layout id.
    return (LayoutAdapterItemBinding)bind(component, view, R.layout.layout_adapter_item);
  }
}
