/*
 * Declares the binding type for csh_num_qc_layout and exposes the replay button, a
 * ConstraintLayout and four answer buttons as public final fields. A subclass passes the views
 * from its bindings array to the constructor in the parameter order shown, not in slot order. The
 * static factories use either DataBindingUtil's default component or one passed in, and cast
 * ViewDataBinding's result to this type.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

@SuppressWarnings("unchecked")
public abstract class CshNumQcLayoutBinding extends ViewDataBinding {

    /**
     * A plain Button here, whereas csh_num_layout types its replay button as CshCustomButtom.
     */
    @NonNull
    public final Button cshReplayBtn;
    /**
     * CshNumQcLayoutBindingImpl fills this from slot 6, which it locates by the id
     * cshRoot58_csh_num_qc_layout rather than an id matching the field name.
     */
    @NonNull
    public final ConstraintLayout cshRoot58;
    @NonNull
    public final Button tvFour;
    @NonNull
    public final Button tvOne;
    @NonNull
    public final Button tvThree;
    @NonNull
    public final Button tvTwo;

    /**
     * Sets the bindings.
     */
    public CshNumQcLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , Button cshReplayBtn
        , ConstraintLayout cshRoot58
        , Button tvFour
        , Button tvOne
        , Button tvThree
        , Button tvTwo
    ) {
        // localFieldCount goes to ViewDataBinding, and CshNumQcLayoutBindingImpl passes 0 for it.
        super(bindingComponent, root, localFieldCount);
        this.cshReplayBtn = cshReplayBtn;
        this.cshRoot58 = cshRoot58;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }
    @NonNull
    public static CshNumQcLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CshNumQcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CshNumQcLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CshNumQcLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because csh_num_qc_layout maps to a subclass of this type.
        return (CshNumQcLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_num_qc_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CshNumQcLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates the view detached from any parent, with no parent layout params applied.
        return (CshNumQcLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_num_qc_layout, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CshNumQcLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (CshNumQcLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.csh_num_qc_layout);
    }
}
