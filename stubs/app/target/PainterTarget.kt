// Stand-in for coil-compose: the coil Target of an AsyncImagePainter, under the name the code uses.
// The painter takes its result from the load itself, so the target's callbacks keep coil's defaults.
package app.target

import app.image2.ImagePainter
import coil.target.Target

class PainterTarget(val painter: ImagePainter) : Target
