/*
 * Names an option by a non-empty string key, with a default value and a KeyUpdater that Options2
 * uses when hashing. Identity rests on the key alone.
 */
package app.image.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keys.EmptyUpdater;

public final class Option {
    public static final EmptyUpdater EMPTY_UPDATER = new EmptyUpdater(21);

    public final String key;

    @Nullable
    public final Object defaultValue;

    @NonNull
    public final KeyUpdater updater;

    /**
     * Cached UTF-8 bytes of key, filled on first use by Options2.updateDiskCacheKey. The field is
     * volatile so an array filled on one thread is seen by others.
     */
    @Nullable
    public volatile byte[] keyBytes;

    public Option(@NonNull String key, @Nullable Object defaultValue, @NonNull KeyUpdater updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }


    /**
     * The argument order is default first and key second. Options built here use the shared
     * EMPTY_UPDATER.
     */
    public static Option of(@Nullable Object defaultValue, @NonNull String key) {
        return new Option(key, defaultValue, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        // Only key is compared, so two options with the same key but different defaults or
        // updaters count as equal and collide as map keys.
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

}
