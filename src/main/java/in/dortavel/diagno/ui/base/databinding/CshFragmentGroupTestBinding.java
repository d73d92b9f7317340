/*
 * Binds the csh_fragment_group_test layout. It holds the bottom strip, spacer, next and skip
 * buttons, recycler view and top divider, plus two bindable variables: a BaseGroupViewModel and a
 * GroupUIModel. The setters are abstract so the concrete class can mark dirty flags and schedule a
 * rebind when a variable changes. The getters just read the protected fields. The static inflate
 * and bind methods resolve the concrete class through ViewDataBinding, using the
 * csh_fragment_group_test layout resource.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.ui.base.models.GroupUIModel;

public abstract class CshFragmentGroupTestBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomStrip;

  @NonNull
  public final Space cshSpace;

  @NonNull
  public final Button groupNextTextView;

  @NonNull
  public final Button groupSkipTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topLine;

  /**
   * Written only through setGroupModel in the subclass, and read again by getGroupModel and
   * executeBindings.
   */
  @Bindable
  protected BaseGroupViewModel mGroupModel;

  /**
   * Same pattern for the UI model, which executeBindings uses to derive the next and skip button
   * text.
   */
  @Bindable
  protected GroupUIModel mUiModel;

  public CshFragmentGroupTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomStrip, Space cshSpace, Button groupNextTextView,
      Button groupSkipTextView, RecyclerView recyclerView, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomStrip = bottomStrip;
    this.cshSpace = cshSpace;
    this.groupNextTextView = groupNextTextView;
    this.groupSkipTextView = groupSkipTextView;
    this.recyclerView = recyclerView;
    this.topLine = topLine;
  }

  /**
   * Implementations store the value in mGroupModel and request a rebind. Null is allowed, and
   * getGroupModel then returns null.
   */
  public abstract void setGroupModel(@Nullable BaseGroupViewModel groupModel);

  @Nullable
  public BaseGroupViewModel getGroupModel() {
    return mGroupModel;
  }

  /**
   * Implementations store the value in mUiModel and request a rebind. Null is passed on to the
   * text helpers as is.
   */
  public abstract void setUiModel(@Nullable GroupUIModel uiModel);

  @Nullable
  public GroupUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static CshFragmentGroupTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshFragmentGroupTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<CshFragmentGroupTestBinding>inflateInternal(inflater, in.dortavel.diagno.ui.base.R.layout.csh_fragment_group_test, root, attachToRoot, component);
  }

  @NonNull
  public static CshFragmentGroupTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshFragmentGroupTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<CshFragmentGroupTestBinding>inflateInternal(inflater, in.dortavel.diagno.ui.base.R.layout.csh_fragment_group_test, null, false, component);
  }

  public static CshFragmentGroupTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshFragmentGroupTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a csh_fragment_group_test layout, and the base bind result is cast
    // to this type.
    return (CshFragmentGroupTestBinding)bind(component, view, in.dortavel.diagno.ui.base.R.layout.csh_fragment_group_test);
  }
}
