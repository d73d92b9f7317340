/*
 * Gives typed access to the help popup dialog layout through the AndroidX data binding library.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the csh_help_popup_dialog
 * layout. The bind overloads hand an existing view to the library's bind call with that same
 * layout. Overloads that take no component pass DataBindingUtil's default component to the
 * deprecated ones that do. Either way, the caller gets a binding whose subtitle, swipeBtn and
 * title fields point at views in that tree.
 */
package in.dortavel.diagno.capture.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.capture.ui.R;
import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public abstract class CshHelpPopupDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitle;

    @NonNull
    public final SwipeButton swipeBtn;

    @NonNull
    public final TextView title;

    // The subclass finds the three views and passes them in. They are stored once in final fields,
    // and the other arguments go unchanged to ViewDataBinding.
    public CshHelpPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView subtitle, SwipeButton swipeBtn, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.swipeBtn = swipeBtn;
        this.title = title;
    }

    @NonNull
    public static CshHelpPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CshHelpPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CshHelpPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only to build layout params, and the returned
        // binding's root is the inflated view itself.
        return ViewDataBinding.<CshHelpPopupDialogBinding>inflateInternal(inflater, R.layout.csh_help_popup_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CshHelpPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the view is inflated with no parent, so no
        // layout params from a parent apply until the caller adds it somewhere.
        return ViewDataBinding.<CshHelpPopupDialogBinding>inflateInternal(inflater, R.layout.csh_help_popup_dialog, null, false, component);
    }

    public static CshHelpPopupDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshHelpPopupDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The library checks the view against this layout id, and the result is cast to this type.
        return (CshHelpPopupDialogBinding)bind(component, view, R.layout.csh_help_popup_dialog);
    }
}
