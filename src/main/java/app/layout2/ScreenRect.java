package app.layout2;

import android.graphics.RectF;

// Rectangle built from an origin and a size.
public final class ScreenRect {

    public boolean flag;
    public RectF rect;

    public ScreenRect(float x, float y, float width, float height) {
        this.flag = false;
        // Right and bottom are origin plus size; x=10, width=5 gives right=15.
        this.rect = new RectF(x, y, x + width, y + height);
    }

    public ScreenRect() {
        this(0, 0, 0, 0);
    }
}
