/*
 * Declares the typed binding for csh_box_help_item_layout, which exposes no views of its own but
 * carries two bindable variables, a TestUIModel and a BaseTestViewModel. The subclass supplies the
 * setters, while the getters here read the stored fields. Static inflate and bind helpers create
 * or attach the binding for this layout's resource id.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.ui.base.models.TestUIModel;

public abstract class CshBoxHelpItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected TestUIModel mTestUIModel;

  @Bindable
  protected BaseTestViewModel mTestViewModel;

  /**
   * With no view fields, the constructor only forwards the component, root and observed-field
   * count.
   */
  public CshBoxHelpItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTestUIModel(@Nullable TestUIModel testUIModel);

  @Nullable
  public TestUIModel getTestUIModel() {
    // Returns whatever the last setTestUIModel stored, or null until one is set.
    return mTestUIModel;
  }

  public abstract void setTestViewModel(@Nullable BaseTestViewModel testViewModel);

  @Nullable
  public BaseTestViewModel getTestViewModel() {
    return mTestViewModel;
  }

  @NonNull
  public static CshBoxHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshBoxHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshBoxHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.csh_box_help_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshBoxHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.csh_box_help_item_layout, null, false, component);
  }

  public static CshBoxHelpItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshBoxHelpItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper building CshBoxHelpItemLayoutBindingImpl for this layout's
    // tag; any other tag makes the mapper throw.
    return (CshBoxHelpItemLayoutBinding)bind(component, view, R.layout.csh_box_help_item_layout);
  }
}
