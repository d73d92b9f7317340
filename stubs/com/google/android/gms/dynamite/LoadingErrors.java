// Stand-in helper beside play-services-basement's DynamiteModule: makes its LoadingException for the
// dynamite.DynamiteModule stand-in. The exception's constructors are synthetic in the library, which
// javac does not call, so the helper reaches the (message, marker) one reflectively.
package com.google.android.gms.dynamite;

import java.lang.reflect.Constructor;

public final class LoadingErrors {
    private LoadingErrors() {
    }

    public static DynamiteModule.LoadingException of(String message) {
        try {
            Constructor<DynamiteModule.LoadingException> constructor =
                    DynamiteModule.LoadingException.class.getDeclaredConstructor(String.class, zzo.class);
            constructor.setAccessible(true);
            return constructor.newInstance(message, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(message, e);
        }
    }
}
