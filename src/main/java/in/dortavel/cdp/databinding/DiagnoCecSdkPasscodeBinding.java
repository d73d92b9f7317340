/*
 * Typed entry point to the data binding for diagno_cec_sdk_passcode. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The shorter forms only fill in DataBindingUtil's default
 * component. No view fields are declared, so views are reached through getRoot.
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
 * Holds the views of R.layout.diagno_cec_sdk_passcode by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class DiagnoCecSdkPasscodeBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * DiagnoCecSdkPasscodeBindingImpl passes 0.
   */
  public DiagnoCecSdkPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagnoCecSdkPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnoCecSdkPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagnoCecSdkPasscodeBinding>inflateInternal(inflater, R.layout.diagno_cec_sdk_passcode, root, attachToRoot, component);
  }

  @NonNull
  public static DiagnoCecSdkPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnoCecSdkPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, so its layout_ attributes
    // are not resolved against any parent.
    return ViewDataBinding.<DiagnoCecSdkPasscodeBinding>inflateInternal(inflater, R.layout.diagno_cec_sdk_passcode, null, false, component);
  }

  /**
   * The view must be the root of diagno_cec_sdk_passcode.
   */
  public static DiagnoCecSdkPasscodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagnoCecSdkPasscodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built, so this cast holds only for a view inflated from
    // this layout.
    return (DiagnoCecSdkPasscodeBinding)bind(component, view, R.layout.diagno_cec_sdk_passcode);
  }
}
