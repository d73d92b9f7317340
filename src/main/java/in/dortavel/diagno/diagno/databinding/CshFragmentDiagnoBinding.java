/*
 * Declares the binding for the csh_fragment_diagno layout: two FrameLayout containers and a
 * bindable DiagnoViewModel whose setter a subclass supplies. The static inflate and bind helpers
 * all resolve to ViewDataBinding with that layout id, passing the default binding component when
 * none is given.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.diagno.R;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

public abstract class CshFragmentDiagnoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout autoDiagnoContainer;

  @NonNull
  public final FrameLayout diagnoContainer;

  /**
   * Holds the last value passed to setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  protected DiagnoViewModel mViewModel;

  public CshFragmentDiagnoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout autoDiagnoContainer, FrameLayout diagnoContainer) {
    // The local field count tells the base class how many observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoDiagnoContainer = autoDiagnoContainer;
    this.diagnoContainer = diagnoContainer;
  }

  /**
   * Implementations decide whether storing the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DiagnoViewModel viewModel);

  @Nullable
  public DiagnoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CshFragmentDiagnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshFragmentDiagnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshFragmentDiagnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root (attaching it only when attachToRoot is true)
    // and returns its binding.
    return ViewDataBinding.<CshFragmentDiagnoBinding>inflateInternal(inflater, R.layout.csh_fragment_diagno, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshFragmentDiagnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<CshFragmentDiagnoBinding>inflateInternal(inflater, R.layout.csh_fragment_diagno, null, false, component);
  }

  public static CshFragmentDiagnoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentDiagnoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view. The cast assumes the view was inflated from
    // csh_fragment_diagno.
    return (CshFragmentDiagnoBinding)bind(component, view, R.layout.csh_fragment_diagno);
  }
}
