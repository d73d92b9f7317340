package thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the image file at [path] as a thumbnail of [width] x [height], cropped to fill it.
 * Run it off the main thread (it reads and decodes the file).
 */
class ThumbnailLoad(
    private val path: String,
    private val width: Int,
    private val height: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        val bitmap = BitmapFactory.decodeFile(path)
        return ThumbnailUtils.extractThumbnail(bitmap, width, height)
    }
}
