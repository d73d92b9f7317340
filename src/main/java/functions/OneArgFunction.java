/*
 * Single-argument function type that also counts as Kotlin's Function1, with get as its call
 * method.
 */
package functions;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends Function, Function1 {
    Object get(Object obj);
}
