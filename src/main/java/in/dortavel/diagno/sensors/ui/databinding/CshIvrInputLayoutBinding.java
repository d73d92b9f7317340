/*
 * Declares the binding for the csh_ivr_input_layout layout: thirteen views held as final fields,
 * covering two ConstraintLayout sections (cshPhInputRt and cshOtpInputRt), two AppCompatEditText
 * inputs, titles, action buttons and a scanBtn image. Two bindable variables, a TestUIModel and a
 * BaseTestViewModel, are stored in fields read by the getters and written by abstract setters a
 * subclass supplies. Static inflate and bind overloads all end in inflateInternal or
 * ViewDataBinding.bind with this layout id, and those with no component argument use
 * DataBindingUtil's default component.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.cec.app.R;

public abstract class CshIvrInputLayoutBinding extends ViewDataBinding {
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

  @Bindable
  protected TestUIModel mTestUIModel;

  @Bindable
  protected BaseTestViewModel mTestViewModel;

  /**
   * Parameters run in alphabetical field order, and several share a type: five AppCompatButtons,
   * three AppCompatTextViews, and two each of AppCompatEditText and ConstraintLayout. A caller
   * must keep the positions exact, because the compiler cannot catch a swap.
   */
  public CshIvrInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cshEditPhNum, AppCompatButton cshGetOtpOnCall,
      AppCompatButton cshGetOtpOnRecall, AppCompatButton cshGetOtpOnSms,
      AppCompatEditText cshInputOtp, AppCompatEditText cshInputPhNum,
      AppCompatTextView cshIvrTitle, ConstraintLayout cshOtpInputRt, AppCompatButton cshOtpSubmit,
      AppCompatTextView cshOtpTitle, ConstraintLayout cshPhInputRt,
      AppCompatTextView cshResendOtpMsg, AppCompatImageView scanBtn) {
    super(_bindingComponent, _root, _localFieldCount);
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
  }

  /**
   * Abstract: the subclass decides whether setting the model also requests a rebind.
   */
  public abstract void setTestUIModel(@Nullable TestUIModel testUIModel);

  @Nullable
  public TestUIModel getTestUIModel() {
    return mTestUIModel;
  }

  public abstract void setTestViewModel(@Nullable BaseTestViewModel testViewModel);

  @Nullable
  public BaseTestViewModel getTestViewModel() {
    return mTestViewModel;
  }

  @NonNull
  public static CshIvrInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; root may be null, and
    // attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshIvrInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshIvrInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshIvrInputLayoutBinding>inflateInternal(inflater, R.layout.csh_ivr_input_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CshIvrInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned binding's root is detached.
    return ViewDataBinding.<CshIvrInputLayoutBinding>inflateInternal(inflater, R.layout.csh_ivr_input_layout, null, false, component);
  }

  @NonNull
  public static CshIvrInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshIvrInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that is the root of a csh_ivr_input_layout layout.
    return (CshIvrInputLayoutBinding)bind(component, view, R.layout.csh_ivr_input_layout);
  }
}
