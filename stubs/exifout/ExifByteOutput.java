// Stand-in for AndroidX ExifInterface's ByteOrderedDataOutputStream (package-private in the
// library), under the word name this app's code gives it: writes bytes to the wrapped stream.
package exifout;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ExifByteOutput extends FilterOutputStream {
    public ExifByteOutput(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }
}
