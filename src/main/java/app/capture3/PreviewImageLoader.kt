/*
 * Shows an image file as a square thumbnail in one of two slots of a ModeSelectionFragment, and
 * isFront picks the slot. load() decodes on Dispatchers.Default and then updates the views, so it
 * must be called from a main-thread coroutine.
 */
package app.capture3

import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import thumbnail.ThumbnailLoad

class PreviewImageLoader(
    private val isFront: Boolean,
    private val fragment: ModeSelectionFragment,
    private val imagePath: String
) {
    suspend fun load() {
        if (!isFront) fragment.binding?.footer?.visibility = View.VISIBLE

        val dimension = fragment.minHeight.toInt()
        // minHeight is truncated to Int and used as both width and height, e.g. 180.7 gives a 180
        // by 180 thumbnail.
        val bitmap = withContext(Dispatchers.Default, ThumbnailLoad(imagePath, dimension, dimension, null)) as Bitmap

        if (isFront) {
            fragment.binding?.imageStart?.setImageBitmap(bitmap)
            fragment.view?.let { it.post(TaskRunnable(0, fragment, it)) }
        } else {
            fragment.binding?.imageEnd?.setImageBitmap(bitmap)
            fragment.binding?.footer?.visibility = View.GONE
            fragment.binding?.titleText?.visibility = View.VISIBLE
            fragment.binding?.thumbnailGroup?.visibility = View.VISIBLE
            fragment.binding?.captureHint?.visibility = View.GONE
            fragment.binding?.titleText?.text = ""
            // titleText ends up hidden with empty text, because these lines override the VISIBLE
            // set above.
            fragment.binding?.titleText?.visibility = View.GONE
            fragment.binding?.titleText?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }
}
