/*
 * Implements Q0_2 with constants only: 300, 400 and 0 as longs and 16 as a float.
 */
package node;

import g1.Q0_2;

public final class FixedLayoutConfig implements Q0_2 {
    @Override
    public final long a() {
        return 300L;
    }

    @Override
    public final long b() {
        return 400L;
    }

    @Override
    public final long d() {
        return 0L;
    }

    @Override
    public final float f() {
        return 16.0f;
    }
}
