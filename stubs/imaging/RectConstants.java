package imaging;

import android.graphics.RectF;

/** Stand-in for CameraX's TransformUtils constants under the name the code uses. */
public final class RectConstants {
    /** The normalized rect, -1 to 1 on both axes. */
    public static final RectF unitRect = new RectF(-1.0F, -1.0F, 1.0F, 1.0F);

    private RectConstants() {
    }
}
