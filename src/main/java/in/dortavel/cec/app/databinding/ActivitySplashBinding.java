/*
 * Wraps the activity_splash layout in a typed binding that exposes its root container. Inflating
 * and binding both go through ViewDataBinding with R.layout.activity_splash. The overloads without
 * a component fetch DataBindingUtil's default one and delegate to the deprecated overloads that
 * take it explicitly. The concrete subclass resolves the container view and hands it to the
 * constructor, which only stores it.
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

public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Root ConstraintLayout of activity_splash, set once when the binding is constructed.
     */
    @NonNull
    public final ConstraintLayout container;

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied and the caller places the root.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root0,
                                                boolean attachToRoot) {
        return inflate(inflater, root0, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root0,
                                                boolean attachToRoot, Object component) {
        // root0 supplies layout params, and also becomes the parent when attachToRoot is true.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_splash, root0, attachToRoot, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        // The component from getDefaultComponent may be null if none was installed; it is passed
        // through unchanged.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, Object component) {
        // Passes the layout id so the library can match the view to activity_splash before the
        // cast to this type.
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
