package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * Draws an [IndentSpan]'s marker: an oval of the packed size (width in the high 32 bits, height in
 * the low 32 bits), starting at [x] and running in the line direction [dir], centred on [centerY].
 */
class IndentMarkerDrawer(
    val span: IndentSpan,
    val size: Long,
    val dir: Int,
    val canvas: Canvas,
    val paint: Paint,
    val x: Int,
    val centerY: Float
) : () -> Unit {
    override fun invoke() {
        val width = java.lang.Float.intBitsToFloat((size ushr 32).toInt())
        val height = java.lang.Float.intBitsToFloat(size.toInt())
        val left = if (dir < 0) x - width else x.toFloat()
        canvas.drawOval(RectF(left, centerY - height / 2f, left + width, centerY + height / 2f), paint)
    }
}
