package app.capture3

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the mode screen's code for [text]: a QR code on the screen-data layout (imageStart),
 * otherwise a barcode (imageEnd), at the fragment's minimum height. It runs as a coroutine
 * block on the main thread, so it sets the image directly.
 */
class QrCodeTask(
    private val screenDataEnable: Boolean,
    private val fragment: ModeSelectionFragment,
    private val text: String,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val height = fragment.minHeight.toInt()
        val format = if (screenDataEnable) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128
        val width = if (screenDataEnable) height else height * 2
        val matrix = MultiFormatWriter().encode(text, format, width, height)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        val binding = fragment.binding
        val target = if (screenDataEnable) binding?.imageStart else binding?.imageEnd
        target?.setImageBitmap(bitmap)
        return Unit
    }
}
