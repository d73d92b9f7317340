package overlay;

import android.graphics.Canvas;

/** One graphic drawn over the camera preview by a GraphicOverlay. */
public abstract class Graphic {
    public abstract void draw(Canvas canvas);
}
