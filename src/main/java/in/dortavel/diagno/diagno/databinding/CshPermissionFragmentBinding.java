/*
 * Typed handle for the csh_permission_fragment screen. It holds nullable references to the
 * screen's two buttons, permission list, title and subtitle, plus a bound PermissionViewModel.
 * Static factories inflate that layout or attach to an existing view of it. The concrete subclass
 * implements setViewModel and decides how the model reaches the views.
 */
package in.dortavel.diagno.diagno.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.diagno.permission.PermissionViewModel;
import in.dortavel.cec.app.R;

public abstract class CshPermissionFragmentBinding extends ViewDataBinding {

    /**
     * Every view field here is nullable, so code using the buttons, the list or the texts must
     * check for null before touching them.
     */
    @Nullable
    public final Button negBtn;
    @Nullable
    public final RecyclerView permissionList;
    @Nullable
    public final Button posBtn;
    @Nullable
    public final TextView subtitle;
    @Nullable
    public final TextView title;
    /**
     * Holds whatever the concrete binding stored through setViewModel; getViewModel returns it as
     * is.
     */
    @Bindable
    protected PermissionViewModel mViewModel;

    public CshPermissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button negBtn
        , RecyclerView permissionList
        , Button posBtn
        , TextView subtitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negBtn = negBtn;
        this.permissionList = permissionList;
        this.posBtn = posBtn;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable PermissionViewModel viewModel);

    @Nullable
    public PermissionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CshPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component and pass through
        // to the deprecated overloads, which inflate the csh_permission_fragment layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CshPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((CshPermissionFragmentBinding)ViewDataBinding.<CshPermissionFragmentBinding>inflateInternal(inflater, R.layout.csh_permission_fragment, root, attachToRoot, component));
    }

    @NonNull
    public static CshPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CshPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((CshPermissionFragmentBinding)ViewDataBinding.<CshPermissionFragmentBinding>inflateInternal(inflater, R.layout.csh_permission_fragment, null, false, component));
    }

    public static CshPermissionFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshPermissionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a csh_permission_fragment layout for the cast to hold.
        return (CshPermissionFragmentBinding)bind(component, view, R.layout.csh_permission_fragment);
    }
}
