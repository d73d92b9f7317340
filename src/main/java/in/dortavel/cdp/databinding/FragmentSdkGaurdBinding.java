/*
 * Keeps final, typed references to the five views of the fragment_sdk_gaurd layout and provides
 * static inflate and bind factories for it. Each factory reaches ViewDataBinding with
 * R.layout.fragment_sdk_gaurd, and that call produces the subclass that finds the views and passes
 * them to the constructor here. Overloads without a component pass DataBindingUtil's default one
 * to the deprecated forms.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

public abstract class FragmentSdkGaurdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final TextView headingTvSdk;

  @NonNull
  public final ImageView ivSdkGaurd;

  @NonNull
  public final TextView tvSdk;

  /**
   * headingTvSdk and tvSdk are both TextView, so the subclass must pass them in this order.
   * Swapping them would still compile and would exchange the two fields.
   */
  public FragmentSdkGaurdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, Button btnCall, TextView headingTvSdk, ImageView ivSdkGaurd,
      TextView tvSdk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnCall = btnCall;
    this.headingTvSdk = headingTvSdk;
    this.ivSdkGaurd = ivSdkGaurd;
    this.tvSdk = tvSdk;
  }

  @NonNull
  public static FragmentSdkGaurdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSdkGaurdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSdkGaurdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSdkGaurdBinding>inflateInternal(inflater, R.layout.fragment_sdk_gaurd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSdkGaurdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentSdkGaurdBinding>inflateInternal(inflater, R.layout.fragment_sdk_gaurd, null, false, component);
  }

  public static FragmentSdkGaurdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSdkGaurdBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_sdk_gaurd inflation, since the lookup behind the cast
    // is keyed by that layout id.
    return (FragmentSdkGaurdBinding)bind(component, view, R.layout.fragment_sdk_gaurd);
  }
}
