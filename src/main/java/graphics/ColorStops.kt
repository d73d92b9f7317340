package graphics

/**
 * The colours of a gradient and where each one sits along it (0 to 1). Two or three plain colours
 * are spread evenly; item stops keep their own offsets.
 */
class ColorStops {
    val colors: IntArray
    val offsets: FloatArray

    constructor(colorList: List<Int>, offsetList: List<Float>) {
        colors = colorList.toIntArray()
        offsets = offsetList.toFloatArray()
    }

    constructor(startColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, endColor)
        offsets = floatArrayOf(0f, 1f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, centerColor, endColor)
        offsets = floatArrayOf(0f, 0.5f, 1f)
    }
}
