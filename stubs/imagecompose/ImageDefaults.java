// Stand-in for coil-compose: AsyncImagePainter.DefaultTransform, which hands each painter state on
// unchanged.
package imagecompose;

import kotlin.jvm.functions.Function1;

public final class ImageDefaults implements Function1<Object, Object> {
    public static final ImageDefaults noTransform = new ImageDefaults();

    private ImageDefaults() {
    }

    @Override
    public Object invoke(Object state) {
        return state;
    }
}
