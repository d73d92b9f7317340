/*
 * Keeps the colours and paints for a shadow: setShadowColor derives start, middle and end colours
 * from one base colour at falling alpha and puts the start colour on shadowPaint.
 */
package app.ui.painter;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    /**
     * The colour arrays start as all zeros; the position arrays hold three and four stops.
     */
    public static final int[] EDGE_COLORS = new int[3];
    public static final float[] EDGE_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] CORNER_COLORS = new int[4];
    public static final float[] CORNER_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;
    public final Path path = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public ShadowPainter() {
        // opaque black
        setShadowColor(-16777216);
        this.transparentPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // Made after cornerPaint is set up, so the copy takes its flags and FILL style.
        this.edgePaint = new Paint(this.cornerPaint);
    }

    public final void setShadowColor(int color) {
        // the given color with alpha 68, 20 and 0
        this.shadowStartColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
        this.shadowMiddleColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
        this.shadowEndColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.shadowStartColor);
    }
}
