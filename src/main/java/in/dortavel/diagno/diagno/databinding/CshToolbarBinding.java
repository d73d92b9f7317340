/*
 * Holds the back button, the toolbar and the title view of the csh_toolbar layout, and offers the
 * standard inflate and bind factories for it. No bindable variables are declared, so callers get
 * only the view references. The concrete subclass applies the theme colours and the title text.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

public abstract class CshToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Button cshBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the shown subclass passes 0.
   */
  public CshToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cshBack, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cshBack = cshBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static CshToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the toolbar is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends at inflateInternal with the csh_toolbar layout id; the short
    // forms add DataBindingUtil's default component.
    return ViewDataBinding.<CshToolbarBinding>inflateInternal(inflater, R.layout.csh_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CshToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshToolbarBinding>inflateInternal(inflater, R.layout.csh_toolbar, null, false, component);
  }

  @NonNull
  public static CshToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CshToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is csh_toolbar.
    return (CshToolbarBinding)bind(component, view, R.layout.csh_toolbar);
  }
}
