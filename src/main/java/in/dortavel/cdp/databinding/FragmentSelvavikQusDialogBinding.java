/*
 * Typed factory for the fragment_selvavik_qus_dialog binding. Each inflate overload either
 * inflates detached or inflates against a caller-given parent, then binds the result. bind wraps a
 * view that was already inflated from the same layout. The non-deprecated forms add
 * DataBindingUtil's default component and delegate, so every path ends in ViewDataBinding with
 * R.layout.fragment_selvavik_qus_dialog.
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
 * Holds the views of R.layout.fragment_selvavik_qus_dialog by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class FragmentSelvavikQusDialogBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, as the layout has no observable fields.
   */
  public FragmentSelvavikQusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSelvavikQusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelvavikQusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelvavikQusDialogBinding>inflateInternal(inflater, R.layout.fragment_selvavik_qus_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelvavikQusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelvavikQusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelvavikQusDialogBinding>inflateInternal(inflater, R.layout.fragment_selvavik_qus_dialog, null, false, component);
  }

  /**
   * The view must be the root of fragment_selvavik_qus_dialog.
   */
  public static FragmentSelvavikQusDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelvavikQusDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_selvavik_qus_dialog, since that id
    // chooses the binding class built.
    return (FragmentSelvavikQusDialogBinding)bind(component, view, R.layout.fragment_selvavik_qus_dialog);
  }
}
