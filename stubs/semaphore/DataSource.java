// Stand-in for Coil's decode.ImageSource (a sealed Kotlin class that Java can't extend), under the
// word name this app's code gives it: the encoded image a decoder reads.
package semaphore;

import okio.BufferedSource;

public abstract class DataSource {
    public abstract BufferedSource source();
}
