/*
 * Holds four shared instances, H, L, M and Q. Each is a separate object built with the same
 * argument, 23, which is passed through AbstractPrimitiveDescriptor to f_2.
 */
package app.serialization.descriptors;

public final class ObjectSerialDescriptor extends AbstractPrimitiveDescriptor {

    public static final ObjectSerialDescriptor H;

    public static final ObjectSerialDescriptor L;

    public static final ObjectSerialDescriptor M;

    public static final ObjectSerialDescriptor Q;

    static {
        H = new ObjectSerialDescriptor(23);
        L = new ObjectSerialDescriptor(23);
        M = new ObjectSerialDescriptor(23);
        Q = new ObjectSerialDescriptor(23);
    }

    public ObjectSerialDescriptor(int i) {
        super(i);
    }
}
