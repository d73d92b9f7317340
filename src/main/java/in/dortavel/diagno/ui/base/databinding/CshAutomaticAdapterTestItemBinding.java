/*
 * Gives typed access to the six views of the csh_automatic_adapter_test_item layout and holds two
 * bindable inputs, a TestUIModel and a BaseTestViewModel. Among the views are a ConstraintLayout
 * named circularProgressBar and a CircularProgressIndicator named iconStatus. The inflate and bind
 * overloads without a component supply DataBindingUtil's default one, and all of them pass this
 * layout id to ViewDataBinding. The setters are abstract, so a concrete subclass decides how the
 * inputs reach the views.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.cec.app.R;

public abstract class CshAutomaticAdapterTestItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout circularProgressBar;

  @NonNull
  public final ConstraintLayout cshAutoItemLayout;

  @NonNull
  public final CircularProgressIndicator iconStatus;

  @NonNull
  public final ImageView testIcon;

  @NonNull
  public final TextView testTitle;

  /**
   * Read back through getTestUIModel, which returns whatever was last stored and may be null.
   */
  @Bindable
  protected TestUIModel mTestUIModel;

  @Bindable
  protected BaseTestViewModel mViewModel;

  /**
   * Receives views already found in the inflated tree and only stores them; _localFieldCount goes
   * to the base class as the number of observable fields the subclass registers.
   */
  public CshAutomaticAdapterTestItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout circularProgressBar,
      ConstraintLayout cshAutoItemLayout, CircularProgressIndicator iconStatus, ImageView testIcon,
      TextView testTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.circularProgressBar = circularProgressBar;
    this.cshAutoItemLayout = cshAutoItemLayout;
    this.iconStatus = iconStatus;
    this.testIcon = testIcon;
    this.testTitle = testTitle;
  }

  /**
   * Abstract so each implementation can mark its own bindings dirty when the model changes.
   */
  public abstract void setTestUIModel(@Nullable TestUIModel testUIModel);

  @Nullable
  public TestUIModel getTestUIModel() {
    return mTestUIModel;
  }

  /**
   * The getter below returns the last view model stored here, or null if none was set.
   */
  public abstract void setViewModel(@Nullable BaseTestViewModel viewModel);

  @Nullable
  public BaseTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CshAutomaticAdapterTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshAutomaticAdapterTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item is not added to
    // it.
    return ViewDataBinding.<CshAutomaticAdapterTestItemBinding>inflateInternal(inflater, R.layout.csh_automatic_adapter_test_item, root, attachToRoot, component);
  }

  @NonNull
  public static CshAutomaticAdapterTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshAutomaticAdapterTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until it is
    // attached.
    return ViewDataBinding.<CshAutomaticAdapterTestItemBinding>inflateInternal(inflater, R.layout.csh_automatic_adapter_test_item, null, false, component);
  }

  public static CshAutomaticAdapterTestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshAutomaticAdapterTestItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a csh_automatic_adapter_test_item layout.
    return (CshAutomaticAdapterTestItemBinding)bind(component, view, R.layout.csh_automatic_adapter_test_item);
  }
}
