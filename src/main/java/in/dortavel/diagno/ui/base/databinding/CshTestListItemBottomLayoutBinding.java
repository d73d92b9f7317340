/*
 * Declares the binding for the bottom area of a test list item: a help text view and a skip
 * button, plus bindable slots for a TestUIModel and a BaseTestViewModel. Every static bind and
 * inflate method ties views to the csh_test_list_item_bottom_layout resource, and the shorter
 * overloads pass the default DataBindingComponent. The setters are abstract, so the concrete
 * binding decides how a change is recorded and when views are rebound.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.R;
import in.dortavel.diagno.ui.base.models.TestUIModel;

public abstract class CshTestListItemBottomLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomHelpText;
    @NonNull
    public final Button testSkip;
    @Bindable
    protected TestUIModel mTestUIModel;
    @Bindable
    protected BaseTestViewModel mModel;

    /**
     * The views arrive already looked up and are stored once. _localFieldCount is the number of
     * observable slots the subclass watches.
     */
    public CshTestListItemBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bottomHelpText,
                                                 Button testSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomHelpText = bottomHelpText;
        this.testSkip = testSkip;
    }

    public static CshTestListItemBottomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CshTestListItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * getTestUIModel only returns the stored field; storing it and scheduling a rebind belong to
     * the implementation.
     */
    public abstract void setTestUIModel(@Nullable TestUIModel TestUIModel);

    public TestUIModel getTestUIModel() {
        return mTestUIModel;
    }

    public abstract void setModel(@Nullable BaseTestViewModel Model);

    public BaseTestViewModel getModel() {
        return mModel;
    }

    @Deprecated
    public static CshTestListItemBottomLayoutBinding bind(@NonNull View view, Object component) {
        return (CshTestListItemBottomLayoutBinding) bind(component, view, R.layout.csh_test_list_item_bottom_layout);
    }

    @Deprecated
    public static CshTestListItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CshTestListItemBottomLayoutBinding) inflateInternal(inflater, R.layout.csh_test_list_item_bottom_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container.
     */
    public static CshTestListItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshTestListItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CshTestListItemBottomLayoutBinding) inflateInternal(inflater, R.layout.csh_test_list_item_bottom_layout, null, false, component);
    }
}
