package imaging;

import exif.ExifReader;

/** Stand-in for CameraX's Exif under the name the code uses: the EXIF tags read from an encoded JPEG. */
public final class ExifData {
    public final ExifReader reader;

    public ExifData(ExifReader reader) {
        this.reader = reader;
    }
}
