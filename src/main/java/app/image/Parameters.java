/*
 * Wraps a map from string keys to values. Equality and hash delegate to the map, toString shows
 * it, and iteration walks the entries as key-value Pairs. EMPTY is one shared instance over an
 * empty map.
 */
package app.image;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class Parameters implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public static final Parameters EMPTY = new Parameters(MapsKt.emptyMap());
    public final Map entries;

    public Parameters(Map map) {
        this.entries = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Parameters) {
            Map v = ((Parameters) obj).entries;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.entries, v);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final Iterator iterator() {
        Map map = this.entries;
        // The whole list is built before returning, so the iterator walks a snapshot, and its
        // remove changes only the list, not the map.
        ArrayList arrayList = new ArrayList(map.size());
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            // each entry is listed with its value
            if (entry.getValue() != null) {
                // A non-null value is listed as it is. A non-String key
                // fails the cast one line earlier.
                arrayList.add(new kotlin.Pair(key, entry.getValue()));
                continue;
            }
            // A null value still yields a pair, with a null second element, so the list holds one
            // pair per entry.
            arrayList.add(new kotlin.Pair(key, null));
        }
        return arrayList.iterator();
    }

    @Override
    public final String toString() {
        return "Parameters(entries=" + this.entries + ')';
    }

}
