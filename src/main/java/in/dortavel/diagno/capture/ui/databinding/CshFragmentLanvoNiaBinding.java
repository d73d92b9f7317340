/*
 * Declares the binding for the csh_fragment_pdd_wait layout and exposes three views: the root
 * errorView ConstraintLayout, the skipBtn SwipeButton and the tvError TextView. The bind and
 * inflate overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads. Those call the ViewDataBinding helpers with R.layout.csh_fragment_pdd_wait
 * and cast the result to this type. There are no bindable variables, so callers drive these views
 * directly through the fields.
 */
package in.dortavel.diagno.capture.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.capture.ui.R;
import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;

public abstract class CshFragmentLanvoNiaBinding extends ViewDataBinding {
  /**
   * errorView is the root of the layout, so its visibility governs everything the layout shows.
   */
  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final SwipeButton skipBtn;

  @NonNull
  public final TextView tvError;

  /**
   * The parameters come in the order errorView, skipBtn, tvError, which differs from the slot
   * order the implementation maps them into.
   */
  public CshFragmentLanvoNiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout errorView, SwipeButton skipBtn, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.skipBtn = skipBtn;
    this.tvError = tvError;
  }

  public static CshFragmentLanvoNiaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CshFragmentLanvoNiaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentLanvoNiaBinding bind(View view, Object bindingComponent) {
    // Uses csh_fragment_pdd_wait, the layout that DataBinderMapperImpl sends to
    // CshFragmentLanvoNiaBindingImpl.
    return (CshFragmentLanvoNiaBinding)bind(bindingComponent, view, R.layout.csh_fragment_pdd_wait);
  }

  @Deprecated
  public static CshFragmentLanvoNiaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (CshFragmentLanvoNiaBinding)inflateInternal(inflater, R.layout.csh_fragment_pdd_wait, root, attachToRoot, bindingComponent);
  }

  public static CshFragmentLanvoNiaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentLanvoNiaBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (CshFragmentLanvoNiaBinding)inflateInternal(inflater, R.layout.csh_fragment_pdd_wait, null, false, bindingComponent);
  }
}
