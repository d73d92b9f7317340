// Stand-in for coil-compose: what an AsyncImagePainter does with each load result, under the name
// the code uses: the result becomes the painter's state.
package app.image2

import kotlinx.coroutines.flow.FlowCollector

class PainterStateCollector(private val painter: ImagePainter) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        painter.state = value
    }
}
