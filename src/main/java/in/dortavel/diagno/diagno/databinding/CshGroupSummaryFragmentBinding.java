/*
 * Declares the views of the group summary screen: two header texts, a list, and continue and
 * retest buttons. It also offers the static entry points that inflate or bind the
 * csh_group_summary_fragment layout into such an object. No bindable variables exist here. Each
 * inflate or bind overload falls through to the one taking an explicit component, which hands the
 * layout id to ViewDataBinding.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.diagno.R;

public abstract class CshGroupSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retestBtn;

  @NonNull
  public final TextView subHeaderTitle;

  /**
   * The parameters follow the field names in alphabetical order, so callers must pass the two
   * Buttons and the three TextViews in exactly this order; swapping same-typed arguments would
   * still compile.
   */
  public CshGroupSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueBtn, TextView headerTitle, RecyclerView recyclerView, Button retestBtn,
      TextView subHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.retestBtn = retestBtn;
    this.subHeaderTitle = subHeaderTitle;
  }

  @NonNull
  public static CshGroupSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshGroupSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshGroupSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshGroupSummaryFragmentBinding>inflateInternal(inflater, R.layout.csh_group_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshGroupSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes get no container to turn them into
    // layout parameters, and the root is not attached.
    return ViewDataBinding.<CshGroupSummaryFragmentBinding>inflateInternal(inflater, R.layout.csh_group_summary_fragment, null, false, component);
  }

  public static CshGroupSummaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshGroupSummaryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding type is built before the cast, so the view must be the
    // root of a csh_group_summary_fragment hierarchy.
    return (CshGroupSummaryFragmentBinding)bind(component, view, R.layout.csh_group_summary_fragment);
  }
}
