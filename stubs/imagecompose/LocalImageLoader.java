// Stand-in for coil-compose (built on Jetpack Compose): LocalImageLoader, the image loader a
// composition provides; none unless provided, so callers fall back to the shared one.
package imagecompose;

import androidx.compose.runtime.g1_2;

import coil.ImageLoader;

public final class LocalImageLoader {
    public static final g1_2<ImageLoader> current = new g1_2<>(() -> null);

    private LocalImageLoader() {
    }
}
