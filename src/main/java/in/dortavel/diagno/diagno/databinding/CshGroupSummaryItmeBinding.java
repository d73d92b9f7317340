/*
 * Declares the views of a group summary list row: a checkbox, a retest container, success and fail
 * icons, a rounded test icon and a title. It also holds two bindable variables, a test UI model
 * and a test view model, which a subclass turns into view updates. The abstract setters leave
 * storing, dirty marking and rebinding to that subclass, and the getters here return the stored
 * fields. The static inflate and bind overloads tie the class to the csh_group_summary_itme
 * layout.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.diagno.R;
import in.dortavel.diagno.ui.base.models.TestUIModel;

public abstract class CshGroupSummaryItmeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout retestView;

  @NonNull
  public final ImageView testFailIcon;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView testIcon;

  @NonNull
  public final ImageView testSuccessIcon;

  @NonNull
  public final TextView testTitle;

  /**
   * Protected so that the subclass's setters can store into it; the subclass raises the change
   * notification after each store.
   */
  @Bindable
  protected TestUIModel mTestUIModel;

  @Bindable
  protected BaseTestViewModel mTestViewModel;

  /**
   * Parameters come in alphabetical field order, and the fail and success ImageViews share a type,
   * so swapping them would compile but bind each field to the other's view.
   */
  public CshGroupSummaryItmeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, LinearLayout retestView, ImageView testFailIcon,
      com.google.android.material.imageview.ShapeableImageView testIcon, ImageView testSuccessIcon,
      TextView testTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.retestView = retestView;
    this.testFailIcon = testFailIcon;
    this.testIcon = testIcon;
    this.testSuccessIcon = testSuccessIcon;
    this.testTitle = testTitle;
  }

  /**
   * Null is accepted; the subclass then passes a null title and theme config on to the row's
   * views.
   */
  public abstract void setTestUIModel(@Nullable TestUIModel testUIModel);

  @Nullable
  public TestUIModel getTestUIModel() {
    return mTestUIModel;
  }

  public abstract void setTestViewModel(@Nullable BaseTestViewModel testViewModel);

  @Nullable
  public BaseTestViewModel getTestViewModel() {
    return mTestViewModel;
  }

  @NonNull
  public static CshGroupSummaryItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshGroupSummaryItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshGroupSummaryItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, root only supplies layout parameters and the row
    // is not added to it.
    return ViewDataBinding.<CshGroupSummaryItmeBinding>inflateInternal(inflater, R.layout.csh_group_summary_itme, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshGroupSummaryItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshGroupSummaryItmeBinding>inflateInternal(inflater, R.layout.csh_group_summary_itme, null, false, component);
  }

  public static CshGroupSummaryItmeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshGroupSummaryItmeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding type that is built for the view, so the view must come
    // from csh_group_summary_itme.
    return (CshGroupSummaryItmeBinding)bind(component, view, R.layout.csh_group_summary_itme);
  }
}
