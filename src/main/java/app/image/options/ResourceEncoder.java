package app.image.options;

import androidx.annotation.NonNull;

/**
 * Writes a decoded resource to a file; the strategy says which form of the resource the disk cache
 * keeps (2: the transformed one).
 */
public interface ResourceEncoder extends FileEncoder {
    int getEncodeStrategy(@NonNull Options2 options);
}
