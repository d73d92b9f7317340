/*
 * Adds an option's key bytes and its value of type T to a MessageDigest;
 * Options2.updateDiskCacheKey calls it once per stored entry.
 */
package app.image.options;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public interface KeyUpdater<T> {
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
}
