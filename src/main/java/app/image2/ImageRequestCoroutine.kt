/*
 * Builds and runs one image load for the painter's current request. It fills in the size, scale
 * and precision that the request leaves undefined. It then wraps the loader's result as a success
 * or error state holding a painter.
 */
package app.image2

import app.layout.ContentScales
import app.target.PainterTarget
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale

internal class ImageRequestCoroutine(private val viewModel: ImagePainter) {

    suspend fun run(): Any {
        val imageLoader = viewModel.imageLoaderState.value
        val currentRequest = viewModel.requestState.value
        val requestBuilder = currentRequest.newBuilder()
        // The builder's target call replaces any target the request already had, so results always
        // reach this painter.
        requestBuilder.target(PainterTarget(viewModel))
        val definedOptions = currentRequest.defined
        // Only options the request leaves undefined are filled in here
        if (definedOptions.sizeResolver == null) {
            // The painter resolves the size only when the request names none.
            requestBuilder.size(PainterSizeResolver(viewModel))
        }
        if (definedOptions.scale == null) {
            val contentScale = viewModel.contentScale
            // Fit and inside give scale FIT; every other content scale gives FILL.
            requestBuilder.scale(
                if (contentScale == ContentScales.fit || contentScale == ContentScales.inside) Scale.FIT else Scale.FILL)
        }
        // Any precision other than EXACT becomes INEXACT.
        if (definedOptions.precision != Precision.EXACT) {
            requestBuilder.precision(Precision.INEXACT)
        }
        val request = requestBuilder.build()
        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> SuccessState(viewModel.toPainter(result.drawable), result)
            is ErrorResult -> ErrorState(result.drawable?.let { viewModel.toPainter(it) }, result)
        }
    }

}
