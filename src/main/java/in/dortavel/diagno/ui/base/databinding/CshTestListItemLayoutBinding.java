/*
 * Declares the binding for a whole test list item: a card holding top, body and footer sections,
 * each with its own nested binding, plus frames, a result animation view and layout containers.
 * Two bindable slots hold a TestUIModel and a BaseTestViewModel and are set through abstract
 * setters. Every static bind and inflate overload resolves to the csh_test_list_item_layout
 * resource, and the non-deprecated ones fill in the default DataBindingComponent.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.R;
import in.dortavel.diagno.ui.base.models.TestUIModel;

public abstract class CshTestListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bodyFooter;
    @NonNull
    public final FrameLayout bodyFrame;
    /**
     * The body and footer are separate ViewDataBinding objects for included layouts, with their
     * own model slots and dirty flags.
     */
    @NonNull
    public final CshTestListItemBodyLayoutBinding bodyLayout;
    @NonNull
    public final CshTestListItemBottomLayoutBinding footer;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final LottieAnimationView resultView;
    @NonNull
    public final ConstraintLayout tagHolder;
    @NonNull
    public final CardView testCard;
    @NonNull
    public final CshTestListItemTopLayoutBinding topLayout;
    @Bindable
    protected TestUIModel mTestUIModel;
    /**
     * This slot is named mTestViewModel, while the footer binding names the same type mModel, so
     * the two are set through different setters.
     */
    @Bindable
    protected BaseTestViewModel mTestViewModel;

    /**
     * All views and nested bindings are assigned once here and are final, so they stay fixed for
     * the life of the binding.
     */
    public CshTestListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bodyFooter,
                                           FrameLayout bodyFrame, CshTestListItemBodyLayoutBinding bodyLayout,
                                           CshTestListItemBottomLayoutBinding footer, ConstraintLayout mainLayout,
                                           LottieAnimationView resultView, ConstraintLayout tagHolder, CardView testCard,
                                           CshTestListItemTopLayoutBinding topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyFooter = bodyFooter;
        this.bodyFrame = bodyFrame;
        this.bodyLayout = bodyLayout;
        this.footer = footer;
        this.mainLayout = mainLayout;
        this.resultView = resultView;
        this.tagHolder = tagHolder;
        this.testCard = testCard;
        this.topLayout = topLayout;
    }

    /**
     * Looks up the binding for an already inflated view using the default component.
     */
    public static CshTestListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CshTestListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTestUIModel(@Nullable TestUIModel TestUIModel);

    public TestUIModel getTestUIModel() {
        return mTestUIModel;
    }

    public abstract void setTestViewModel(@Nullable BaseTestViewModel TestViewModel);

    public BaseTestViewModel getTestViewModel() {
        return mTestViewModel;
    }

    /**
     * Casts the result to this type, so the view is expected to come from
     * csh_test_list_item_layout.
     */
    @Deprecated
    public static CshTestListItemLayoutBinding bind(@NonNull View view, Object component) {
        return (CshTestListItemLayoutBinding) bind(component, view, R.layout.csh_test_list_item_layout);
    }

    @Deprecated
    public static CshTestListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CshTestListItemLayoutBinding) inflateInternal(inflater, R.layout.csh_test_list_item_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching; the caller adds the root view to its
     * container.
     */
    public static CshTestListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshTestListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CshTestListItemLayoutBinding) inflateInternal(inflater, R.layout.csh_test_list_item_layout, null, false, component);
    }
}
