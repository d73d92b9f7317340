// Stand-in for Jetpack Compose (ui.layout): the ContentScale values, under the name the code uses.
// Scaling is a plain value here; nothing is laid out.
package app.layout

class ContentScale(val name: String) {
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
