package widgets

/**
 * The attribute set an image view's tint helper reads: the image, its compat image, the tint list
 * and the tint mode.
 */
object WidgetStyleables {
    @JvmField
    val imageView: IntArray = androidx.appcompat.R.styleable.AppCompatImageView
}
