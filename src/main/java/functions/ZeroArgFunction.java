/*
 * Zero-argument function type that also counts as Kotlin's Function0, with get as its call method.
 */
package functions;

import kotlin.Function;

import kotlin.jvm.functions.Function0;

public interface ZeroArgFunction extends Function, Function0 {
    Object get();
}
