/*
 * Declares the help screen binding: a title, a guideline, five nested CshIconTextBinding rows for
 * bluetooth, flash, location, vibration and wifi, and one bindable TestUIModel. The setter is left
 * to the concrete class. The inflate and bind overloads resolve through the csh_long_duration_help
 * layout id, which the module's mapper turns into CshLongDurationHelpBindingImpl.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.longduration.ui.R;
import in.dortavel.diagno.ui.base.models.TestUIModel;

public abstract class CshLongDurationHelpBinding extends ViewDataBinding {
  /**
   * Each row is its own CshIconTextBinding, so its label and icon are set through that binding's
   * setters rather than here.
   */
  public final CshIconTextBinding bluetooth;

  public final Guideline centerLayout;

  public final CshIconTextBinding flash;

  public final CshIconTextBinding location;

  public final TextView title;

  public final CshIconTextBinding vibration;

  public final CshIconTextBinding wifi;

  /**
   * Holds the model last stored by the concrete setter; getTestUIModel returns null before any
   * value is stored.
   */
  @Bindable
  protected TestUIModel mTestUIModel;

  public CshLongDurationHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CshIconTextBinding bluetooth, Guideline centerLayout, CshIconTextBinding flash,
      CshIconTextBinding location, TextView title, CshIconTextBinding vibration,
      CshIconTextBinding wifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetooth = bluetooth;
    this.centerLayout = centerLayout;
    this.flash = flash;
    this.location = location;
    this.title = title;
    this.vibration = vibration;
    this.wifi = wifi;
  }

  public abstract void setTestUIModel(TestUIModel testUIModel);

  public TestUIModel getTestUIModel() {
    return mTestUIModel;
  }

  public static CshLongDurationHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CshLongDurationHelpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshLongDurationHelpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater: true adds the layout to root, and false uses root only
    // for layout parameters.
    return ViewDataBinding.<CshLongDurationHelpBinding>inflateInternal(inflater, R.layout.csh_long_duration_help, root, attachToRoot, component);
  }

  @Deprecated
  public static CshLongDurationHelpBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CshLongDurationHelpBinding>inflateInternal(inflater, R.layout.csh_long_duration_help, null, false, component);
  }

  public static CshLongDurationHelpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshLongDurationHelpBinding bind(View view, Object component) {
    // The cast holds because the mapper returns CshLongDurationHelpBindingImpl for this layout id
    // when the root tag matches; a mismatched tag throws there.
    return (CshLongDurationHelpBinding)bind(component, view, R.layout.csh_long_duration_help);
  }
}
