/*
 * Declares the typed view holder for csh_ivr_item_layout. It exposes final references to each view
 * and to the three nested bindings, plus two bindable model fields that the subclass fills through
 * the abstract setters. The static inflate and bind methods all funnel into
 * ViewDataBinding.inflateInternal or bind with the same layout id. When no binding component is
 * given, they fall back to the default one.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemTopLayoutBinding;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.cec.app.R;

public abstract class CshIvrItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bodyFooter;
  @NonNull
  public final FrameLayout bodyFrame;
  /**
   * This is a nested binding for an included layout, not a plain view; the implementation drives
   * its bindings.
   */
  @NonNull
  public final CshTestListItemBodyLayoutBinding bodyLayout;
  @NonNull
  public final TextView bottomHelpText;
  @NonNull
  public final CshIvrInputLayoutBinding cshIvrRoot;
  @NonNull
  public final FrameLayout cshIvrRootContainer;
  @NonNull
  public final ConstraintLayout mainLayout;
  @NonNull
  public final LottieAnimationView resultView;
  @NonNull
  public final ConstraintLayout tagHolder;
  @NonNull
  public final Button testSkip;
  @NonNull
  public final CshTestListItemTopLayoutBinding topLayout;
  /**
   * Set by the subclass setters and read back through getTestUIModel.
   */
  @Bindable
  protected TestUIModel mTestUIModel;
  @Bindable
  protected BaseTestViewModel mTestViewModel;

  /**
   * Stores the views exactly as passed. _localFieldCount tells the base class how many observed
   * fields the subclass will register.
   */
  public CshIvrItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bodyFooter, FrameLayout bodyFrame, CshTestListItemBodyLayoutBinding bodyLayout,
      TextView bottomHelpText, CshIvrInputLayoutBinding cshIvrRoot,
      FrameLayout cshIvrRootContainer, ConstraintLayout mainLayout, LottieAnimationView resultView,
      ConstraintLayout tagHolder, Button testSkip, CshTestListItemTopLayoutBinding topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFooter = bodyFooter;
    this.bodyFrame = bodyFrame;
    this.bodyLayout = bodyLayout;
    this.bottomHelpText = bottomHelpText;
    this.cshIvrRoot = cshIvrRoot;
    this.cshIvrRootContainer = cshIvrRootContainer;
    this.mainLayout = mainLayout;
    this.resultView = resultView;
    this.tagHolder = tagHolder;
    this.testSkip = testSkip;
    this.topLayout = topLayout;
  }

  @NonNull
  public static CshIvrItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil. When attachToRoot is true, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshIvrItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshIvrItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshIvrItemLayoutBinding>inflateInternal(inflater, R.layout.csh_ivr_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshIvrItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach flag, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<CshIvrItemLayoutBinding>inflateInternal(inflater, R.layout.csh_ivr_item_layout, null, false, component);
  }

  public static CshIvrItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshIvrItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // csh_ivr_item_layout.
    return (CshIvrItemLayoutBinding)bind(component, view, R.layout.csh_ivr_item_layout);
  }

  @Nullable
  public TestUIModel getTestUIModel() {
    return mTestUIModel;
  }

  /**
   * The subclass implements this and also marks the model dirty and requests a rebind.
   */
  public abstract void setTestUIModel(@Nullable TestUIModel TestUIModel);

  @Nullable
  public BaseTestViewModel getTestViewModel() {
    return mTestViewModel;
  }

  public abstract void setTestViewModel(@Nullable BaseTestViewModel TestViewModel);
}
