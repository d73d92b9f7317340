/*
 * Typed access to pdd_image_preview_list: six public view fields set once by the constructor, plus
 * inflate and bind factories. Each factory only chooses the parent, attach flag and component
 * before passing the layout id to ViewDataBinding. The concrete subclass built for that id
 * supplies the views to the constructor. The fields are final, so a new view tree needs a new
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.cdp.R;

/**
 * Holds the views of R.layout.pdd_image_preview_list by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class PddImagePreviewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final ImageView leftMoveBtn;

  /**
   * The binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView pddImgList;

  @NonNull
  public final ImageView rightMoveBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in alphabetical field order, not layout order. The subclass pulls each one from
   * its own slot, so swapping two arguments of the same type would compile without error.
   */
  public PddImagePreviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCross,
      ImageView leftMoveBtn,
      RecyclerView pddImgList,
      ImageView rightMoveBtn,
      TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCross = btnCross;
    this.leftMoveBtn = leftMoveBtn;
    this.pddImgList = pddImgList;
    this.rightMoveBtn = rightMoveBtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static PddImagePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PddImagePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params for the inflated root; with true,
    // the root is added to it.
    return ViewDataBinding.<PddImagePreviewListBinding>inflateInternal(inflater, R.layout.pdd_image_preview_list, root, attachToRoot, component);
  }

  @NonNull
  public static PddImagePreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PddImagePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PddImagePreviewListBinding>inflateInternal(inflater, R.layout.pdd_image_preview_list, null, false, component);
  }

  /**
   * The view must be the root of pdd_image_preview_list.
   */
  public static PddImagePreviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PddImagePreviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from pdd_image_preview_list, since the layout id selects the
    // binding class.
    return (PddImagePreviewListBinding)bind(component, view, R.layout.pdd_image_preview_list);
  }
}
