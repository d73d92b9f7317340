/*
 * Exposes typed references to the twelve named views of csh_fragment_qc_auto_collector, including
 * two SwipeButton controls, an image view and several text views. It also provides the static
 * factories that inflate or bind that layout. The layout declares no bindable variables, so the
 * class only holds views. The overloads without a component pass the DataBindingUtil default to
 * deprecated overloads that take it explicitly.
 */
package in.dortavel.diagno.display.ui.databinding;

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

import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;

public abstract class CshFragmentQcAutoCollectorBinding extends ViewDataBinding {

  @NonNull
  public final TextView collectorTitle;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final SwipeButton skipBtn;

  @NonNull
  public final SwipeButton swipeBtn;

  @NonNull
  public final TextView timeError;

  @NonNull
  public final TextView timeMilli;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxnId;

  /**
   * Fields are filled in the order given here, which differs from the index order of the
   * implementation's bindings array.
   */
  public CshFragmentQcAutoCollectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView collectorTitle, ConstraintLayout errorView,
      ConstraintLayout parentView, ImageView qrImage, SwipeButton skipBtn, SwipeButton swipeBtn,
      TextView timeError, TextView timeMilli, TextView title, TextView tvError, TextView tvStatus,
      TextView tvTxnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectorTitle = collectorTitle;
    this.errorView = errorView;
    this.parentView = parentView;
    this.qrImage = qrImage;
    this.skipBtn = skipBtn;
    this.swipeBtn = swipeBtn;
    this.timeError = timeError;
    this.timeMilli = timeMilli;
    this.title = title;
    this.tvError = tvError;
    this.tvStatus = tvStatus;
    this.tvTxnId = tvTxnId;
  }

  @NonNull
  public static CshFragmentQcAutoCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshFragmentQcAutoCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in either
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshFragmentQcAutoCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshFragmentQcAutoCollectorBinding>inflateInternal(inflater, in.dortavel.diagno.display.ui.R.layout.csh_fragment_qc_auto_collector, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CshFragmentQcAutoCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshFragmentQcAutoCollectorBinding>inflateInternal(inflater, in.dortavel.diagno.display.ui.R.layout.csh_fragment_qc_auto_collector, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated root view of this layout without inflating it again.
   */
  @NonNull
  public static CshFragmentQcAutoCollectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentQcAutoCollectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id for the
    // given root view.
    return (CshFragmentQcAutoCollectorBinding)bind(component, view, in.dortavel.diagno.display.ui.R.layout.csh_fragment_qc_auto_collector);
  }
}
