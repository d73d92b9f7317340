/*
 * An id-to-tag map created with capacity 0 and no initializer that fills it.
 */
package license;

import java.util.HashMap;

public abstract class EmptyLayoutIdMap {
    public static final HashMap layoutIds = new HashMap(0);
}
