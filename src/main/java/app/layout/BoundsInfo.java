package app.layout;

import android.graphics.RectF;

public final class BoundsInfo {
    public String title    = "";
    public float  radius   = -1f;
    public RectF  rect;
    public boolean selected;

    /**
     * @param left   left edge (px)
     * @param top    top edge (px)
     * @param width  rect width (px)
     * @param height rect height (px)
     */
    public BoundsInfo(float left, float top, float width, float height) {
        // Width and height become right and bottom edges, e.g. left 10 and width 30 give right 40.
        this.rect = new RectF(left, top,
                               left + width,
                               top + height);
    }

    /** Zero-size bounds at origin. */
    public BoundsInfo() {
        // All four edges are 0, so the rect is empty.
        this(0f, 0f, 0f, 0f);
    }
}
