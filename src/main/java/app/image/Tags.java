/*
 * Wraps a map of tags so that equality, hash and text form all come from the map; EMPTY is one
 * shared instance over an empty map.
 */
package app.image;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class Tags {
    public static final Tags EMPTY = new Tags(MapsKt.emptyMap());
    public final Map tags;

    public Tags(Map tags) {
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Tags) {
            Map v = ((Tags) obj).tags;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.tags, v);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // ImageRequest hashes this map directly and gets the same number.
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "Tags(tags=" + this.tags + ')';
    }

}
