/*
 * Decoder contract: handles says whether a source can be decoded under the options, and decode
 * yields a Resource at the given width and height, or null.
 */
package app.image.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    boolean handles(Object source, @NonNull Options2 options) throws IOException;

    @Nullable Resource decode(Object data, int width, int height, @NonNull Options2 options) throws IOException;
}
