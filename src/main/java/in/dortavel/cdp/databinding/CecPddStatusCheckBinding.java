/*
 * Gives typed access to the two id views of cec_pdd_status_check: a CardView and a TextView. The
 * inflate overloads build a new tree, and the bind overloads wrap one that already exists. Both
 * paths reach the base class, which builds the Impl that passes the views to this constructor. The
 * short overloads fetch DataBindingUtil's default component before forwarding to the deprecated
 * forms.
 */
package in.dortavel.cdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

/**
 * Holds the views of R.layout.cec_pdd_status_check by id. Each field is set once in the constructor and never reassigned.
 */
public abstract class CecPddStatusCheckBinding extends ViewDataBinding {
  /**
   * Filled from the view with id csh_cec_pdd_timing, which is slot 2 in the Impl.
   */
  @NonNull
  public final TextView cshCecPddTiming;

  /**
   * Filled from wait_container, which is slot 1 in the Impl.
   */
  @NonNull
  public final CardView waitContainer;

  /**
   * Parameter order must match the Impl's super call: the TextView first, then the CardView.
   */
  public CecPddStatusCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cshCecPddTiming,
      CardView waitContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cshCecPddTiming = cshCecPddTiming;
    this.waitContainer = waitContainer;
  }

  @NonNull
  public static CecPddStatusCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CecPddStatusCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what is inflated and which binding the base class builds.
    return ViewDataBinding.<CecPddStatusCheckBinding>inflateInternal(inflater, R.layout.cec_pdd_status_check, root, attachToRoot, component);
  }

  @NonNull
  public static CecPddStatusCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CecPddStatusCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned tree is not attached anywhere.
    return ViewDataBinding.<CecPddStatusCheckBinding>inflateInternal(inflater, R.layout.cec_pdd_status_check, null, false, component);
  }

  /**
   * The view must be the root of cec_pdd_status_check.
   */
  public static CecPddStatusCheckBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CecPddStatusCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for view.
    return (CecPddStatusCheckBinding)bind(component, view, R.layout.cec_pdd_status_check);
  }
}
