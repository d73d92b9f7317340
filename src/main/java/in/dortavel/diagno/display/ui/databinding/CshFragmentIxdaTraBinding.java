package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;
import in.dortavel.cec.app.R;

/**
 * Binding class for the box QR fragment layout.
 */
public abstract class CshFragmentIxdaTraBinding extends ViewDataBinding {

    public final Guideline centerGuideline;
    public final LinearLayout colorButtonsContainer;
    public final Button continueButton;
    public final TextView dropdownTitle;
    public final ImageView qrImage;
    public final TextView title;
    /**
     * Setting dropdownList or showDropdownSelection re-binds visibility. selectedDropdownValue is
     * only stored.
     */
    @Bindable
    protected List<String> mDropdownList;
    @Bindable
    protected String mSelectedDropdownValue;
    /**
     * A primitive, so it is false until set.
     */
    @Bindable
    protected boolean mShowDropdownSelection;

    /**
     * The subclass passes 0 as the local field count because nothing here is observed.
     */
    public CshFragmentIxdaTraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline centerGuideline, LinearLayout colorButtonsContainer, Button continueButton,
            TextView dropdownTitle, ImageView qrImage, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerGuideline = centerGuideline;
        this.colorButtonsContainer = colorButtonsContainer;
        this.continueButton = continueButton;
        this.dropdownTitle = dropdownTitle;
        this.qrImage = qrImage;
        this.title = title;
    }

    /**
     * Inflates the layout using the root element of the XML file.
     *
     * @param view The root view that the returned binding should be bound to.
     */
    @NonNull
    public static CshFragmentIxdaTraBinding bind(@NonNull View view) {
        // The default component may be null when none was registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the supplied LayoutInflater.
     *
     * @param inflater Inflater to use for binding
     * @param container Parent container in which the view is inflated
     * @param attachToParent Do we want to attach our binding to parent container
     */
    @NonNull
    public static CshFragmentIxdaTraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Getter for bindable: dropdownList */
    @Nullable
    public List<String> getDropdownList() {
        // Returns the list reference last set, or null if it was never set.
        return mDropdownList;
    }

    /** Getter for bindable: selectedDropdownValue */
    @Nullable
    public String getSelectedDropdownValue() {
        return mSelectedDropdownValue;
    }

    /** Getter for bindable: showDropdownSelection */
    public boolean getShowDropdownSelection() {
        // Returns false until setShowDropdownSelection is called.
        return mShowDropdownSelection;
    }

    /** Setter for bindable: dropdownList */
    public abstract void setDropdownList(@Nullable List<String> dropdownList);
    /** Setter for bindable: selectedDropdownValue */
    public abstract void setSelectedDropdownValue(@Nullable String selectedDropdownValue);
    /** Setter for bindable: showDropdownSelection */
    public abstract void setShowDropdownSelection(boolean showDropdownSelection);

    /**
     * Inflates the layout with the provided extension point for bindings to the view that
     * is being bound.
     *
     * @param view The root view to be bound.
     * @param bindingComponent The extension point used to bind the view.
     */
    @Deprecated
    @NonNull
    public static CshFragmentIxdaTraBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only for a view from the layout with this id. Every bind and inflate
        // overload here must keep the same id.
        return (CshFragmentIxdaTraBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.csh_fragment_box_qr);
    }

    /**
     * Inflates the layout using the supplied LayoutInflater and the provided extension point
     * for bindings to the view that is being inflated.
     *
     * @param inflater Inflater to use for binding
     * @param container Parent container in which the view is inflated
     * @param attachToParent Do we want to attach our binding to parent container
     * @param bindingComponent The extension point used to bind the view.
     */
    @Deprecated
    @NonNull
    public static CshFragmentIxdaTraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // With attachToParent false, the container only supplies layout params.
        return (CshFragmentIxdaTraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_fragment_box_qr, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout using the supplied LayoutInflater.
     *
     * @param inflater Inflater to use for binding
     */
    @NonNull
    public static CshFragmentIxdaTraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the supplied LayoutInflater and the provided extension point
     * for bindings to the view that is being inflated.
     *
     * @param inflater Inflater to use for binding
     * @param bindingComponent The extension point used to bind the view.
     */
    @Deprecated
    @NonNull
    public static CshFragmentIxdaTraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null container leaves the root's XML layout params unapplied.
        return (CshFragmentIxdaTraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_fragment_box_qr, null, false, bindingComponent);
    }
}
