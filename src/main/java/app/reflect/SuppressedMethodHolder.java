/*
 * Looks up, once at class load, the public addSuppressed method of Throwable that takes a single
 * Throwable, and stores it in a static field for reflective calls.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedMethodHolder {
    // Throwable.addSuppressed(Throwable), or null when it is not available.
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method method = null;
        Method match = null;
        int i = 0;
        // Scans the methods in order and stops at the first match; if the array runs out, match is
        // null, so the field ends up null.
        while (true) {
            if (i < methods.length) {
                method = methods[i];
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // Overloads with other parameter lists are skipped.
                    if (parameterTypes.length == 1) {
                        if (Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                            match = method;
                            break;
                        }
                    }
                }
                // match is cleared on every miss, so only the break leaves it set.
                match = null;
                i++;
            } else {
                method = match;
                break;
            }
        }
        addSuppressedMethod = method;
        for (Method candidate : methods) {
            if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
