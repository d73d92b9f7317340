/*
 * Holds typed references to the views of the csh_fragment_automatic layout and three bindable
 * values: an AutomaticViewModel, a list of BaseGroupViewModel, and a Boolean flag. The views
 * include an included labeled progress binding, its collapsed container, and an expanded container
 * holding a title, a switch, a RecyclerView and two buttons. The setters are abstract, so a
 * subclass decides how a new value is stored and marks the layout for rebinding. The getters only
 * return the stored fields, which stay null until a setter runs. Each inflate and bind overload
 * ends in the base class with this layout id.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.diagno.R;
import in.dortavel.diagno.diagno.viewmodel.AutomaticViewModel;

import java.util.ArrayList;

@SuppressWarnings("unused")
public abstract class CshFragmentAutomaticBinding extends ViewDataBinding {
  @NonNull
  public final CshLabeledProgressViewBinding collapsedView;

  @NonNull
  public final FrameLayout collapsedViewContainer;

  @NonNull
  public final ConstraintLayout expandedViewContainer;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final SwitchCompat incompleteCb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button rerunAllTest;

  @NonNull
  public final Button resultContinueBtn;

  @Bindable
  protected AutomaticViewModel mAutomaticViewModel;

  @Bindable
  protected ArrayList<BaseGroupViewModel> mGroupViewModels;

  /**
   * Boxed, so besides true and false it can also be null before any value is set.
   */
  @Bindable
  protected Boolean mIsAutomaticTestEmpty;

  public CshFragmentAutomaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CshLabeledProgressViewBinding collapsedView, FrameLayout collapsedViewContainer,
      ConstraintLayout expandedViewContainer, TextView groupTitle, SwitchCompat incompleteCb,
      RecyclerView recyclerView, Button rerunAllTest, Button resultContinueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedView = collapsedView;
    this.collapsedViewContainer = collapsedViewContainer;
    this.expandedViewContainer = expandedViewContainer;
    this.groupTitle = groupTitle;
    this.incompleteCb = incompleteCb;
    this.recyclerView = recyclerView;
    this.rerunAllTest = rerunAllTest;
    this.resultContinueBtn = resultContinueBtn;
  }

  /**
   * Nothing is stored here; the implementation must assign mAutomaticViewModel for
   * getAutomaticViewModel to return the new value.
   */
  public abstract void setAutomaticViewModel(@Nullable AutomaticViewModel automaticViewModel);

  @Nullable
  public AutomaticViewModel getAutomaticViewModel() {
    return mAutomaticViewModel;
  }

  public abstract void setGroupViewModels(@Nullable ArrayList<BaseGroupViewModel> groupViewModels);

  @Nullable
  public ArrayList<BaseGroupViewModel> getGroupViewModels() {
    return mGroupViewModels;
  }

  public abstract void setIsAutomaticTestEmpty(@Nullable Boolean isAutomaticTestEmpty);

  /**
   * Returns null rather than false when no flag has been set, so callers that unbox it must check
   * for null first.
   */
  @Nullable
  public Boolean getIsAutomaticTestEmpty() {
    return mIsAutomaticTestEmpty;
  }

  public static CshFragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshFragmentAutomaticBinding>inflateInternal(inflater, R.layout.csh_fragment_automatic, root, attachToRoot, component);
  }

  public static CshFragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshFragmentAutomaticBinding>inflateInternal(inflater, R.layout.csh_fragment_automatic, null, false, component);
  }

  public static CshFragmentAutomaticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentAutomaticBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from csh_fragment_automatic instead of inflating new ones.
    return (CshFragmentAutomaticBinding)bind(component, view, R.layout.csh_fragment_automatic);
  }
}
