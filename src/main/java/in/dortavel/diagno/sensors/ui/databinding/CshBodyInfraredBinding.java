/*
 * Binds the infrared layout, exposing two ImageViews and a BaseTestViewModel reference that a
 * subclass assigns. The inflate overloads build the tree from R.layout.csh_body_infrared, and bind
 * wraps a tree that already exists. Each overload lacking a component passes DataBindingUtil's
 * default component on. getViewModel returns whatever setViewModel last stored, or null before
 * that.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.cec.app.R;

public abstract class CshBodyInfraredBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfrared;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This field is protected so the subclass can assign it, and it is null until setViewModel runs.
   */
  @Bindable
  protected BaseTestViewModel mViewModel;

  public CshBodyInfraredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInfrared, ImageView ivStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfrared = ivInfrared;
    this.ivStatus = ivStatus;
  }

  /**
   * Each subclass decides how the model is recorded, while getViewModel reads only mViewModel.
   */
  public abstract void setViewModel(@Nullable BaseTestViewModel viewModel);

  @Nullable
  public BaseTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CshBodyInfraredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // 2131558462 is the layout resource this binding belongs to
  @NonNull
  @Deprecated
  public static CshBodyInfraredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the tree to root. A false one uses root only for layout parameters.
    return ViewDataBinding.<CshBodyInfraredBinding>inflateInternal(inflater, R.layout.csh_body_infrared, root, attachToRoot, component);
  }

  @NonNull
  public static CshBodyInfraredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshBodyInfraredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view.
    return ViewDataBinding.<CshBodyInfraredBinding>inflateInternal(inflater, R.layout.csh_body_infrared, null, false, component);
  }

  public static CshBodyInfraredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshBodyInfraredBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.csh_body_infrared tells bind which binding class to create, and the cast expects
    // that class.
    return (CshBodyInfraredBinding)bind(component, view, R.layout.csh_body_infrared);
  }
}
