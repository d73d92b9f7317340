/*
 * Gives a screen typed access to the views of the csh_fragment_fcheck_multitouch layout, plus five
 * bindable values that the screen hands in through abstract setters. Five final fields hold the
 * skip Button, the slide-up TextView, the close ImageView and the two custom views. Every static
 * inflate and bind overload ends in ViewDataBinding, which builds the binding for this layout id.
 * The subclass it returns implements the setters and decides which stored values reach the views.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.display.ui.tests.fcheckmultitouch.FCheckCshCalibrationView;
import in.dortavel.diagno.display.ui.tests.fcheckmultitouch.FCheckMultitouchSwipeUpView;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class CshFragmentFcheckMultitouchBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final TextView buttonSlideUp;

  @NonNull
  public final ImageView closeMtTest;

  @NonNull
  public final FCheckMultitouchSwipeUpView cshMtView;

  @NonNull
  public final FCheckCshCalibrationView touchCalibrationView;

  @Bindable
  protected String mCellIcon;

  /**
   * Declared as a raw MutableStateFlow with no type argument, so any flow fits here and a reader
   * must cast its value.
   */
  @Bindable
  protected MutableStateFlow mIsStarted;

  @Bindable
  protected String mMtBgColor;

  /**
   * Raw MutableLiveData, so nothing here checks what type it holds.
   */
  @Bindable
  protected MutableLiveData mRemainingTime;

  @Bindable
  protected String mTouchIcon;

  /**
   * _localFieldCount goes to ViewDataBinding so it can size its table of observed values. The view
   * arguments are stored exactly as given, so they must already be views taken from the inflated
   * layout.
   */
  public CshFragmentFcheckMultitouchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSkip, TextView buttonSlideUp, ImageView closeMtTest,
      FCheckMultitouchSwipeUpView cshMtView, FCheckCshCalibrationView touchCalibrationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSkip = buttonSkip;
    this.buttonSlideUp = buttonSlideUp;
    this.closeMtTest = closeMtTest;
    this.cshMtView = cshMtView;
    this.touchCalibrationView = touchCalibrationView;
  }

  /**
   * Left abstract so the subclass chooses whether a new value marks views for redraw; this class
   * only reads state back through the protected fields.
   */
  public abstract void setCellIcon(@Nullable String cellIcon);

  /**
   * Returns whatever the last setCellIcon call stored, and null before any call.
   */
  @Nullable
  public String getCellIcon() {
    return mCellIcon;
  }

  public abstract void setIsStarted(@Nullable MutableStateFlow isStarted);

  @Nullable
  public MutableStateFlow getIsStarted() {
    return mIsStarted;
  }

  public abstract void setMtBgColor(@Nullable String mtBgColor);

  @Nullable
  public String getMtBgColor() {
    return mMtBgColor;
  }

  public abstract void setRemainingTime(@Nullable MutableLiveData remainingTime);

  @Nullable
  public MutableLiveData getRemainingTime() {
    return mRemainingTime;
  }

  public abstract void setTouchIcon(@Nullable String touchIcon);

  @Nullable
  public String getTouchIcon() {
    return mTouchIcon;
  }

  /**
   * Passes the default binding component from DataBindingUtil. When attachToRoot is true the
   * inflated tree is added to root as well.
   */
  @NonNull
  public static CshFragmentFcheckMultitouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static CshFragmentFcheckMultitouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is what lets inflateInternal pick the binding type, so every other inflate
   * overload ends up here.
   */
  @NonNull
  @Deprecated
  public static CshFragmentFcheckMultitouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshFragmentFcheckMultitouchBinding>inflateInternal(inflater, R.layout.csh_fragment_fcheck_multitouch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshFragmentFcheckMultitouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshFragmentFcheckMultitouchBinding>inflateInternal(inflater, R.layout.csh_fragment_fcheck_multitouch, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the cast in the next overload
   * holds only for a view from this layout.
   */
  public static CshFragmentFcheckMultitouchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentFcheckMultitouchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CshFragmentFcheckMultitouchBinding)bind(component, view, R.layout.csh_fragment_fcheck_multitouch);
  }
}
