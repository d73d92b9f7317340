/*
 * Function0 singleton, shared through INSTANCE, whose invoke returns null on every call.
 */
package app.resource;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
