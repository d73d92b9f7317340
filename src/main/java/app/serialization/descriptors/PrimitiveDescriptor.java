/*
 * Extends f_2 directly and holds two shared instances, H and L, each built separately with the
 * argument 23.
 */
package app.serialization.descriptors;

import T4.f_2;

public final class PrimitiveDescriptor extends f_2 {

    public static final PrimitiveDescriptor H;

    public static final PrimitiveDescriptor L;

    static {
        H = new PrimitiveDescriptor(23);
        L = new PrimitiveDescriptor(23);
    }

    public PrimitiveDescriptor(int i) {
        super(i);
    }
}
