/*
 * Holds three values captured at construction; when invoked with a d_2 receiver it builds two
 * packed offsets that share one x, taken from dashLength through Y, and passes them with color and
 * Y(1) to E.
 */
package homesteps;

import Q0.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Draws the vertical line that connects the step numbers behind the column.
public final class BehindDrawer implements Function1 {
    public final float strokeWidth;
    public final long color;
    public final float dashLength;

    public BehindDrawer(float strokeWidth, float dashLength, long color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.dashLength = dashLength;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        d_2 drawBehind = (d_2) obj;
        float width = this.strokeWidth;
        float widthPx = drawBehind.Y(width);
        float half = 2;
        // The low 32 bits of e() are read as a float, then half of Y(strokeWidth) and Y(20) are
        // taken off. The start y is that same half, so the end stops Y(20) further from the bottom
        // than the start sits from the top.
        float endY = Float.intBitsToFloat((int) (drawBehind.e() & 0xffffffffL)) - drawBehind.Y(width) / half - drawBehind.Y(20);
        float offset = this.dashLength;
        long startX = Float.floatToRawIntBits(drawBehind.Y(offset));
        // Offsets are packed as (x << 32) | y
        long start = Float.floatToRawIntBits(widthPx / half) & 0xffffffffL | startX << 32;
        long endX = Float.floatToRawIntBits(drawBehind.Y(offset));
        long end = 0xffffffffL & Float.floatToRawIntBits(endY) | endX << 32;
        float lineWidth = drawBehind.Y(1);
        drawBehind.E(color, start, end, lineWidth);
        return Unit.INSTANCE;
    }
}
