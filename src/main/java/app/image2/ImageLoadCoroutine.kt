/*
 * Turns each change of the painter's request state into an image load and passes every result to a
 * painter-state collector.
 */
package app.image2

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

internal class ImageLoadCoroutine(private val viewModel: ImagePainter) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        snapshotFlow { viewModel.requestState.value }
            .mapLatest { ImageRequestCoroutine(viewModel).run() }
            .collect(PainterStateCollector(viewModel))
    }

}
