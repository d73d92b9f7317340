/*
 * Wraps a ClassSerialDescriptor together with a KClass. It passes every element query and the kind
 * to the wrapped descriptor, but reports its own serial name, which combines the wrapped name with
 * the class's simple name. Equality requires both an equal wrapped descriptor and the same KClass.
 */
package app.serialization.descriptors;

import kotlin.jvm.internal.Intrinsics;

import T4.f_2;

import kotlin.reflect.KClass;

public final class ContextDescriptor implements SerialDescriptor {

    public final ClassSerialDescriptor delegate;

    public final KClass kClass;

    public final String serialName;

    public ContextDescriptor(ClassSerialDescriptor delegate, KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        this.delegate = delegate;
        this.kClass = kClass;
        // For a wrapped name "Box" and a class whose simple name is "Item", this gives
        // "Box<Item>". The cast throws ClassCastException if kClass is not a ClassReference.
        this.serialName = delegate.getSerialName() + '<' + ((kotlin.jvm.internal.ClassReference) kClass).getSimpleName() + '>';
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ContextDescriptor)) {
            obj = null;
        }
        ContextDescriptor contextDescriptor = (ContextDescriptor) obj;
        // Anything that is not a ContextDescriptor, null included, becomes null here and compares
        // unequal.
        return contextDescriptor != null && this.delegate.equals(contextDescriptor.delegate) && Intrinsics.areEqual(contextDescriptor.kClass, this.kClass);
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public SerialDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public f_2 getKind() {
        return this.delegate.getKind();
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public String getSerialName() {
        return this.serialName;
    }

    public int hashCode() {
        // Consistent with equals: equal wrapped descriptors share a serial name, and the same
        // KClass gives the same simple name, so the two serialName values match too.
        return this.serialName.hashCode() + (this.kClass.hashCode() * 31);
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public boolean isElementOptional(int index) {
        return this.delegate.isElementOptional(index);
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public boolean isNullable() {
        // Always returns false. Nullability is not taken from the wrapped descriptor.
        return false;
    }

    public String toString() {
        return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.delegate + ')';
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public String getElementName(int index) {
        return this.delegate.getElementName(index);
    }
}
