/*
 * Declares the binding type for csh_num_layout and exposes its views as public final fields: the
 * replay button, a ConstraintLayout, a guideline and eight keypad buttons. A subclass reads the
 * views from its own bindings array and passes them to the constructor in the parameter order
 * shown, which differs from the array's slot order. Because eight of the parameters are Buttons,
 * swapping two of them still compiles and runs but assigns the wrong button to a field. The static
 * factories either use DataBindingUtil's default component or take one explicitly, and they cast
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.localization.ui.CshCustomButtom;
import in.dortavel.cec.app.R;

@SuppressWarnings("unchecked")
public abstract class CshNumLayoutBinding extends ViewDataBinding {

    /**
     * Typed as CshCustomButtom, so the view declared in the layout must be an instance of that
     * class for the subclass cast to succeed.
     */
    @NonNull
    public final CshCustomButtom cshReplayBtn;
    @NonNull
    public final ConstraintLayout cshRoot58;
    /**
     * A ConstraintLayout guideline, which positions other views but is not drawn itself.
     */
    @NonNull
    public final Guideline glKeypadDivider;
    /**
     * The keypad button fields run in alphabetical order, matching the constructor parameters, not
     * in the order of the digits.
     */
    @NonNull
    public final Button tvEight;
    @NonNull
    public final Button tvFive;
    @NonNull
    public final Button tvFour;
    @NonNull
    public final Button tvOne;
    @NonNull
    public final Button tvSeven;
    @NonNull
    public final Button tvSix;
    @NonNull
    public final Button tvThree;
    @NonNull
    public final Button tvTwo;

    /**
     * Sets the bindings.
     */
    public CshNumLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , CshCustomButtom cshReplayBtn
        , ConstraintLayout cshRoot58
        , Guideline glKeypadDivider
        , Button tvEight
        , Button tvFive
        , Button tvFour
        , Button tvOne
        , Button tvSeven
        , Button tvSix
        , Button tvThree
        , Button tvTwo
    ) {
        // localFieldCount goes to ViewDataBinding, and CshNumLayoutBindingImpl passes 0 for it.
        super(bindingComponent, root, localFieldCount);
        this.cshReplayBtn = cshReplayBtn;
        this.cshRoot58 = cshRoot58;
        this.glKeypadDivider = glKeypadDivider;
        this.tvEight = tvEight;
        this.tvFive = tvFive;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvSeven = tvSeven;
        this.tvSix = tvSix;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }
    @NonNull
    public static CshNumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the behaviour matches the four-argument
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CshNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CshNumLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CshNumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because csh_num_layout maps to a subclass of this type.
        return (CshNumLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_num_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CshNumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates the view detached from any parent, with no parent layout params applied.
        return (CshNumLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_num_layout, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CshNumLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (CshNumLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.csh_num_layout);
    }
}
