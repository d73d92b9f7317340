package styles

/**
 * The attribute sets that a gradient colour resource is read with: the gradient element itself
 * (start, end and center colours, type, center, radius, tile mode and the start/end points) and
 * each of its item stops (color and offset).
 */
object GradientStyleables {
    @JvmField
    val gradient: IntArray = androidx.core.R.styleable.GradientColor

    @JvmField
    val gradientItem: IntArray = androidx.core.R.styleable.GradientColorItem
}
