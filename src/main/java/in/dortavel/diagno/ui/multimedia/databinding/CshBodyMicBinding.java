/*
 * The inflate overloads all end in ViewDataBinding.inflateInternal with csh_body_mic. The forms
 * without a component pass DataBindingUtil's default component, and the forms without a root
 * inflate with no parent and no attachment. bind passes the same layout id to
 * ViewDataBinding.bind, which returns the concrete binding made for that view. The abstract class
 * declares the public view field, and the subclass fills it from the views it finds in the layout.
 */
package in.dortavel.diagno.ui.multimedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.multimedia.views.CshVisualizerView;

import in.dortavel.cec.app.R;

/**
 * Holds the views of R.layout.csh_body_mic by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class CshBodyMicBinding extends ViewDataBinding {
  @NonNull
  public final CshVisualizerView visualizerView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. visualizerView is the
   * view the subclass found under its id.
   */
  public CshBodyMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CshVisualizerView visualizerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.visualizerView = visualizerView;
  }

  @NonNull
  public static CshBodyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshBodyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return ViewDataBinding.<CshBodyMicBinding>inflateInternal(inflater, R.layout.csh_body_mic, root, attachToRoot, component);
  }

  @NonNull
  public static CshBodyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshBodyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters from the XML are not applied until the caller
    // adds the view to one.
    return ViewDataBinding.<CshBodyMicBinding>inflateInternal(inflater, R.layout.csh_body_mic, null, false, component);
  }

  /**
   * The view must be the root of csh_body_mic.
   */
  public static CshBodyMicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshBodyMicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to the abstract type; the object returned is the subclass made for this layout.
    return (CshBodyMicBinding)bind(component, view, R.layout.csh_body_mic);
  }
}
