/*
 * Typed handle for the csh_labeled_progress_view card. It holds public references to the card's
 * progress bar, labels, expand icon and container. It also carries two bound variables, a
 * GroupUIModel and an Integer percentage. Static factories inflate that layout or attach to an
 * existing view of it. The subclass implements both setters and decides which of them reach the
 * views.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import in.dortavel.diagno.ui.base.models.GroupUIModel;
import in.dortavel.cec.app.R;

public abstract class CshLabeledProgressViewBinding extends ViewDataBinding {

    public final ImageView expandIcon;
    public final LinearProgressIndicator progressBar;
    public final TextView seeDetails;
    @Bindable
    protected GroupUIModel mGroupUiModel;
    /**
     * Marked nullable, unlike the other view fields, so callers must check it before use.
     */
    @Nullable
    public final ConstraintLayout cshProgressContainer;
    public final TextView progressText;
    public final TextView textView;
    /**
     * Boxed, so it can be unset; the setter accepts null.
     */
    @Bindable
    protected Integer mPercentage;

    public CshLabeledProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cshProgressContainer
        , ImageView expandIcon
        , LinearProgressIndicator progressBar
        , TextView progressText
        , TextView seeDetails
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cshProgressContainer = cshProgressContainer;
        this.expandIcon = expandIcon;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.seeDetails = seeDetails;
        this.textView = textView;
    }

    /**
     * Both setters are abstract here; the getters only return the last stored value and never
     * touch the views.
     */
    public abstract void setGroupUiModel(@Nullable GroupUIModel groupUiModel);

    public abstract void setPercentage(@Nullable Integer percentage);

    @Nullable
    public GroupUIModel getGroupUiModel() {
        return mGroupUiModel;
    }

    @Nullable
    public Integer getPercentage() {
        return mPercentage;
    }

    @NonNull
    public static CshLabeledProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component to the deprecated overload, which
        // inflates the csh_labeled_progress_view layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CshLabeledProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((CshLabeledProgressViewBinding)ViewDataBinding.<CshLabeledProgressViewBinding>inflateInternal(inflater, R.layout.csh_labeled_progress_view, root, attachToRoot, component));
    }

    @NonNull
    public static CshLabeledProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CshLabeledProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((CshLabeledProgressViewBinding)ViewDataBinding.<CshLabeledProgressViewBinding>inflateInternal(inflater, R.layout.csh_labeled_progress_view, null, false, component));
    }

    public static CshLabeledProgressViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshLabeledProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a csh_labeled_progress_view layout for the cast to hold.
        return (CshLabeledProgressViewBinding)bind(component, view, R.layout.csh_labeled_progress_view);
    }
}
