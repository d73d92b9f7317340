package app.reflect;

import nullcheck.NullChecks;

import java.lang.reflect.Method;

public abstract class SuppressedMethodHolder {
    // Throwable.addSuppressed(Throwable), or null when it is not available.
    public static final Method addSuppressedMethod;

    static {
        // Finds a public addSuppressed method taking exactly one Throwable. If none matches,
        // addSuppressedMethod stays null.
        Method[] methods = Throwable.class.getMethods();
        NullChecks.checkValue(methods);
        Method method = null;
        Method match = null;
        int i = 0;
        while (true) {
            if (i < methods.length) {
                method = methods[i];
                if (NullChecks.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    NullChecks.checkExpression(parameterTypes, "getParameterTypes(...)");
                    if (parameterTypes.length == 1) {
                        if (NullChecks.areEqual(parameterTypes[0], Throwable.class)) {
                            match = method;
                            break;
                        }
                    }
                }
                // Only a full match ever sets match, so it is null for every method examined so
                // far.
                match = null;
                i++;
            } else {
                // When the array is exhausted, store null, not the last method examined.
                method = match;
                break;
            }
        }
        addSuppressedMethod = method;
        for (Method candidate : methods) {
            if (NullChecks.areEqual(candidate.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
