package functions;

import functions.e_2;

import kotlin.jvm.functions.Function0;

/**
 * Declares a no-argument get next to the Kotlin Function0 type.
 */
public interface ZeroArgFunction extends e_2, Function0 {
    Object get();
}
