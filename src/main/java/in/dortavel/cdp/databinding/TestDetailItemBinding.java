/*
 * Typed factory for the test_detail_item binding. Its inflate overloads inflate and bind the
 * layout, either detached or against a parent, and its bind overloads wrap an existing root. Every
 * path passes R.layout.test_detail_item to ViewDataBinding, and the shorter forms supply
 * DataBindingUtil's default component. No view fields are declared.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

/**
 * Holds the views of R.layout.test_detail_item by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class TestDetailItemBinding extends ViewDataBinding {
  /**
   * The subclass passes 0, meaning no observable fields are tracked.
   */
  public TestDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TestDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestDetailItemBinding>inflateInternal(inflater, R.layout.test_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static TestDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, with no layout params from any parent.
    return ViewDataBinding.<TestDetailItemBinding>inflateInternal(inflater, R.layout.test_detail_item, null, false, component);
  }

  /**
   * The view must be the root of test_detail_item.
   */
  public static TestDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from test_detail_item, since that id chooses the
    // binding class.
    return (TestDetailItemBinding)bind(component, view, R.layout.test_detail_item);
  }
}
