/*
 * Declares the binding for csh_capture_help_item_layout, which carries two bindable variables, a
 * TestUIModel and a BaseTestViewModel. They are held in protected fields that subclasses assign
 * through the abstract setters. The bind and inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which use
 * R.layout.csh_capture_help_item_layout and cast the returned binding. The getters read back the
 * last value set, which is null until a setter runs.
 */
package in.dortavel.diagno.capture.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.capture.ui.R;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;

public abstract class CshCaptureHelpItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected TestUIModel mTestUIModel;

  /**
   * Reached through variable id 8 in the implementation's setVariable.
   */
  @Bindable
  protected BaseTestViewModel mTestViewModel;

  public CshCaptureHelpItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CshCaptureHelpItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CshCaptureHelpItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations decide whether setting the model schedules a rebind; the one in
   * CshCaptureHelpItemLayoutBindingImpl only stores it.
   */
  public abstract void setTestUIModel(TestUIModel testModel);

  public TestUIModel getTestUIModel() {
    return mTestUIModel;
  }

  public abstract void setTestViewModel(BaseTestViewModel testViewModel);

  public BaseTestViewModel getTestViewModel() {
    return mTestViewModel;
  }

  @Deprecated
  public static CshCaptureHelpItemLayoutBinding bind(View view, Object bindingComponent) {
    return (CshCaptureHelpItemLayoutBinding)bind(bindingComponent, view, R.layout.csh_capture_help_item_layout);
  }

  @Deprecated
  public static CshCaptureHelpItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (CshCaptureHelpItemLayoutBinding)inflateInternal(inflater, R.layout.csh_capture_help_item_layout, root, attachToRoot, bindingComponent);
  }

  public static CshCaptureHelpItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshCaptureHelpItemLayoutBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (CshCaptureHelpItemLayoutBinding)inflateInternal(inflater, R.layout.csh_capture_help_item_layout, null, false, bindingComponent);
  }
}
