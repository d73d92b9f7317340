/*
 * Holds typed references to the views of the csh_emp_code_fragment layout. These are a root
 * ConstraintLayout, submit and close buttons, a code EditText, title and error TextViews, and two
 * inner layouts. The class has no bindable variables. Each inflate and bind overload ends in the
 * base class with that layout id, using the default component unless one is passed.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.diagno.R;

@SuppressWarnings("unused")
public abstract class CshEmpCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetPasscodeRoot;

  @NonNull
  public final Button btnSubmitPasscode;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final EditText inputEmpCode;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final ConstraintLayout tvLayout;

  /**
   * Every view field is final and set once here; the implementation passes 0 for _localFieldCount
   * because it observes no fields.
   */
  public CshEmpCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetPasscodeRoot, Button btnSubmitPasscode, ImageButton closeBtn,
      EditText inputEmpCode, LinearLayout mainView, TextView titleTxt, TextView tvError,
      ConstraintLayout tvLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetPasscodeRoot = bottomSheetPasscodeRoot;
    this.btnSubmitPasscode = btnSubmitPasscode;
    this.closeBtn = closeBtn;
    this.inputEmpCode = inputEmpCode;
    this.mainView = mainView;
    this.titleTxt = titleTxt;
    this.tvError = tvError;
    this.tvLayout = tvLayout;
  }

  public static CshEmpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was last set through DataBindingUtil, or none if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshEmpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CshEmpCodeFragmentBinding>inflateInternal(inflater, R.layout.csh_emp_code_fragment, root, attachToRoot, component);
  }

  public static CshEmpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshEmpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_* attributes on the layout's root view have no parent to
    // apply them until the view is added to a container.
    return ViewDataBinding.<CshEmpCodeFragmentBinding>inflateInternal(inflater, R.layout.csh_emp_code_fragment, null, false, component);
  }

  public static CshEmpCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshEmpCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the binding is built over views that already exist under view and
    // were inflated from this layout.
    return (CshEmpCodeFragmentBinding)bind(component, view, R.layout.csh_emp_code_fragment);
  }
}
