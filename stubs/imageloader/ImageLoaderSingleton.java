// Stand-in for coil's singleton holder (the Coil object, not served beside coil-base) under the word
// name this app's code uses: the shared ImageLoader, made once under the lock.
package imageloader;

import android.content.Context;

import coil.ImageLoader;

public final class ImageLoaderSingleton {
    public static volatile ImageLoader instance;
    public static final Object lock = new Object();

    private ImageLoaderSingleton() {
    }

    /** A new image loader for the application, with coil's defaults. */
    public static ImageLoader newImageLoader(Context context) {
        return new ImageLoader.Builder(context.getApplicationContext()).build();
    }
}
