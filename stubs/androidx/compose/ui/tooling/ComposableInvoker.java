// Stand-in for Jetpack Compose (ui-tooling): ComposableInvoker, which calls a composable by its
// class and method name, as a preview does.
package androidx.compose.ui.tooling;

import androidx.compose.runtime.k_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ComposableInvoker {
    public static final ComposableInvoker INSTANCE = new ComposableInvoker();

    private ComposableInvoker() {
    }

    /**
     * Finds methodName in className taking the given arguments, then the composer and the changed
     * flags (0), and calls it; a static method is called with no receiver, any other on a new
     * instance of the class.
     */
    public static void invokeComposable(String className, String methodName, k_2 composer, Object... args)
            throws ReflectiveOperationException {
        Class<?> owner = Class.forName(className);
        for (Method method : owner.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(methodName) || types.length != args.length + 2
                    || !k_2.class.isAssignableFrom(types[args.length]) || types[args.length + 1] != int.class) {
                continue;
            }
            Object[] callArgs = new Object[types.length];
            System.arraycopy(args, 0, callArgs, 0, args.length);
            callArgs[args.length] = composer;
            callArgs[args.length + 1] = 0;
            method.setAccessible(true);
            Object receiver = null;
            if (!Modifier.isStatic(method.getModifiers())) {
                java.lang.reflect.Constructor<?> constructor = owner.getDeclaredConstructor();
                constructor.setAccessible(true);
                receiver = constructor.newInstance();
            }
            method.invoke(receiver, callArgs);
            return;
        }
        throw new NoSuchMethodException("Composable " + className + "." + methodName + " not found");
    }
}
