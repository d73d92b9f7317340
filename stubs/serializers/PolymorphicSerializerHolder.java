package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Stand-in for the kotlinx-serialization serializer a generic class with one type argument gets from
 * its argument's serializer (a contextual provider's result); it keeps that element serializer.
 */
public final class PolymorphicSerializerHolder {
    public final KSerializer elementSerializer;

    public PolymorphicSerializerHolder(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }
}
