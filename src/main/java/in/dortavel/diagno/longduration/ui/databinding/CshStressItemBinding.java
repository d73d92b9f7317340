/*
 * Declares the abstract binding for the csh_stress_item layout: public final fields for its
 * barrier, root ConstraintLayout, circular progress indicator, test icon and title, plus two
 * bindable variables, a Boolean LiveData status and a BaseTestViewModel. The setters are left
 * abstract for the implementation, and the getters return the stored fields. Every static inflate
 * and bind overload funnels into ViewDataBinding with R.layout.csh_stress_item, using
 * DataBindingUtil's default component when none is given.
 */
package in.dortavel.diagno.longduration.ui.databinding;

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
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.longduration.ui.R;

public abstract class CshStressItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cshAutoItemLayout;

  @NonNull
  public final CircularProgressIndicator iconStatus;

  @NonNull
  public final ImageView testIcon;

  @NonNull
  public final TextView testTitle;

  /**
   * Protected so the implementation's setter can assign it; it stays null until setCurrentStatus
   * is called.
   */
  @Bindable
  protected MutableLiveData<Boolean> mCurrentStatus;

  @Bindable
  protected BaseTestViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the views arrive
   * already located by the subclass.
   */
  public CshStressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout cshAutoItemLayout, CircularProgressIndicator iconStatus,
      ImageView testIcon, TextView testTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cshAutoItemLayout = cshAutoItemLayout;
    this.iconStatus = iconStatus;
    this.testIcon = testIcon;
    this.testTitle = testTitle;
  }

  public abstract void setCurrentStatus(@Nullable MutableLiveData<Boolean> currentStatus);

  @Nullable
  public MutableLiveData<Boolean> getCurrentStatus() {
    return mCurrentStatus;
  }

  public abstract void setViewModel(@Nullable BaseTestViewModel viewModel);

  @Nullable
  public BaseTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CshStressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; parent may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshStressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CshStressItemBinding>inflateInternal(inflater, R.layout.csh_stress_item, parent, attachToParent, component);
  }

  @NonNull
  public static CshStressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshStressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is neither attached nor given layout params from a parent.
    return ViewDataBinding.<CshStressItemBinding>inflateInternal(inflater, R.layout.csh_stress_item, null, false, component);
  }

  public static CshStressItemBinding bind(@NonNull View view) {
    // The view must have been inflated from csh_stress_item; the layout id lets the base class
    // pick the matching implementation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshStressItemBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.csh_stress_item);
  }
}
