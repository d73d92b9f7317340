/*
 * Binds the face-id layout, which exposes no view fields and carries only a BaseTestViewModel set
 * by the subclass. The inflate overloads build the tree from R.layout.csh_body_face_id, and bind
 * wraps an existing tree. Overloads without a component pass DataBindingUtil's default component
 * along. getViewModel returns the last stored model, or null.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.cec.app.R;

public abstract class CshBodyFaceIdBinding extends ViewDataBinding {
  /**
   * This field stays null until setViewModel is called.
   */
  @Bindable
  protected BaseTestViewModel mViewModel;

  /**
   * Takes no view arguments, so only the root reaches ViewDataBinding.
   */
  public CshBodyFaceIdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseTestViewModel viewModel);

  @Nullable
  public BaseTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CshBodyFaceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // 2131558458 is the layout resource this binding belongs to
  @NonNull
  @Deprecated
  public static CshBodyFaceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<CshBodyFaceIdBinding>inflateInternal(inflater, R.layout.csh_body_face_id, root, attachToRoot, component);
  }

  @NonNull
  public static CshBodyFaceIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshBodyFaceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be attached by the caller.
    return ViewDataBinding.<CshBodyFaceIdBinding>inflateInternal(inflater, R.layout.csh_body_face_id, null, false, component);
  }

  public static CshBodyFaceIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshBodyFaceIdBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class from R.layout.csh_body_face_id, and the cast expects that
    // class.
    return (CshBodyFaceIdBinding)bind(component, view, R.layout.csh_body_face_id);
  }
}
