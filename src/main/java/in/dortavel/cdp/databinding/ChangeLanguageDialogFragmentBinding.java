/*
 * Gives typed entry points to the change_language_dialog_fragment layout. The inflate overloads
 * build a new view tree, and the bind overloads wrap one that already exists. The short overloads
 * fetch DataBindingUtil's default component and forward to the deprecated ones. Those hand the
 * layout id to inflateInternal or the base bind. No view fields are declared.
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
 * Holds the views of R.layout.change_language_dialog_fragment by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class ChangeLanguageDialogFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts the observable fields the subclass tracks; the Impl passes 0.
   */
  public ChangeLanguageDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChangeLanguageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeLanguageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what is inflated and which binding the base class builds.
    return ViewDataBinding.<ChangeLanguageDialogFragmentBinding>inflateInternal(inflater, R.layout.change_language_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeLanguageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, the same as the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeLanguageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned tree is not attached anywhere.
    return ViewDataBinding.<ChangeLanguageDialogFragmentBinding>inflateInternal(inflater, R.layout.change_language_dialog_fragment, null, false, component);
  }

  /**
   * The view must be the root of change_language_dialog_fragment.
   */
  public static ChangeLanguageDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeLanguageDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for view.
    return (ChangeLanguageDialogFragmentBinding)bind(component, view, R.layout.change_language_dialog_fragment);
  }
}
