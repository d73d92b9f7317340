/*
 * Binds the compass layout, exposing two ImageViews and a BaseTestViewModel that the subclass
 * assigns. The inflate overloads create the tree from R.layout.csh_body_compass, and bind wraps a
 * tree that already exists. Overloads lacking a component pass DataBindingUtil's default component
 * to the overload that takes one. getViewModel reads back the last stored model, or null.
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

public abstract class CshBodyCompassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This field is left null until the subclass's setViewModel assigns it, and getViewModel returns
   * it as is.
   */
  @Bindable
  protected BaseTestViewModel mViewModel;

  public CshBodyCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCompass, ImageView ivStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompass = ivCompass;
    this.ivStatus = ivStatus;
  }

  /**
   * Implemented by the subclass, which stores the model into mViewModel.
   */
  public abstract void setViewModel(@Nullable BaseTestViewModel viewModel);

  @Nullable
  public BaseTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CshBodyCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // 2131558457 is the layout resource this binding belongs to
  @NonNull
  @Deprecated
  public static CshBodyCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root or only borrows its layout parameters.
    return ViewDataBinding.<CshBodyCompassBinding>inflateInternal(inflater, R.layout.csh_body_compass, root, attachToRoot, component);
  }

  @NonNull
  public static CshBodyCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshBodyCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller adds the returned root view.
    return ViewDataBinding.<CshBodyCompassBinding>inflateInternal(inflater, R.layout.csh_body_compass, null, false, component);
  }

  public static CshBodyCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshBodyCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding class from R.layout.csh_body_compass, and the cast expects that
    // class.
    return (CshBodyCompassBinding)bind(component, view, R.layout.csh_body_compass);
  }
}
