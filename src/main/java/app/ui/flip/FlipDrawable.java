/*
 * A Drawable wrapper that draws another drawable mirrored about the centre of the canvas. It
 * passes alpha, colour filter, level and intrinsic size through to the wrapped drawable.
 */
package app.ui.flip;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class FlipDrawable extends Drawable {
    public final Drawable drawable;
    // 1 flips vertically, any other value flips horizontally.
    public final int flipMode;

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Restoring to this count afterwards undoes the scale, so anything drawn after this
        // drawable is not mirrored.
        int checkpoint = canvas.save();
        // Scaling by -1 about the centre mirrors in place. With a horizontal flip on a
        // 200-pixel-wide canvas, the pivot is 100 and a point at x = 30 lands at 170.
        if (this.flipMode == 1) {
            canvas.scale(1.0f, -1.0f, canvas.getWidth() / 2, canvas.getHeight() / 2);
        } else {
            canvas.scale(-1.0f, 1.0f, canvas.getWidth() / 2, canvas.getHeight() / 2);
        }
        // The wrapped drawable is sized to the whole canvas, not to this drawable's own bounds.
        Rect bounds = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        this.drawable.setBounds(bounds);
        this.drawable.draw(canvas);
        canvas.restoreToCount(checkpoint);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onLevelChange(int level) {
        // Returning true reports that the appearance changed, and invalidateSelf asks the callback
        // for a redraw.
        this.drawable.setLevel(level);
        invalidateSelf();
        return true;
    }

    public FlipDrawable(Drawable drawable, int flipMode) {
        this.drawable = drawable;
        this.flipMode = flipMode;
    }
}
