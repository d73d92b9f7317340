/*
 * Declares the handles for the top part of a sensor help item: a ConstraintLayout, a Barrier, a
 * CircularProgressIndicator, a ShapeableImageView and a TextView. It also declares two bindable
 * variables and the static inflate and bind factories for its layout. The item binding includes
 * this layout and pushes both variables into it during its own binding pass. Subclasses implement
 * the setters, and the getters return the stored fields.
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

public abstract class CshSensorHelpTopLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout circularProgressBar;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier endBarrier;

  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator iconStatus;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView testIcon;

  @NonNull
  public final android.widget.TextView testTitle;

  /**
   * Set by the parent item binding whenever its UI model changes or it is fully invalidated.
   */
  @Bindable
  protected in.dortavel.diagno.ui.base.models.TestUIModel mTestUIModel;

  /**
   * Set by the parent item binding only when its view model changes or on a full refresh.
   */
  @Bindable
  protected in.dortavel.diagno.core.viewmodels.BaseTestViewModel mTestViewModel;

  /**
   * The handles arrive already cast by the subclass constructor, which maps them from its view
   * slots.
   */
  public CshSensorHelpTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout circularProgressBar,
      androidx.constraintlayout.widget.Barrier endBarrier,
      com.google.android.material.progressindicator.CircularProgressIndicator iconStatus,
      com.google.android.material.imageview.ShapeableImageView testIcon,
      android.widget.TextView testTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
    this.endBarrier = endBarrier;
    this.iconStatus = iconStatus;
    this.testIcon = testIcon;
    this.testTitle = testTitle;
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
  public static CshSensorHelpTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshSensorHelpTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding typed as this class.
    return ViewDataBinding.<CshSensorHelpTopLayoutBinding>inflateInternal(inflater, in.dortavel.diagno.sensors.ui.R.layout.csh_sensor_help_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CshSensorHelpTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshSensorHelpTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and does not attach it.
    return ViewDataBinding.<CshSensorHelpTopLayoutBinding>inflateInternal(inflater, in.dortavel.diagno.sensors.ui.R.layout.csh_sensor_help_top_layout, null, false, component);
  }

  @NonNull
  public static CshSensorHelpTopLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshSensorHelpTopLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (CshSensorHelpTopLayoutBinding)bind(component, view, in.dortavel.diagno.sensors.ui.R.layout.csh_sensor_help_top_layout);
  }
}
