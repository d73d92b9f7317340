/*
 * Holds typed references to the views of csh_ivr_test_dialog. The controls are named like those of
 * the input layout binding, plus closeBtn and tvCallStatus. It declares no bindable variables, so
 * callers read and drive the views directly. Static inflate and bind methods create instances, all
 * resolving to ViewDataBinding.inflateInternal or bind with the same layout id. When no binding
 * component is supplied, they use the default one.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

public abstract class CshIvrTestDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeBtn;
  @NonNull
  public final AppCompatButton cshEditPhNum;
  @NonNull
  public final AppCompatButton cshGetOtpOnCall;
  @NonNull
  public final AppCompatButton cshGetOtpOnRecall;
  @NonNull
  public final AppCompatButton cshGetOtpOnSms;
  @NonNull
  public final AppCompatEditText cshInputOtp;
  @NonNull
  public final AppCompatEditText cshInputPhNum;
  @NonNull
  public final AppCompatTextView cshIvrTitle;
  @NonNull
  public final ConstraintLayout cshOtpInputRt;
  @NonNull
  public final AppCompatButton cshOtpSubmit;
  @NonNull
  public final AppCompatTextView cshOtpTitle;
  @NonNull
  public final ConstraintLayout cshPhInputRt;
  @NonNull
  public final AppCompatTextView cshResendOtpMsg;
  @NonNull
  public final AppCompatImageView scanBtn;
  @NonNull
  public final TextView tvCallStatus;

  public CshIvrTestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeBtn, AppCompatButton cshEditPhNum, AppCompatButton cshGetOtpOnCall,
      AppCompatButton cshGetOtpOnRecall, AppCompatButton cshGetOtpOnSms,
      AppCompatEditText cshInputOtp, AppCompatEditText cshInputPhNum,
      AppCompatTextView cshIvrTitle, ConstraintLayout cshOtpInputRt, AppCompatButton cshOtpSubmit,
      AppCompatTextView cshOtpTitle, ConstraintLayout cshPhInputRt,
      AppCompatTextView cshResendOtpMsg, AppCompatImageView scanBtn, TextView tvCallStatus) {
    // _localFieldCount goes to the base class; the views are only stored here, with no tag
    // clearing or rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.cshEditPhNum = cshEditPhNum;
    this.cshGetOtpOnCall = cshGetOtpOnCall;
    this.cshGetOtpOnRecall = cshGetOtpOnRecall;
    this.cshGetOtpOnSms = cshGetOtpOnSms;
    this.cshInputOtp = cshInputOtp;
    this.cshInputPhNum = cshInputPhNum;
    this.cshIvrTitle = cshIvrTitle;
    this.cshOtpInputRt = cshOtpInputRt;
    this.cshOtpSubmit = cshOtpSubmit;
    this.cshOtpTitle = cshOtpTitle;
    this.cshPhInputRt = cshPhInputRt;
    this.cshResendOtpMsg = cshResendOtpMsg;
    this.scanBtn = scanBtn;
    this.tvCallStatus = tvCallStatus;
  }

  @NonNull
  public static CshIvrTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshIvrTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root view into a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshIvrTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload below, both with R.layout.csh_ivr_test_dialog.
    return ViewDataBinding.<CshIvrTestDialogBinding>inflateInternal(inflater, R.layout.csh_ivr_test_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshIvrTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout params from the layout file are not applied at
    // inflation.
    return ViewDataBinding.<CshIvrTestDialogBinding>inflateInternal(inflater, R.layout.csh_ivr_test_dialog, null, false, component);
  }

  public static CshIvrTestDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshIvrTestDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from csh_ivr_test_dialog.
    return (CshIvrTestDialogBinding)bind(component, view, R.layout.csh_ivr_test_dialog);
  }
}
