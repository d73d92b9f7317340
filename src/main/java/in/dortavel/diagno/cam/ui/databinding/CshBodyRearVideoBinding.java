/*
 * Declares the typed view fields and view-model slot for the csh_body_rear_video layout, and
 * provides the static ways to obtain a binding for it. The overloads without a component argument
 * fill in DataBindingUtil's default component and forward to the deprecated overloads. Those hand
 * the layout id to ViewDataBinding, either to inflate a new tree or to wrap an existing view.
 * Subclasses pass the four views in through the constructor and implement setViewModel.
 */
package in.dortavel.diagno.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.cam.tests.video.rear.RearVideoViewModel;
import in.dortavel.diagno.cam.ui.R;

public abstract class CshBodyRearVideoBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final CardView cameraPreviewContainer;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final TextView tvTimer;

  @Bindable
  protected RearVideoViewModel mViewModel;

  public CshBodyRearVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView cameraPreview, CardView cameraPreviewContainer, ImageView ivRecording,
      TextView tvTimer) {
    // _localFieldCount is the number of observed fields the subclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.cameraPreviewContainer = cameraPreviewContainer;
    this.ivRecording = ivRecording;
    this.tvTimer = tvTimer;
  }

  public abstract void setViewModel(@Nullable RearVideoViewModel viewModel);

  @Nullable
  public RearVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CshBodyRearVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. A null root means the XML root's
    // layout parameters cannot be resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CshBodyRearVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CshBodyRearVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<CshBodyRearVideoBinding>inflateInternal(inflater, R.layout.csh_body_rear_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CshBodyRearVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CshBodyRearVideoBinding>inflateInternal(inflater, R.layout.csh_body_rear_video, null, false, component);
  }

  /**
   * Wraps a view already inflated from csh_body_rear_video instead of inflating a new one.
   */
  public static CshBodyRearVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CshBodyRearVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CshBodyRearVideoBinding)bind(component, view, R.layout.csh_body_rear_video);
  }
}
