/*
 * Declares the views of the hardware screen and the static inflate and bind entry points for the
 * csh_hardware_fragment layout. The views are an animation view, a hardwareList RecyclerView, a
 * foldView ConstraintLayout, a plain shadowView, a posBtn button, several title and message texts,
 * txtCdpVersion, and four steps each split into a bullet text and a step text. No bindable
 * variables exist, so the class only stores the view references it is handed. Every overload ends
 * in ViewDataBinding's inflateInternal or bind with this layout id.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.dortavel.diagno.diagno.R;

public abstract class CshHardwareFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView cshDetectedDevice;

  @NonNull
  public final TextView deviceTitle;

  @NonNull
  public final ConstraintLayout foldView;

  @NonNull
  public final RecyclerView hardwareList;

  @NonNull
  public final TextView needTitle;

  @NonNull
  public final Button posBtn;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView stepFourBullet;

  @NonNull
  public final TextView stepFourText;

  @NonNull
  public final TextView stepOneBullet;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepThreeBullet;

  @NonNull
  public final TextView stepThreeText;

  @NonNull
  public final TextView stepTwoBullet;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHelpMsg;

  @NonNull
  public final TextView txtCdpVersion;

  @NonNull
  public final TextView whatNextTitle;

  /**
   * Twenty-one views arrive in alphabetical order of field name, so the steps come as Four, One,
   * Three, Two rather than in numeric order. Sixteen of the parameters are TextViews, and any swap
   * among them would compile but bind a field to the wrong view.
   */
  public CshHardwareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView cshDetectedDevice, TextView deviceTitle,
      ConstraintLayout foldView, RecyclerView hardwareList, TextView needTitle, Button posBtn,
      View shadowView, TextView stepFourBullet, TextView stepFourText, TextView stepOneBullet,
      TextView stepOneText, TextView stepThreeBullet, TextView stepThreeText, TextView stepTwoBullet,
      TextView stepTwoText, TextView subTitle, TextView title, TextView tvHelpMsg,
      TextView txtCdpVersion, TextView whatNextTitle) {
    // _localFieldCount is forwarded unchanged and tells the base class how many observed-field
    // slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.cshDetectedDevice = cshDetectedDevice;
    this.deviceTitle = deviceTitle;
    this.foldView = foldView;
    this.hardwareList = hardwareList;
    this.needTitle = needTitle;
    this.posBtn = posBtn;
    this.shadowView = shadowView;
    this.stepFourBullet = stepFourBullet;
    this.stepFourText = stepFourText;
    this.stepOneBullet = stepOneBullet;
    this.stepOneText = stepOneText;
    this.stepThreeBullet = stepThreeBullet;
    this.stepThreeText = stepThreeText;
    this.stepTwoBullet = stepTwoBullet;
    this.stepTwoText = stepTwoText;
    this.subTitle = subTitle;
    this.title = title;
    this.tvHelpMsg = tvHelpMsg;
    this.txtCdpVersion = txtCdpVersion;
    this.whatNextTitle = whatNextTitle;
  }

  /**
   * The two non-deprecated overloads use the default component; the deprecated ones let a caller
   * pass its own component, which may be null.
   */
  @NonNull
  public static CshHardwareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshHardwareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshHardwareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshHardwareFragmentBinding>inflateInternal(inflater, R.layout.csh_hardware_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshHardwareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not turned into layout parameters,
    // and the root is not attached.
    return ViewDataBinding.<CshHardwareFragmentBinding>inflateInternal(inflater, R.layout.csh_hardware_fragment, null, false, component);
  }

  public static CshHardwareFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshHardwareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type is created before the cast, so the view must be the
    // root of a csh_hardware_fragment hierarchy.
    return (CshHardwareFragmentBinding)bind(component, view, R.layout.csh_hardware_fragment);
  }
}
