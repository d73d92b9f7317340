/*
 * Abstract binding for the csh_diagno_int_frag layout that exposes its FrameLayout container. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout ID, and each bind
 * overload ends in the base bind call with it. Overloads without a component argument pass
 * DataBindingUtil's default component. The concrete instance comes from the module mapper, which
 * checks the root tag.
 */
package in.dortavel.diagno.integration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.integration.R;

public abstract class CshDiagnoIntFragBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout diagnoIntContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  public CshDiagnoIntFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout diagnoIntContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diagnoIntContainer = diagnoIntContainer;
  }

  @NonNull
  public static CshDiagnoIntFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshDiagnoIntFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshDiagnoIntFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<CshDiagnoIntFragBinding>inflateInternal(inflater, R.layout.csh_diagno_int_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshDiagnoIntFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach binding.getRoot()
    // itself.
    return ViewDataBinding.<CshDiagnoIntFragBinding>inflateInternal(inflater, R.layout.csh_diagno_int_frag, null, false, component);
  }

  public static CshDiagnoIntFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshDiagnoIntFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns CshDiagnoIntFragBindingImpl for this layout; a
    // view whose tag does not match makes the mapper throw.
    return (CshDiagnoIntFragBinding)bind(component, view, R.layout.csh_diagno_int_frag);
  }
}
