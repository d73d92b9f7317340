/*
 * Holds the front-video body layout's views and a bindable FrontVideoViewModel slot. The views are
 * a SurfaceView preview inside a CardView, a recording ImageView and a timer TextView.
 * setViewModel is abstract, so the concrete subclass decides how the model is stored and bound,
 * and getViewModel returns whatever mViewModel holds. The static bind and inflate overloads supply
 * DataBindingUtil's default component and forward to deprecated overloads that use the
 * csh_body_front_video layout id.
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

import in.dortavel.diagno.cam.tests.video.front.FrontVideoViewModel;
import in.dortavel.diagno.cam.ui.R;

public abstract class CshBodyFrontVideoBinding extends ViewDataBinding {

    @NonNull
    public final SurfaceView cameraPreview;

    /**
     * Card that holds the SurfaceView preview.
     */
    @NonNull
    public final CardView cameraPreviewContainer;

    /**
     * Image shown for the recording state.
     */
    @NonNull
    public final ImageView ivRecording;

    /**
     * Text view that shows the recording timer.
     */
    @NonNull
    public final TextView tvTimer;

    @Bindable
    protected FrontVideoViewModel mViewModel;

    /**
     * The views are passed in the same order as the fields are declared, so a subclass must keep
     * that order when it calls this constructor.
     */
    public CshBodyFrontVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, SurfaceView cameraPreview, CardView cameraPreviewContainer, ImageView ivRecording, TextView tvTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.cameraPreviewContainer = cameraPreviewContainer;
        this.ivRecording = ivRecording;
        this.tvTimer = tvTimer;
    }

    public abstract void setViewModel(@Nullable FrontVideoViewModel viewvideo_front_view_model);

    @Nullable
    public FrontVideoViewModel getViewModel() {
        // Nothing in this class assigns mViewModel, so it stays null until a subclass's
        // setViewModel stores a model.
        return mViewModel;
    }

    public static CshBodyFrontVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CshBodyFrontVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CshBodyFrontVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshBodyFrontVideoBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast holds because the mapper builds CshBodyFrontVideoBindingImpl for this layout
        // id. A root tagged other than layout/csh_body_front_video_0 makes the mapper throw
        // IllegalArgumentException.
        return (CshBodyFrontVideoBinding) bind(_bindingComponent, view, R.layout.csh_body_front_video);
    }

    @Deprecated
    public static CshBodyFrontVideoBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // The view is inflated with no parent and is not attached.
        return (CshBodyFrontVideoBinding) inflateInternal(inflater, R.layout.csh_body_front_video, null, false, _bindingComponent);
    }

    @Deprecated
    public static CshBodyFrontVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (CshBodyFrontVideoBinding) inflateInternal(inflater, R.layout.csh_body_front_video, root, attachToRoot, _bindingComponent);
    }
}
