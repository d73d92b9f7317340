// Stand-in for coil-compose (built on Jetpack Compose): AsyncImagePainter under the name the code
// uses. It holds the image loader and request as states, and the state of the load (Empty until a
// SuccessState or ErrorState arrives). Loading runs through the real coil ImageLoader; the painters
// it makes hold the drawable and draw nothing.
package app.image2

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.painter.Painter
import app.layout.ContentScale
import app.layout.ContentScales
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size

/** A painter of a loaded drawable. */
class DrawablePainter(val drawable: Drawable) : Painter()

/** The load finished with [painter]. */
class SuccessState(val painter: Painter, val result: SuccessResult)

/** The load failed; [painter] shows the error drawable, when there is one. */
class ErrorState(val painter: Painter?, val result: ErrorResult)

class ImagePainter(request: ImageRequest, imageLoader: ImageLoader) : Painter() {
    object Empty

    val requestState: MutableState<ImageRequest> = mutableStateOf(request)
    val imageLoaderState: MutableState<ImageLoader> = mutableStateOf(imageLoader)
    var contentScale: ContentScale = ContentScales.fit

    /** The size the image is drawn at, once known; null loads it at its original size. */
    var drawSize: Size? = null

    var state: Any = Empty

    fun toPainter(drawable: Drawable): Painter = DrawablePainter(drawable)
}
