// Stand-in for Coil's SourceImageSource (internal in the library), under the word name this app's
// code gives it: encoded image bytes held in an okio source, with optional metadata.
package semaphore;

import okio.BufferedSource;

public final class MoveTo extends DataSource {
    private final BufferedSource source;
    public final Object metadata;

    public MoveTo(BufferedSource source, Object metadata) {
        this.source = source;
        this.metadata = metadata;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
