package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;
import in.dortavel.cec.app.R;

/**
 * Binding class for the blink dialog fragment layout.
 */
public abstract class CshFragmentBlinkDialogBinding extends ViewDataBinding {

    /**
     * These view references are set once by the constructor and never reassigned. A subclass
     * passes them in from the slots it mapped out of the inflated layout.
     */
    public final View blinkView;
    public final ConstraintLayout errorView;
    public final SwipeButton skipBtn;
    public final TextView tvError;
    public final TextView tvHelpMsg;
    public final TextView tvTxnId;
    public final View voidViewLeft;
    public final View voidViewRight;

    /**
     * The local field count is handed unchanged to ViewDataBinding. It must equal the number of
     * observed-object slots the subclass's onFieldChange handles.
     */
    public CshFragmentBlinkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View blinkView,
            ConstraintLayout errorView, SwipeButton skipBtn, TextView tvError, TextView tvHelpMsg, TextView tvTxnId,
            View voidViewLeft, View voidViewRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blinkView = blinkView;
        this.errorView = errorView;
        this.skipBtn = skipBtn;
        this.tvError = tvError;
        this.tvHelpMsg = tvHelpMsg;
        this.tvTxnId = tvTxnId;
        this.voidViewLeft = voidViewLeft;
        this.voidViewRight = voidViewRight;
    }

    /**
     * Inflates the layout using the root element of the XML file.
     *
     * @param view The root view that the returned binding should be bound to.
     */
    @NonNull
    public static CshFragmentBlinkDialogBinding bind(@NonNull View view) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and
        // may be null.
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
    public static CshFragmentBlinkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the provided extension point for bindings to the view that
     * is being bound.
     *
     * @param view The root view to be bound.
     * @param bindingComponent The extension point used to bind the view.
     */
    @Deprecated
    @NonNull
    public static CshFragmentBlinkDialogBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from the layout with this id. The same id
        // appears in every bind and inflate overload of this class, and all of them must stay
        // equal.
        return (CshFragmentBlinkDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.csh_fragment_blink_dialog);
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
    public static CshFragmentBlinkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // With attachToParent false, the container only supplies layout params and the returned
        // root is not added to it.
        return (CshFragmentBlinkDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_fragment_blink_dialog, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout using the supplied LayoutInflater.
     *
     * @param inflater Inflater to use for binding
     */
    @NonNull
    public static CshFragmentBlinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CshFragmentBlinkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null container means the root's own layout params are not applied, because
        // LayoutInflater has no parent to build them from.
        return (CshFragmentBlinkDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_fragment_blink_dialog, null, false, bindingComponent);
    }
}
