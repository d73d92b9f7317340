// Stand-in for Jetpack Compose (ui.layout): the ContentScale values, under the name the code uses.
// Scaling is a plain value here; nothing is laid out. The code also calls ContentScale scaling.BrushSpec.
package app.layout

class ContentScale(val name: String) : scaling.BrushSpec {
    override fun toString() = name
}

object ContentScales {
    @JvmField val crop = ContentScale("Crop")
    @JvmField val fit = ContentScale("Fit")
    @JvmField val fillHeight = ContentScale("FillHeight")
    @JvmField val fillWidth = ContentScale("FillWidth")
    @JvmField val inside = ContentScale("Inside")
    @JvmField val none = ContentScale("None")
    @JvmField val fillBounds = ContentScale("FillBounds")
}
