/*
 * Contract for reading an image's type and orientation from either an InputStream or a ByteBuffer.
 * Orientation reads also take the pool.Options value passed as byteArrayPool, and every method may
 * throw IOException.
 */
package app.image.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import pool.Options;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
    ImageType getType(@NonNull InputStream is) throws IOException;

    ImageType getType(@NonNull ByteBuffer byteBuffer) throws IOException;

    int getOrientation(@NonNull InputStream is, @NonNull Options byteArrayPool) throws IOException;

    int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull Options byteArrayPool) throws IOException;
}
