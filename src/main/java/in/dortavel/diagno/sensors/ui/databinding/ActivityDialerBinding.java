/*
 * Gives typed access to the dialer layout's eight views (three ImageViews, two TextViews and three
 * ConstraintLayouts) through public final fields. The static inflate methods build the view tree
 * from R.layout.activity_dialer and return its binding. The bind methods wrap a view tree that
 * already exists. Each overload that takes no component passes DataBindingUtil's default component
 * on to the overload that takes one. A subclass must supply every view to the constructor, already
 * cast to its field type.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

public abstract class ActivityDialerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acceptCall;

  @NonNull
  public final ConstraintLayout acceptCallView;

  @NonNull
  public final ImageView endCall;

  @NonNull
  public final TextView endCallTitle;

  @NonNull
  public final ConstraintLayout endCallView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView rejectCall;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewDataBinding first records the component, root and local field count. Then each view
   * argument is stored in the field of the same name.
   */
  public ActivityDialerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acceptCall, ConstraintLayout acceptCallView, ImageView endCall,
      TextView endCallTitle, ConstraintLayout endCallView, ConstraintLayout main,
      ImageView rejectCall, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCall = acceptCall;
    this.acceptCallView = acceptCallView;
    this.endCall = endCall;
    this.endCallTitle = endCallTitle;
    this.endCallView = endCallView;
    this.main = main;
    this.rejectCall = rejectCall;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and the caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // 2131558432 is the layout resource this binding belongs to
  @NonNull
  @Deprecated
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialerBinding>inflateInternal(inflater, R.layout.activity_dialer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDialerBinding>inflateInternal(inflater, R.layout.activity_dialer, null, false, component);
  }

  public static ActivityDialerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses R.layout.activity_dialer to choose which binding class to build, and this cast
    // expects that class.
    return (ActivityDialerBinding)bind(component, view, R.layout.activity_dialer);
  }
}
