/*
 * Declares the binding for the fragment_barcode_scan layout, exposing its cancel button, scanner
 * frame and message text as public final fields. The static inflate and bind helpers all use that
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.sensors.ui.R;

public abstract class FragmentBarcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelAction;

  @NonNull
  public final FrameLayout frameScanner;

  @NonNull
  public final TextView msg;

  /**
   * Takes views a subclass constructor has already located; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public FragmentBarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelAction, FrameLayout frameScanner, TextView msg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.frameScanner = frameScanner;
    this.msg = msg;
  }

  @NonNull
  public static FragmentBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the library inflation.
    return ViewDataBinding.<FragmentBarcodeScanBinding>inflateInternal(inflater, R.layout.fragment_barcode_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached to anything.
    return ViewDataBinding.<FragmentBarcodeScanBinding>inflateInternal(inflater, R.layout.fragment_barcode_scan, null, false, component);
  }

  public static FragmentBarcodeScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy using the same layout id and casts the library result to
    // this type.
    return (FragmentBarcodeScanBinding)bind(component, view, R.layout.fragment_barcode_scan);
  }
}
