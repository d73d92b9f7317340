/*
 * Gives typed access to the eight named views of fragment_preview_common: two custom buttons, a
 * custom text view, two frame layouts, a linear layout, a progress bar and a RecyclerView. An
 * instance comes from inflate, which builds the layout from its resource, or from bind, which
 * wraps a view tree already built from it. Both routes reach the same ViewDataBinding helper with
 * R.layout.fragment_preview_common, which creates the subclass for that layout. The fields are
 * final and are set once by the constructor, so they keep pointing at the same view objects for
 * the whole life of the binding.
 */
package in.dortavel.pdd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.localization.ui.CshCustomButtom;
import in.dortavel.localization.ui.CshCustomTextView;
import in.dortavel.pdd.common.R;

/**
 * Callers use the abstract type; the concrete instance is created by the helper for the matching
 * layout id.
 */
public abstract class FragmentPreviewCommonBinding extends ViewDataBinding {
  @NonNull
  public final CshCustomButtom btnContinue;

  @NonNull
  public final FrameLayout btnNextImage;

  @NonNull
  public final FrameLayout btnPreviousImage;

  @NonNull
  public final CshCustomButtom btnRetryPreview;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final LinearLayout scroolBtnParent;

  @NonNull
  public final CshCustomTextView titlePreview;

  @NonNull
  public final RecyclerView viewPager;

  /**
   * Takes the views in alphabetical field order; the subclass passes each from a fixed array slot,
   * so reordering these parameters means reordering its arguments too.
   */
  public FragmentPreviewCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CshCustomButtom btnContinue, FrameLayout btnNextImage, FrameLayout btnPreviousImage,
      CshCustomButtom btnRetryPreview, ProgressBar progressBarCyclic, LinearLayout scroolBtnParent,
      CshCustomTextView titlePreview, RecyclerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnNextImage = btnNextImage;
    this.btnPreviousImage = btnPreviousImage;
    this.btnRetryPreview = btnRetryPreview;
    this.progressBarCyclic = progressBarCyclic;
    this.scroolBtnParent = scroolBtnParent;
    this.titlePreview = titlePreview;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPreviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new top view.
    return ViewDataBinding.<FragmentPreviewCommonBinding>inflateInternal(inflater, R.layout.fragment_preview_common, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is not attached anywhere, and the caller has to add it to
    // a container itself.
    return ViewDataBinding.<FragmentPreviewCommonBinding>inflateInternal(inflater, R.layout.fragment_preview_common, null, false, component);
  }

  public static FragmentPreviewCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a tree inflated from fragment_preview_common, because the helper
    // picks the binding by that layout id before the cast.
    return (FragmentPreviewCommonBinding)bind(component, view, R.layout.fragment_preview_common);
  }
}
