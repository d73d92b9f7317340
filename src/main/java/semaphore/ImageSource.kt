package semaphore

import app.image.ImageRequest
import coil.decode.DecodeResult

/**
 * An image whose blocking decode, with the given options, a SemaphoreGuard runs while it holds a
 * permit.
 */
fun interface ImageSource {
    fun load(options: ImageRequest): DecodeResult
}
