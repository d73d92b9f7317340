/*
 * Typed handle for the csh_hardware_item row, holding public references to its icon and title
 * views and the bound HardwareItem. Static factories either inflate that layout or attach to an
 * existing view of it. The concrete subclass supplies setItem and the work that pushes the item
 * into the views.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.cec.app.R;

public abstract class CshHardwareItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    /**
     * Returned as is by getItem, so it reads null until setItem has been called.
     */
    @Bindable
    protected HardwareItem mItem;

    public CshHardwareItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setItem(@Nullable HardwareItem item);

    @Nullable
    public HardwareItem getItem() {
        return mItem;
    }

    @NonNull
    public static CshHardwareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil's default component to the
        // overloads that do the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CshHardwareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal is given the csh_hardware_item layout id, whose
        // binding is this type.
        return ((CshHardwareItemBinding)ViewDataBinding.<CshHardwareItemBinding>inflateInternal(inflater, R.layout.csh_hardware_item, root, attachToRoot, component));
    }

    @NonNull
    public static CshHardwareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CshHardwareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((CshHardwareItemBinding)ViewDataBinding.<CshHardwareItemBinding>inflateInternal(inflater, R.layout.csh_hardware_item, null, false, component));
    }

    public static CshHardwareItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshHardwareItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of a csh_hardware_item layout for the cast to hold.
        return (CshHardwareItemBinding)bind(component, view, R.layout.csh_hardware_item);
    }
}
