/*
 * Holds typed references to the views of the csh_fragment_multitouch layout, including a
 * MultitouchSwipeUpView and a CshCalibrationView, plus five bindable values written through
 * abstract setters. The inflate and bind factories route through ViewDataBinding with this layout
 * id. The default component is used unless a caller passes one. The concrete binding that this
 * lookup returns decides which setters update views.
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
import in.dortavel.diagno.display.ui.tests.multitouch.CshCalibrationView;
import in.dortavel.diagno.display.ui.tests.multitouch.MultitouchSwipeUpView;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class CshFragmentMultitouchBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final TextView buttonSlideUp;

  @NonNull
  public final ImageView closeMtTest;

  @NonNull
  public final MultitouchSwipeUpView cshMtView;

  @NonNull
  public final CshCalibrationView touchCalibrationView;

  @Bindable
  protected String mCellIcon;

  /**
   * Kept as a raw MutableStateFlow, so its element type is unchecked and readers must cast the
   * value.
   */
  @Bindable
  protected MutableStateFlow mIsStarted;

  @Bindable
  protected String mMtBgColor;

  /**
   * Raw MutableLiveData; what it holds is not typed here.
   */
  @Bindable
  protected MutableLiveData mRemainingTime;

  @Bindable
  protected String mTouchIcon;

  /**
   * The count goes to ViewDataBinding to size its list of observed values; the five views are
   * stored unchanged and never replaced, as the fields are final.
   */
  public CshFragmentMultitouchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSkip, TextView buttonSlideUp, ImageView closeMtTest,
      MultitouchSwipeUpView cshMtView, CshCalibrationView touchCalibrationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSkip = buttonSkip;
    this.buttonSlideUp = buttonSlideUp;
    this.closeMtTest = closeMtTest;
    this.cshMtView = cshMtView;
    this.touchCalibrationView = touchCalibrationView;
  }

  /**
   * Abstract so the concrete binding decides whether storing a value also schedules a rebind.
   */
  public abstract void setCellIcon(@Nullable String cellIcon);

  /**
   * Null until setCellIcon has stored a value.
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
   * Inflates from csh_fragment_multitouch with the default component, adding the tree to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static CshFragmentMultitouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view gets no layout params from a container.
   */
  @NonNull
  public static CshFragmentMultitouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here drives the lookup of the matching binding class.
   */
  @NonNull
  @Deprecated
  public static CshFragmentMultitouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshFragmentMultitouchBinding>inflateInternal(inflater, R.layout.csh_fragment_multitouch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshFragmentMultitouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshFragmentMultitouchBinding>inflateInternal(inflater, R.layout.csh_fragment_multitouch, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than creating a new one; the view must come from
   * this layout for the cast below to hold.
   */
  public static CshFragmentMultitouchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentMultitouchBinding bind(@NonNull View view, @Nullable Object component) {
    return (CshFragmentMultitouchBinding)bind(component, view, R.layout.csh_fragment_multitouch);
  }
}
