/*
 * Typed binding for the fragment_splash layout. It exposes the root ConstraintLayout, an image, a
 * Lottie animation view, a progress bar and a text view. Inflation and binding both resolve to
 * R.layout.fragment_splash. The overloads without a component take DataBindingUtil's default and
 * delegate to the deprecated overloads that accept one explicitly. The constructor keeps whatever
 * views the concrete subclass passes in, one per final field.
 */
package in.dortavel.cec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.dortavel.cec.app.R;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    /**
     * Root ConstraintLayout of the layout, taken from slot 0 in the concrete binding.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView ivImage;
    /**
     * Lottie animation view; playback and the animation source are left to callers, since the
     * binding configures nothing on it.
     */
    @NonNull
    public final LottieAnimationView lottieAnimView;
    /**
     * Progress indicator whose visibility and progress are left to callers; the binding never
     * changes them.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView8;

    /**
     * Assigns every field from its argument; the subclass's super call fixes which mapped view
     * lands in each, so argument order must stay aligned with it.
     */
    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, ImageView ivImage, LottieAnimationView lottieAnimView,
            ProgressBar progressBar, TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivImage = ivImage;
        this.lottieAnimView = lottieAnimView;
        this.progressBar = progressBar;
        this.textView8 = textView8;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates detached, with no parent and no attach, so the caller must add the root to a
        // container.
        return ViewDataBinding
                .<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root0, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, possibly null, and passes the parent and
        // attach flag through.
        return inflate(inflater, root0, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root0, boolean attachToRoot, Object component) {
        // root0 provides layout params, and is also the parent when attachToRoot is true.
        return ViewDataBinding
                .<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root0, attachToRoot, component);
    }

    public static FragmentSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, Object component) {
        // Relies on the view coming from fragment_splash; the library checks it against the layout
        // id before the cast.
        return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
    }
}
