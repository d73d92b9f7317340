package keys;

import androidx.annotation.NonNull;

import app.image.options.KeyUpdater;

import java.security.MessageDigest;

/**
 * Key updaters by kind. Kind 21 is the updater of an option made without one: it adds nothing to
 * the digest, so such an option never changes a disk-cache key.
 */
public final class EmptyUpdater implements KeyUpdater {
    public final int kind;

    public EmptyUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        switch (kind) {
            case 21:
            default:
                break;
        }
    }
}
