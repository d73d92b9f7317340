/*
 * Exposes the five views of the fragment_home layout: two header texts, an image, a start button
 * and the ConstraintLayout that contains them. The static inflate methods build the layout from
 * R.layout.fragment_home, and the bind methods attach to a tree that is already inflated. Each
 * short overload adds DataBindingUtil's default component and calls the deprecated overload that
 * takes one, so a single path reaches ViewDataBinding. The constructor stores the views given by
 * the concrete subclass.
 */
package in.dortavel.cec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cec.app.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Title text view; the binding assigns no text itself, so callers set its content.
     */
    @NonNull
    public final TextView appHeader;
    @NonNull
    public final TextView appSubHeader;
    /**
     * Button exposed so callers can attach click handling; the binding registers no listener.
     */
    @NonNull
    public final Button btnGetStart;
    @NonNull
    public final ImageView imageView;
    /**
     * The layout's root view, filled from slot 0 in the concrete binding, not a child like the
     * other fields.
     */
    @NonNull
    public final ConstraintLayout viewHeader;

    /**
     * Only stores the references; the subclass decides which mapped slot fills each parameter, so
     * parameter order is a contract with its super call.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView appHeader, TextView appSubHeader, Button btnGetStart, ImageView imageView,
                                  ConstraintLayout viewHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appHeader = appHeader;
        this.appSubHeader = appSubHeader;
        this.btnGetStart = btnGetStart;
        this.imageView = imageView;
        this.viewHeader = viewHeader;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // No parent and no attach: the caller receives a detached tree and must place the root
        // itself.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root0,
                                              boolean attachToRoot) {
        // A null root0 is allowed; the inflated layout then gets no parent layout params.
        return inflate(inflater, root0, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root0,
                                              boolean attachToRoot, Object component) {
        // All inflate paths meet here with R.layout.fragment_home and the chosen component.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_home, root0, attachToRoot, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, Object component) {
        // Casts the library result to this type, relying on the view having been inflated from
        // fragment_home.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }
}
