/*
 * Declares the typed binding for csh_display_view, exposing its startButton along with static
 * inflate and bind helpers. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id. The overloads without a component use the default one from DataBindingUtil.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.display.ui.R;

public abstract class CshDisplayViewBinding extends ViewDataBinding {
  @NonNull
  public final Button startButton;

  /**
   * startButton arrives already located by the subclass and is final.
   */
  public CshDisplayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
  }

  @NonNull
  public static CshDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshDisplayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.csh_display_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so no parent layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.csh_display_view, null, false, component);
  }

  public static CshDisplayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshDisplayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds CshDisplayViewBindingImpl for the tag
    // "layout/csh_display_view_0"; other tags make it throw.
    return (CshDisplayViewBinding)bind(component, view, R.layout.csh_display_view);
  }
}
