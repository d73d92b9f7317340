package com.airbnb.lottie;

import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.utils.LottieValueAnimator;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.Semaphore;

/**
 * Stand-in for the private field reads R8 inlined into the app's merged copies of Lottie's own
 * runnables (app.support.DispatchRunnable kinds 10 and 11): the served Lottie keeps these fields
 * private, so they are read by name.
 */
public final class LottieInternals {
    private LottieInternals() {
    }

    public static Semaphore progressLock(LottieDrawable drawable) {
        return (Semaphore) read(LottieDrawable.class, drawable, "setProgressDrawLock");
    }

    public static CompositionLayer compositionLayer(LottieDrawable drawable) {
        return (CompositionLayer) read(LottieDrawable.class, drawable, "compositionLayer");
    }

    public static LottieValueAnimator animator(LottieDrawable drawable) {
        return (LottieValueAnimator) read(LottieDrawable.class, drawable, "animator");
    }

    public static Set successListeners(LottieTask task) {
        return (Set) read(LottieTask.class, task, "successListeners");
    }

    public static Set failureListeners(LottieTask task) {
        return (Set) read(LottieTask.class, task, "failureListeners");
    }

    private static Object read(Class<?> type, Object target, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Lottie has no field " + name, e);
        }
    }
}
