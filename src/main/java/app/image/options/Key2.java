/*
 * Cache-key contract: a key feeds its identity into a MessageDigest and defines equals and
 * hashCode. CHARSET is the UTF-8 used for key bytes.
 */
package app.image.options;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key2 {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
