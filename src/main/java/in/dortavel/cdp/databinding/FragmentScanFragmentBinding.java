/*
 * Holds the six views of the fragment_scan_fragment layout as final typed fields, among them a
 * Material TextInputLayout and an AppCompatEditText. The static inflate and bind factories all
 * reach ViewDataBinding with R.layout.fragment_scan_fragment. That call returns the subclass that
 * looks up the views and passes them to the constructor here. Forms without a component argument
 * fill in DataBindingUtil's default component.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.dortavel.cdp.R;

public abstract class FragmentScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitBarcode;

  @NonNull
  public final AppCompatEditText etBarcode;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final LinearLayout llEtContainer;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Each field is assigned once from the matching parameter, and the subclass supplies the views
   * in this parameter order.
   */
  public FragmentScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitBarcode, AppCompatEditText etBarcode, FrameLayout fmContainer,
      LinearLayout llEtContainer, TextInputLayout tilRemark, TextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitBarcode = btnSubmitBarcode;
    this.etBarcode = etBarcode;
    this.fmContainer = fmContainer;
    this.llEtContainer = llEtContainer;
    this.tilRemark = tilRemark;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public static FragmentScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree joins root. With false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and may be null. It travels with the layout id to
    // inflateInternal, which inflates the layout and creates the binding.
    return ViewDataBinding.<FragmentScanFragmentBinding>inflateInternal(inflater, R.layout.fragment_scan_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanFragmentBinding>inflateInternal(inflater, R.layout.fragment_scan_fragment, null, false, component);
  }

  public static FragmentScanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_scan_fragment inflation, because the
    // lookup is keyed by that layout id.
    return (FragmentScanFragmentBinding)bind(component, view, R.layout.fragment_scan_fragment);
  }
}
