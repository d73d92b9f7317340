package functions;

import functions.e_2;

import kotlin.jvm.functions.Function1;

/**
 * Declares a one-argument get next to the Kotlin Function1 type.
 */
public interface OneArgFunction extends e_2, Function1 {
    Object get(Object obj);
}
