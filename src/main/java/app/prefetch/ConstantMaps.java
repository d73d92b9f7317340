/*
 * Holds one shared HashMap that is created empty with an initial capacity of zero.
 */
package app.prefetch;

import java.util.HashMap;

public abstract class ConstantMaps {
    public static final HashMap emptyMap = new HashMap<>(0);
}
