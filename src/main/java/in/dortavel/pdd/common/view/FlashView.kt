/*
 * Draws an optional bitmap into a square region of the view, in a mode chosen by flags. onLayout
 * recomputes barcodeRect from the width each time layout runs, and onDraw reads it. Barcode mode
 * scales the bitmap into that rect, while custom-bitmap mode swaps in a 150-pixel centered square
 * at draw time. Setting bitmap requests a redraw, but changing a flag does not.
 */
package `in`.dortavel.pdd.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import kotlin.math.roundToInt

@Keep
class FlashView : View {
    private var barcodeRect: Rect? = null

    /**
     * Assigning calls invalidate so onDraw runs again with the new image; null makes onDraw skip
     * the bitmap.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    var enableBarCode: Boolean = false

    var enableCustomBitmap: Boolean = false

    var enableCustomDraw: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With neither flag set, nothing is drawn and the background is left as it is;
        // enableCustomBitmap alone does not pass this check.
        if (enableCustomDraw.not() && enableBarCode.not()) {
            return
        }
        // barcodeRect stays null until the first onLayout, so barcode drawing waits for layout.
        if (enableBarCode && bitmap != null && barcodeRect != null) {
            canvas.drawBitmap(bitmap!!, null, barcodeRect!!, null)
            this.setBackgroundColor(Color.WHITE)
        } else if (enableBarCode.not() && enableCustomBitmap && bitmap != null) {
            barcodeRect = getCenterRect(barcodeWidth = 150, barcodeHeight = 150)
            canvas.drawBitmap(bitmap!!, null, barcodeRect!!, null)
        } else {
            this.setBackgroundColor(Color.WHITE)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        calculateFields(right - left)
    }

    /**
     * Example for width 400: halfBox 200, barCodeSize 200.0 and offset 100.0 give Rect(100, 100,
     * 300, 300); the top uses the same width-based offset as the left.
     */
    private fun calculateFields(width: Int) {
        barcodeRect = when {
            enableBarCode -> {
                val halfBox: Int = width / 2
                val barCodeSize: Double = width * 0.5
                val offset = halfBox - barCodeSize / 2
                Rect(offset.roundToInt(),
                    offset.toInt(),
                    (barCodeSize / 2 + halfBox).toInt(),
                    (barCodeSize / 2 + halfBox).toInt())
            }
            else -> {
                getCenterRect()
            }
        }
    }

    /**
     * Centers on the view's current size: a 400x600 view with the 250 defaults gives left 75, top
     * 175, right 325 and bottom 425.
     */
    private fun getCenterRect(barcodeWidth: Int = 250, barcodeHeight: Int = 250): Rect {
        val rect = Rect()
        val size =
            Point(this@FlashView.width / 2, this@FlashView.height / 2)
        rect.left = size.x - barcodeWidth/2
        rect.right = size.x + barcodeWidth/2
        rect.top = size.y - barcodeHeight/2
        rect.bottom = size.y + barcodeHeight/2

        return rect
    }

}
