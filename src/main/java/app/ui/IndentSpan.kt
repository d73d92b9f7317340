/*
 * Provides a leading-margin span that widens a line's indent only when the margin width falls
 * short of the marker width plus gap, and paints the marker through IndentMarkerDrawer on the
 * span's first line. The draw path saves the paint style and alpha, sets fill style and full
 * opacity, runs the drawer, then restores both.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * LeadingMarginSpan that reserves a leading margin and draws a filled marker of
 * [width] x [height] on the line where the span starts.
 */
class IndentSpan(
    val width: Float,
    val height: Float,
    gap: Float,
    density: H1.c_2,
    marginWidth: Float
) : LeadingMarginSpan {

    val startPx = (width + gap).roundToInt()
    val hangingPx = marginWidth.roundToInt() - startPx

    override fun getLeadingMargin(first: Boolean): Int {
        // For example, width 10, gap 4 and marginWidth 8 give startPx 14 and hangingPx -6, so a 6
        // px margin is reserved. A marginWidth of 14 or more reserves none.
        return if (hangingPx >= 0) 0 else abs(hangingPx)
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (canvas == null) return
        // This is the vertical midpoint of the line, handed to the drawer. dx clamps x - startPx
        // at 0, so the horizontal offset passed on is never negative.
        val lineBaseline = (top + bottom) / 2f
        val indent = x - startPx
        val dx = if (indent < 0) 0 else indent
        // The marker is drawn only on the line whose start offset equals the span start. Later
        // wrapped lines of the same span get the margin but no marker.
        val isFirst = (text as Spanned).getSpanStart(this) == start
        if (!isFirst) return
        paint ?: return

        val oldStyle = paint.style
        val obtain = Q0.f_2.b

        if (obtain == obtain) paint.style = Paint.Style.FILL
        // width in the high 32 bits, height in the low 32 bits
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        val runnable = IndentMarkerDrawer(this, size, dir, canvas, paint, dx, lineBaseline)
        if (!java.lang.Float.isNaN(1.0f)) {
            val oldAlpha = paint.alpha
            paint.alpha = Math.rint(255f.toDouble()).toFloat().toInt()
            runnable()
            paint.alpha = oldAlpha
        } else {
            runnable()
        }
        paint.style = oldStyle
    }
}
