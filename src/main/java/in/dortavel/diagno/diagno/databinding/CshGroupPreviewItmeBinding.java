/*
 * Declares the binding for the csh_group_preview_itme layout: an icon, a title and two bindable
 * variables, a TestUIModel and a BaseTestViewModel. Their setters are left to a subclass, while
 * the getters return the stored fields. The static inflate and bind helpers all go through
 * ViewDataBinding with that layout id, using the default binding component when none is passed.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.diagno.R;
import in.dortavel.diagno.ui.base.models.TestUIModel;

public abstract class CshGroupPreviewItmeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView testIcon;

  @NonNull
  public final TextView testTitle;

  /**
   * Set only through the abstract setter; getTestUIModel returns it as stored.
   */
  @Bindable
  protected TestUIModel mTestUIModel;

  /**
   * Kept alongside the UI model. The subclass's setter decides how both feed the icon and title.
   */
  @Bindable
  protected BaseTestViewModel mTestViewModel;

  /**
   * Keeps the icon and title references provided by the concrete subclass.
   */
  public CshGroupPreviewItmeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView testIcon, TextView testTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testIcon = testIcon;
    this.testTitle = testTitle;
  }

  /**
   * Implementations store the value and decide whether a rebind follows.
   */
  public abstract void setTestUIModel(@Nullable TestUIModel testUIModel);

  @Nullable
  public TestUIModel getTestUIModel() {
    return mTestUIModel;
  }

  /**
   * The same pattern as setTestUIModel, applied to the test view model.
   */
  public abstract void setTestViewModel(@Nullable BaseTestViewModel testViewModel);

  @Nullable
  public BaseTestViewModel getTestViewModel() {
    return mTestViewModel;
  }

  @NonNull
  public static CshGroupPreviewItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshGroupPreviewItmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshGroupPreviewItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<CshGroupPreviewItmeBinding>inflateInternal(inflater, R.layout.csh_group_preview_itme, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshGroupPreviewItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, since no parent is given.
    return ViewDataBinding.<CshGroupPreviewItmeBinding>inflateInternal(inflater, R.layout.csh_group_preview_itme, null, false, component);
  }

  public static CshGroupPreviewItmeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshGroupPreviewItmeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast assumes it came from csh_group_preview_itme.
    return (CshGroupPreviewItmeBinding)bind(component, view, R.layout.csh_group_preview_itme);
  }
}
