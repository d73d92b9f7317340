/*
 * Keeps a set of Graphic objects and draws them over a camera preview. setCameraInfo records the
 * preview size and facing, and onDraw turns them into width and height scale factors (view size
 * divided by preview size). Graphics read those factors through the getters. One lock guards the
 * set and the camera fields, so graphics can be added, cleared or re-measured from any thread.
 * postInvalidate then asks the UI thread to redraw.
 */
package in.dortavel.dortavel_vision.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import overlay.Graphic;

public class GraphicOverlay<T extends Graphic> extends View {
    /**
     * Guards graphics, previewWidth, previewHeight, facing and the scale factors.
     */
    public final Object lock = new Object();
    public int previewWidth;
    /**
     * Stays 1 until a non-zero preview size has been recorded and a draw has run.
     */
    public float widthScaleFactor = 1.0f;
    public int previewHeight;
    public float heightScaleFactor = 1.0f;
    public int facing = 0;
    public final HashSet graphics = new HashSet<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addGraphic(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        // Called after the lock is released. postInvalidate can be used off the UI thread.
        postInvalidate();
    }

    public final void clearGraphics() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public Set<T> getGraphics() {
        // Returns the live set itself without taking the lock, so callers that iterate it should
        // synchronize on lock.
        return graphics;
    }

    public float getWidthScaleFactor() {
        return widthScaleFactor;
    }

    public float getHeightScaleFactor() {
        return heightScaleFactor;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // Skipping a zero preview size avoids an infinite factor and keeps the previous one.
            // For example, a view 1080 px wide over a 480-wide preview gives 2.25.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScaleFactor = (float) getWidth() / previewWidth;
                heightScaleFactor = (float) getHeight() / previewHeight;
            }

            // Drawing inside the lock keeps the set from changing mid-iteration. HashSet order is
            // unspecified, so the order in which graphics are drawn is not fixed.
            for (Graphic graphic : (HashSet<Graphic>) graphics) {
                graphic.draw(canvas);
            }
        }
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        // Redraws so the next onDraw recomputes the scale factors from the new preview size.
        postInvalidate();
    }
}
