/*
 * Declares the typed view references and bindable variables for the automatic group card layout,
 * along with static helpers that create a binding for it. Every bind and inflate overload ends in
 * the library's bind or inflateInternal with R.layout.csh_automatic_group_fragment. The overloads
 * without a component argument pass DataBindingUtil's default component. The three setters are
 * abstract, so the concrete subclass decides how each stored value affects rebinding.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.imageview.ShapeableImageView;

import in.dortavel.diagno.R;
import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.ui.base.models.GroupUIModel;

public abstract class CshAutomaticGroupFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView failedMsg;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final LinearLayout listView;
    @NonNull
    public final View space;
    @NonNull
    public final TextView successMsg;
    @NonNull
    public final TextView title;
    /**
     * The getters below return whatever the matching setter last stored, which may be null.
     */
    @Bindable
    protected LifecycleOwner mCurrentLifecycleOwner;
    @Bindable
    protected BaseGroupViewModel mGroupModel;
    @Bindable
    protected GroupUIModel mGroupUiModel;
    /**
     * _localFieldCount is the number of observable slots the subclass will register. The view
     * references are final, fixed once here for the binding's lifetime.
     */
    public CshAutomaticGroupFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView failedMsg, ShapeableImageView icon,
            LinearLayout listView, View space, TextView successMsg, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.failedMsg = failedMsg;
        this.icon = icon;
        this.listView = listView;
        this.space = space;
        this.successMsg = successMsg;
        this.title = title;
    }

    public static CshAutomaticGroupFragmentBinding bind(@NonNull View view) {
        // Delegates with the default component, so callers don't need to supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CshAutomaticGroupFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the library result to this type, so the view must be the root of this same layout.
        return (CshAutomaticGroupFragmentBinding)bind(component, view, R.layout.csh_automatic_group_fragment);
    }

    @NonNull
    public static CshAutomaticGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CshAutomaticGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater rules: with attachToRoot true the tree is added to root, and root
        // may be null only when not attaching.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CshAutomaticGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CshAutomaticGroupFragmentBinding)inflateInternal(inflater, R.layout.csh_automatic_group_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CshAutomaticGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach the tree anywhere.
        return (CshAutomaticGroupFragmentBinding)inflateInternal(inflater, R.layout.csh_automatic_group_fragment, null, false, component);
    }

    @Nullable
    public LifecycleOwner getCurrentLifecycleOwner() {
        // This value is only stored; the getter holds no other logic.
        return mCurrentLifecycleOwner;
    }

    @Nullable
    public BaseGroupViewModel getGroupModel() {
        return mGroupModel;
    }

    @Nullable
    public GroupUIModel getGroupUiModel() {
        return mGroupUiModel;
    }

    /**
     * Implementations choose whether storing this value schedules a rebind.
     */
    public abstract void setCurrentLifecycleOwner(@Nullable LifecycleOwner currentLifecycleOwner);

    public abstract void setGroupModel(@Nullable BaseGroupViewModel groupModel);

    public abstract void setGroupUiModel(@Nullable GroupUIModel groupUiModel);
}
