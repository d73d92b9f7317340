/*
 * Describes a serializable type by its serial name, kind, nullability and indexed elements. Each
 * element has a name, a descriptor and an optional flag.
 */
package app.serialization.descriptors;

import T4.f_2;

public interface SerialDescriptor {
    SerialDescriptor getElementDescriptor(int i);

    int getElementsCount();

    f_2 getKind();

    String getSerialName();

    boolean isElementOptional(int i);

    boolean isNullable();

    String getElementName(int index);
}
