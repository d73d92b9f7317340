/*
 * Holds seven shared instances, H, L, M, Q, X, Y and Z. Each is a separate object built with the
 * argument 23, which is passed through AbstractPrimitiveDescriptor to f_2. Whether these instances
 * count as equal to one another depends on f_2, since this class adds no equality of its own.
 */
package app.serialization.descriptors;

public final class PrimitiveKindDescriptor extends AbstractPrimitiveDescriptor {

    public static final PrimitiveKindDescriptor H;

    public static final PrimitiveKindDescriptor L;

    public static final PrimitiveKindDescriptor M;

    public static final PrimitiveKindDescriptor Q;

    public static final PrimitiveKindDescriptor X;

    public static final PrimitiveKindDescriptor Y;

    public static final PrimitiveKindDescriptor Z;

    static {
        H = new PrimitiveKindDescriptor(23);
        L = new PrimitiveKindDescriptor(23);
        M = new PrimitiveKindDescriptor(23);
        Q = new PrimitiveKindDescriptor(23);
        X = new PrimitiveKindDescriptor(23);
        Y = new PrimitiveKindDescriptor(23);
        Z = new PrimitiveKindDescriptor(23);
    }

    public PrimitiveKindDescriptor(int i) {
        super(i);
    }
}
