/*
 * Declares the view fields and bindable values for the csh_fragment_multitouch_quick layout, plus
 * the static factories that create a binding for it. The five protected fields hold the values
 * last passed to the abstract setters, which the implementing subclass overrides to store them.
 * The getters return those stored values. Inflate and bind overloads without a component use the
 * DataBindingUtil default and delegate to the deprecated overloads that take it explicitly.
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

import in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickCalibrationView;
import in.dortavel.diagno.display.ui.tests.multitouchquick.QuickMultitouchSwipeUpView;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class CshFragmentMultitouchQuickBinding extends ViewDataBinding {

  /**
   * Written only by the subclass setters; null until a setter assigns it.
   */
  @Bindable
  protected String mCellIcon;

  /**
   * Held as a raw MutableStateFlow, so the type of value it carries is not fixed here.
   */
  @Bindable
  protected MutableStateFlow mIsStarted;

  @Bindable
  protected String mMtBgColor;

  @Bindable
  protected MutableLiveData mRemainingTime;

  @Bindable
  protected String mTouchIcon;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final TextView buttonSlideUp;

  @NonNull
  public final ImageView closeMtTest;

  @NonNull
  public final QuickMultitouchSwipeUpView cshMtView;

  @NonNull
  public final CshQuickCalibrationView touchCalibrationView;

  /**
   * Receives views already cast by the implementation; the local field count tells ViewDataBinding
   * how many observable fields it tracks.
   */
  public CshFragmentMultitouchQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSkip, TextView buttonSlideUp, ImageView closeMtTest,
      QuickMultitouchSwipeUpView cshMtView, CshQuickCalibrationView touchCalibrationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSkip = buttonSkip;
    this.buttonSlideUp = buttonSlideUp;
    this.closeMtTest = closeMtTest;
    this.cshMtView = cshMtView;
    this.touchCalibrationView = touchCalibrationView;
  }

  /**
   * Implementations decide whether a change schedules a rebind; the quick implementation does so
   * for the three string values but not for isStarted or remainingTime.
   */
  public abstract void setCellIcon(@Nullable String cellIcon);

  public abstract void setIsStarted(@Nullable MutableStateFlow isStarted);

  public abstract void setMtBgColor(@Nullable String mtBgColor);

  public abstract void setRemainingTime(@Nullable MutableLiveData remainingTime);

  public abstract void setTouchIcon(@Nullable String touchIcon);

  /**
   * Returns the stored reference, which is null if the setter was never called or was given null.
   */
  @Nullable
  public String getCellIcon() {
    return mCellIcon;
  }

  @Nullable
  public MutableStateFlow getIsStarted() {
    return mIsStarted;
  }

  @Nullable
  public String getMtBgColor() {
    return mMtBgColor;
  }

  @Nullable
  public MutableLiveData getRemainingTime() {
    return mRemainingTime;
  }

  @Nullable
  public String getTouchIcon() {
    return mTouchIcon;
  }

  @NonNull
  public static CshFragmentMultitouchQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, so the inflated root is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshFragmentMultitouchQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshFragmentMultitouchQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshFragmentMultitouchQuickBinding>inflateInternal(inflater, in.dortavel.diagno.display.ui.R.layout.csh_fragment_multitouch_quick, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CshFragmentMultitouchQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshFragmentMultitouchQuickBinding>inflateInternal(inflater, in.dortavel.diagno.display.ui.R.layout.csh_fragment_multitouch_quick, root, attachToRoot, component);
  }

  @NonNull
  public static CshFragmentMultitouchQuickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentMultitouchQuickBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CshFragmentMultitouchQuickBinding)bind(component, view, in.dortavel.diagno.display.ui.R.layout.csh_fragment_multitouch_quick);
  }
}
