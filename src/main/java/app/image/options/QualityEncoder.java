/*
 * A FileEncoder that also reports an encode quality derived from the given Options2.
 */
package app.image.options;

import androidx.annotation.NonNull;

public interface QualityEncoder extends FileEncoder {
    int getEncodeQuality(@NonNull Options2 options);
}
