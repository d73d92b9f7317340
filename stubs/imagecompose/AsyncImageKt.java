// Stand-in for coil-compose: AsyncImage. The request is loaded through the real coil ImageLoader,
// once per call site and request; nothing is drawn here.
package imagecompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;

import coil.ImageLoader;
import coil.request.ImageRequest;

public final class AsyncImageKt {
    private AsyncImageKt() {
    }

    public static void AsyncImage(ImageRequest request, ImageLoader imageLoader, Object modifier, Object transform,
            Object alignment, Object contentScale, k_2 composer, int changed, int defaults) {
        Composer c = (Composer) composer;
        Object loaded = c.rememberedValue();
        if (!request.equals(loaded)) {
            c.updateRememberedValue(request);
            imageLoader.enqueue(request);
        }
    }
}
