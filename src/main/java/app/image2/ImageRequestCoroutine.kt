package app.image2

import app.image.ErrorResult
import app.image.ImageRequest
import app.image.SuccessResult
import app.layout.ContentScales
import app.target.PainterTarget

internal class ImageRequestCoroutine(private val viewModel: ImagePainter) {

    /**
     * Returns SuccessState or ErrorState, with this painter set as the request target.
     */
    suspend fun run(): Any {
        val imageLoader = viewModel.imageLoaderState.value
        val currentRequest = viewModel.requestState.value
        val requestBuilder = ImageRequest.newBuilder(currentRequest)
        requestBuilder.target = PainterTarget(viewModel)
        requestBuilder.resolvedSizeResolver = null
        requestBuilder.resolvedSize = null
        requestBuilder.resolvedScale = 0
        val definedOptions = currentRequest.definedOptions
        // Only options the request leaves undefined are filled in here
        if (definedOptions.sizeResolver == null) {
            requestBuilder.sizeResolver = PainterSizeResolver(viewModel)
            requestBuilder.resolvedSizeResolver = null
            requestBuilder.resolvedSize = null
            requestBuilder.resolvedScale = 0
        }
        if (definedOptions.scale == 0) {
            val contentScale = viewModel.contentScale
            // Fit and inside give scale 2; every other content scale gives 1.
            requestBuilder.scale =
                if (contentScale == ContentScales.fit || contentScale == ContentScales.inside) 2 else 1
        }
        // Any precision other than 1 becomes 2.
        if (definedOptions.precision != 1) {
            requestBuilder.precision = 2
        }
        val request = requestBuilder.build()
        // An error drawable may be absent, so the error painter can be null.
        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> SuccessState(viewModel.toPainter(result.drawable), result)
            is ErrorResult -> ErrorState(result.drawable?.let { viewModel.toPainter(it) }, result)
        }
    }

}
