// Stand-in for AndroidX ExifInterface's ByteOrderedDataInputStream (package-private in the
// library), under the word name this app's code gives it: reads bytes from the wrapped stream.
package exifio;

import java.io.FilterInputStream;
import java.io.InputStream;

public class ExifByteInput extends FilterInputStream {
    public ExifByteInput(InputStream in) {
        super(in);
    }
}
