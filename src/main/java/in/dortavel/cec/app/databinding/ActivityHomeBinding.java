/*
 * Gives typed access to the views of the activity_home layout, and static ways to get it. The
 * inflate overloads build the layout and wrap it, while the bind overloads wrap a view tree that
 * already exists. The short overloads fill in DataBindingUtil's default component and pass to the
 * deprecated ones, so every path reaches ViewDataBinding with the same R.layout.activity_home id.
 * A concrete subclass supplies the mapped view for container through the constructor.
 */
package in.dortavel.cec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cec.app.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * Root ConstraintLayout of the layout, assigned once in the constructor; the final field keeps
     * it fixed for the binding's life.
     */
    @NonNull
    public final ConstraintLayout container;

    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the inflated tree detached, so the caller
        // must attach the returned binding's root itself.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root0,
                                              boolean attachToRoot) {
        return inflate(inflater, root0, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root0,
                                              boolean attachToRoot, Object component) {
        // When attachToRoot is true, root0 must be non-null for the tree to be added to it.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_home, root0, attachToRoot, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, Object component) {
        // The layout id lets the library check the view against activity_home; the cast assumes
        // the result is this binding type.
        return (ActivityHomeBinding) bind(component, view, R.layout.activity_home);
    }
}
