// Stand-in for coil-compose: the size resolver of an AsyncImagePainter, under the name the code
// uses: the painter's draw size, or the image's original size while none is known (no layout here).
package app.image2

import coil.size.Size
import coil.size.SizeResolver

class PainterSizeResolver(private val painter: ImagePainter) : SizeResolver {
    override suspend fun size(): Size = painter.drawSize ?: Size.ORIGINAL
}
