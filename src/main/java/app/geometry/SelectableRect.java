/*
 * Pairs a RectF built from left, top, width and height with an active flag; the empty form sits at
 * the origin.
 */
package app.geometry;

import android.graphics.RectF;

public final class SelectableRect {
    public RectF bounds;
    public boolean active;

    public SelectableRect(float left, float top, float width, float height) {
        this.bounds = new RectF(left, top, left + width, top + height);
    }

    public SelectableRect() {
        this(0f, 0f, 0f, 0f);
    }
}
