/*
 * Holds a rectangle given as origin and size, stored as left, top, right and bottom, along with a
 * selection flag.
 */
package app.ui.tests;

import android.graphics.RectF;

public final class HitArea {
    public RectF bounds;
    public boolean selected;

    public HitArea(float left, float top, float width, float height) {
        this.bounds = new RectF(left, top, left + width, top + height);
    }

    public HitArea() {
        this(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
