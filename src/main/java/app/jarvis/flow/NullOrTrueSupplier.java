/*
 * Provides fixed zero-argument suppliers for Kotlin callers: four shared instances, each returning
 * either null or Boolean.TRUE from invoke depending on its kind.
 */
package app.jarvis.flow;

import kotlin.jvm.functions.Function0;

/** Supplies null for the even kinds and true for the odd ones. */
public final class NullOrTrueSupplier implements Function0 {
    public static final NullOrTrueSupplier NULL_FIRST;
    public static final NullOrTrueSupplier TRUE_FIRST;
    public static final NullOrTrueSupplier NULL_SECOND;
    public static final NullOrTrueSupplier TRUE_SECOND;
    public final int kind;

    static {
        NULL_FIRST = new NullOrTrueSupplier( 0);
        TRUE_FIRST = new NullOrTrueSupplier( 1);
        NULL_SECOND = new NullOrTrueSupplier( 2);
        TRUE_SECOND = new NullOrTrueSupplier( 3);
    }

   public NullOrTrueSupplier( int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kinds 0 and 2 yield null; every other kind, including any value outside 0 to 3,
        // reaches the default and yields TRUE.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return null;
            default:
                return Boolean.TRUE;
        }
    }
}
