/*
 * Declares the typed view handles, two bindable variables and static factories for the sensor help
 * item layout. The layout nests two child bindings, a top part and a body part, which are exposed
 * as fields so callers can reach their views. Subclasses implement the two setters. The getters
 * return whatever the setters last stored in the protected fields.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CshSensorHelpItemLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bodyFooter;

  @NonNull
  public final android.widget.FrameLayout bodyFrame;

  /**
   * This field is a child binding for an included layout, not a view, so the body's own views are
   * reached through it.
   */
  @NonNull
  public final in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding bodyLayout;

  @NonNull
  public final android.widget.TextView bottomHelpText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

  /**
   * The implementation drives this view's collapse animation from the view model's progress state.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tagHolder;

  /**
   * A child binding for the included top layout; the implementation forwards both variables to it.
   */
  @NonNull
  public final in.dortavel.diagno.sensors.ui.databinding.CshSensorHelpTopLayoutBinding topLayout;

  /**
   * Written by the subclass setter, which also notifies observers of the variable's id.
   */
  @Bindable
  protected in.dortavel.diagno.ui.base.models.TestUIModel mTestUIModel;

  @Bindable
  protected in.dortavel.diagno.core.viewmodels.BaseTestViewModel mTestViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the implementation
   * passes 3.
   */
  public CshSensorHelpItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout bodyFooter, android.widget.FrameLayout bodyFrame,
      in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding bodyLayout,
      android.widget.TextView bottomHelpText,
      androidx.constraintlayout.widget.ConstraintLayout mainLayout,
      androidx.constraintlayout.widget.ConstraintLayout tagHolder,
      in.dortavel.diagno.sensors.ui.databinding.CshSensorHelpTopLayoutBinding topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFooter = bodyFooter;
    this.bodyFrame = bodyFrame;
    this.bodyLayout = bodyLayout;
    this.bottomHelpText = bottomHelpText;
    this.mainLayout = mainLayout;
    this.tagHolder = tagHolder;
    this.topLayout = topLayout;
  }

  public abstract void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel testUIModel);

  @Nullable
  public in.dortavel.diagno.ui.base.models.TestUIModel getTestUIModel() {
    return mTestUIModel;
  }

  public abstract void setTestViewModel(@Nullable in.dortavel.diagno.core.viewmodels.BaseTestViewModel testViewModel);

  @Nullable
  public in.dortavel.diagno.core.viewmodels.BaseTestViewModel getTestViewModel() {
    return mTestViewModel;
  }

  @NonNull
  public static CshSensorHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshSensorHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding typed as this class. With attachToRoot true,
    // the inflated view is added to root.
    return ViewDataBinding.<CshSensorHelpItemLayoutBinding>inflateInternal(inflater, in.dortavel.diagno.sensors.ui.R.layout.csh_sensor_help_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CshSensorHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent and without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshSensorHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshSensorHelpItemLayoutBinding>inflateInternal(inflater, in.dortavel.diagno.sensors.ui.R.layout.csh_sensor_help_item_layout, null, false, component);
  }

  @NonNull
  public static CshSensorHelpItemLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshSensorHelpItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (CshSensorHelpItemLayoutBinding)bind(component, view, in.dortavel.diagno.sensors.ui.R.layout.csh_sensor_help_item_layout);
  }
}
