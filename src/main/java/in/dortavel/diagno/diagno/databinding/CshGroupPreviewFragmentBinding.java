/*
 * Declares the binding for the csh_group_preview_fragment layout, with public references to the
 * continue and skip-all buttons, two header texts and a RecyclerView. It declares no bindable
 * variables. The static inflate and bind helpers all go through ViewDataBinding with that layout
 * id, falling back to the default binding component.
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

public abstract class CshGroupPreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button skipAllBtn;

  @NonNull
  public final TextView subHeaderTitle;

  /**
   * Stores the view references supplied by the concrete subclass. The base class receives the
   * component, root and local field count.
   */
  public CshGroupPreviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueBtn, TextView headerTitle, RecyclerView recyclerView,
      Button skipAllBtn, TextView subHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.skipAllBtn = skipAllBtn;
    this.subHeaderTitle = subHeaderTitle;
  }

  @NonNull
  public static CshGroupPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshGroupPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshGroupPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<CshGroupPreviewFragmentBinding>inflateInternal(inflater, R.layout.csh_group_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshGroupPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root is returned unattached.
    return ViewDataBinding.<CshGroupPreviewFragmentBinding>inflateInternal(inflater, R.layout.csh_group_preview_fragment, null, false, component);
  }

  public static CshGroupPreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshGroupPreviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from csh_group_preview_fragment.
    return (CshGroupPreviewFragmentBinding)bind(component, view, R.layout.csh_group_preview_fragment);
  }
}
