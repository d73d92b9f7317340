/*
 * Declares the binding type for the csh_inline_help layout: it exposes the layout's single image
 * view as a field and offers static inflate and bind factories. The short factories pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads ask
 * ViewDataBinding to inflate or bind R.layout.csh_inline_help and cast the result to this type.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

@SuppressWarnings("unchecked")
public abstract class CshInlineHelpBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMobLeftView;

    /**
     * Sets the bindings.
     */
    public CshInlineHelpBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivMobLeftView
    ) {
        // localFieldCount goes straight to ViewDataBinding, and CshInlineHelpBindingImpl passes 0
        // for it.
        super(bindingComponent, root, localFieldCount);
        this.ivMobLeftView = ivMobLeftView;
    }
    @NonNull
    public static CshInlineHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CshInlineHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CshInlineHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CshInlineHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because csh_inline_help maps to a subclass of this type.
        return (CshInlineHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_inline_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CshInlineHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false inflates the view detached, so no parent
        // layout params apply to it.
        return (CshInlineHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csh_inline_help, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CshInlineHelpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (CshInlineHelpBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.csh_inline_help);
    }
}
