/*
 * Exposes the proximity body layout's two ImageViews as final fields and holds a bindable view
 * model, with static factories that inflate or bind the csh_body_proximity layout. Every inflate
 * overload ends in inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument pass DataBindingUtil's default
 * component, and subclasses decide how setViewModel stores the model.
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

public abstract class CshBodyProximityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProximity;

  @NonNull
  public final ImageView ivStatus;

  @Bindable
  protected BaseTestViewModel mViewModel;

  public CshBodyProximityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProximity, ImageView ivStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProximity = ivProximity;
    this.ivStatus = ivStatus;
  }

  public abstract void setViewModel(@Nullable BaseTestViewModel viewModel);

  @Nullable
  public BaseTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CshBodyProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The passed root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshBodyProximityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshBodyProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshBodyProximityBinding>inflateInternal(inflater, R.layout.csh_body_proximity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CshBodyProximityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the binding's root view is left
    // unattached.
    return ViewDataBinding.<CshBodyProximityBinding>inflateInternal(inflater, R.layout.csh_body_proximity, null, false, component);
  }

  @NonNull
  public static CshBodyProximityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshBodyProximityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a csh_body_proximity layout.
    return (CshBodyProximityBinding)bind(component, view, R.layout.csh_body_proximity);
  }
}
