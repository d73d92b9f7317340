/*
 * Declares the binding type for csh_test_list_item_body_layout. It exposes a Lottie animation view
 * and a ShapeableImageView, and holds one bindable variable of type TestUIModel. Subclasses must
 * implement setTestUIModel, which decides how a new model reaches the views. The getter returns
 * whatever value is stored in the protected field. The static factories inflate or bind this
 * layout, either with DataBindingUtil's default component or with one passed in, and cast the
 * result to this type.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.cec.app.R;

@SuppressWarnings("unchecked")
public abstract class CshTestListItemBodyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ShapeableImageView testIcon;
    /**
     * Protected so that the subclass setter can store the model. It stays null until a model is
     * set.
     */
    @Bindable
    protected TestUIModel mTestUIModel;

    /**
     * Sets the bindings.
     */
    public CshTestListItemBodyLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , LottieAnimationView animationView
        , ShapeableImageView testIcon
    ) {
        // localFieldCount goes straight to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.testIcon = testIcon;
    }
    /**
     * Abstract here, so whether setting a model stores it and schedules a rebind depends entirely
     * on the subclass.
     */
    public abstract void setTestUIModel(@Nullable TestUIModel testUIModel);
    @Nullable
    public TestUIModel getTestUIModel() {
        // Returns the stored model as it is, which is null before any call to setTestUIModel.
        return mTestUIModel;
    }
    @NonNull
    public static CshTestListItemBodyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CshTestListItemBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CshTestListItemBodyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CshTestListItemBodyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because this layout maps to a subclass of this type.
        return (CshTestListItemBodyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_test_list_item_body_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CshTestListItemBodyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates the view detached from any parent, with no parent layout params applied.
        return (CshTestListItemBodyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_test_list_item_body_layout, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CshTestListItemBodyLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (CshTestListItemBodyLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.csh_test_list_item_body_layout);
    }
}
