/*
 * Entry point to the data binding for fragment_no_internet. The inflate forms inflate and bind the
 * layout, and the bind forms attach a binding to a view already inflated from it. Forms without a
 * component use DataBindingUtil.getDefaultComponent, which may be null, and call the deprecated
 * forms that pass R.layout.fragment_no_internet to ViewDataBinding. The layout exposes no view
 * fields.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

/**
 * Holds the views of R.layout.fragment_no_internet by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class FragmentNoInternetBinding extends ViewDataBinding {
  public FragmentNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoInternetBinding>inflateInternal(inflater, R.layout.fragment_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller gets a detached root and decides where it goes.
    return ViewDataBinding.<FragmentNoInternetBinding>inflateInternal(inflater, R.layout.fragment_no_internet, null, false, component);
  }

  /**
   * The view must be the root of fragment_no_internet.
   */
  public static FragmentNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the mapper builds, so the cast only holds for a view
    // from fragment_no_internet.
    return (FragmentNoInternetBinding)bind(component, view, R.layout.fragment_no_internet);
  }
}
