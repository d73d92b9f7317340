/*
 * Maps Option keys to values and acts as a cache key. updateDiskCacheKey walks the entries in
 * index order, caches each option's key bytes, and passes the bytes, the value and the digest to
 * that option's updater.
 */
package app.image.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import maps.IndexedMap;

import java.security.MessageDigest;

public final class Options2 implements Key2 {
    public final IndexedMap values = new IndexedMap(0);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            KeyUpdater keyUpdater = option.updater;
            if (option.keyBytes == null) {
                option.keyBytes = ((String) option.key).getBytes(Key2.CHARSET);
            }
            keyUpdater.update(option.keyBytes, value, messageDigest);
        }
    }


    @Nullable
    public Object get(@NonNull Option operator) {
        // containsKey is checked first, so a key stored with a null value returns null rather than
        // the option's default. Absent keys fall back to defaultValue.
        return values.containsKey(operator)
                ? values.get(operator) : operator.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options2) {
            Options2 other = (Options2) o;
            // Equality and hashCode follow the map, and Option compares by key, so options with
            // the same key count as the same entry.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values="
                + values
                + '}';
    }
}
