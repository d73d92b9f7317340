/*
 * Gives typed, final access to the six views of the group_test_header layout, and offers static
 * factories that inflate that layout or bind an existing view of it. One of these views,
 * viewSaprator, is a plain View. All factories go through ViewDataBinding with
 * R.layout.group_test_header, which returns the subclass that looks up the views. Forms without a
 * component use DataBindingUtil's default one.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

public abstract class GroupTestHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lablFail;

  @NonNull
  public final TextView lablPass;

  @NonNull
  public final LinearLayout testItemRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewSaprator;

  /**
   * Three parameters are TextView (lablFail, lablPass and title). A wrong order from the subclass
   * would still compile and would mix up those fields.
   */
  public GroupTestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView lablFail, TextView lablPass, LinearLayout testItemRoot,
      TextView title, View viewSaprator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.lablFail = lablFail;
    this.lablPass = lablPass;
    this.testItemRoot = testItemRoot;
    this.title = title;
    this.viewSaprator = viewSaprator;
  }

  @NonNull
  public static GroupTestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the result is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupTestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned view has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupTestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. It is passed with the layout id to inflateInternal.
    return ViewDataBinding.<GroupTestHeaderBinding>inflateInternal(inflater, R.layout.group_test_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GroupTestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupTestHeaderBinding>inflateInternal(inflater, R.layout.group_test_header, null, false, component);
  }

  public static GroupTestHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupTestHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup being keyed by group_test_header, so view should be that
    // layout's root.
    return (GroupTestHeaderBinding)bind(component, view, R.layout.group_test_header);
  }
}
