package maps;

import androidx.collection.ArrayMap;

/**
 * Array map whose entries are read by index (keyAt/valueAt), in insertion-sorted hash order, as
 * the image options walk them for cache keys.
 */
public final class IndexedMap extends ArrayMap {
    public IndexedMap(int capacity) {
        super(capacity);
    }
}
