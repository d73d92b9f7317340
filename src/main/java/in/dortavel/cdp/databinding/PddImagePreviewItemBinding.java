/*
 * Wraps the three views of the pdd_image_preview_item layout, one TextView and two ImageViews, as
 * final typed fields. Static factories inflate the layout or bind a view already inflated from it.
 * Every path calls ViewDataBinding with R.layout.pdd_image_preview_item, which returns the
 * subclass that supplies the views.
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

public abstract class PddImagePreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView status;

  /**
   * icon and status are both ImageView, so a subclass that swapped those two arguments would still
   * compile and exchange the fields.
   */
  public PddImagePreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, ImageView icon, ImageView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.icon = icon;
    this.status = status;
  }

  @NonNull
  public static PddImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the new tree to root, and false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PddImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PddImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PddImagePreviewItemBinding>inflateInternal(inflater, R.layout.pdd_image_preview_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PddImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PddImagePreviewItemBinding>inflateInternal(inflater, R.layout.pdd_image_preview_item, null, false, component);
  }

  public static PddImagePreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PddImagePreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of a pdd_image_preview_item inflation, as the lookup behind
    // the cast uses that layout id.
    return (PddImagePreviewItemBinding)bind(component, view, R.layout.pdd_image_preview_item);
  }
}
