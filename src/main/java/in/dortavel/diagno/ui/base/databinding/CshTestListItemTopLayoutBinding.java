/*
 * Declares the view references and the two bindable models for the top section of a test list
 * item. It also provides static helpers that inflate csh_test_list_item_top_layout or bind an
 * existing view from it. A concrete subclass supplies the two setters, and the parent item binding
 * passes its models down through them before running this binding's pending work.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CshTestListItemTopLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout circularProgressBar;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier endBarrier;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator iconStatus;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView testIcon;
    @NonNull
    public final android.widget.ImageView testStatus;
    @NonNull
    public final android.widget.TextView testTitle;
    /**
     * Returned unchanged by the getters below; assigning them is left to the abstract setters.
     */
    @Bindable
    protected in.dortavel.diagno.core.viewmodels.BaseTestViewModel mTestViewModel;
    @Bindable
    protected in.dortavel.diagno.ui.base.models.TestUIModel mTestUIModel;

    /**
     * Keeps the views located by the subclass, and _localFieldCount tells the base class how many
     * observed fields to track.
     */
    public CshTestListItemTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout circularProgressBar,
        androidx.constraintlayout.widget.Barrier endBarrier,
        com.google.android.material.progressindicator.CircularProgressIndicator iconStatus,
        com.google.android.material.imageview.ShapeableImageView testIcon,
        android.widget.ImageView testStatus,
        android.widget.TextView testTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularProgressBar = circularProgressBar;
        this.endBarrier = endBarrier;
        this.iconStatus = iconStatus;
        this.testIcon = testIcon;
        this.testStatus = testStatus;
        this.testTitle = testTitle;
    }
    /**
     * The parent item binding calls this whenever its own view model is replaced or fully
     * invalidated.
     */
    public abstract void setTestViewModel(@Nullable in.dortavel.diagno.core.viewmodels.BaseTestViewModel testViewModel);
    @Nullable
    public in.dortavel.diagno.core.viewmodels.BaseTestViewModel getTestViewModel() {
        return mTestViewModel;
    }
    /**
     * The parent item binding calls this whenever its own UI model is replaced or fully
     * invalidated.
     */
    public abstract void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel testUIModel);
    @Nullable
    public in.dortavel.diagno.ui.base.models.TestUIModel getTestUIModel() {
        return mTestUIModel;
    }

    /**
     * The non-deprecated inflate and bind forms delegate to their deprecated overloads using
     * DataBindingUtil's default component.
     */
    @NonNull
    public static CshTestListItemTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CshTestListItemTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this fixed layout into the given parent, attaching it only when
        // attachToRoot is true, and the result is cast to this type.
        return ((CshTestListItemTopLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.dortavel.diagno.core.R.layout.csh_test_list_item_top_layout, root, attachToRoot, component));
    }
    @NonNull
    public static CshTestListItemTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CshTestListItemTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached view that the caller must add to
        // a hierarchy itself.
        return ((CshTestListItemTopLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.dortavel.diagno.core.R.layout.csh_test_list_item_top_layout, null, false, component));
    }
    @NonNull
    public static CshTestListItemTopLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CshTestListItemTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from csh_test_list_item_top_layout; the cast assumes the
        // view came from that layout.
        return (CshTestListItemTopLayoutBinding)ViewDataBinding.bind(component, view, in.dortavel.diagno.core.R.layout.csh_test_list_item_top_layout);
    }
}
