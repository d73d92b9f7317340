/*
 * Adds nothing of its own and passes its integer argument straight to the constructor of f_2.
 */
package app.serialization.descriptors;

import T4.f_2;

public abstract class AbstractPrimitiveDescriptor extends f_2 {
    public AbstractPrimitiveDescriptor(int i) {
        super(i);
    }
}
