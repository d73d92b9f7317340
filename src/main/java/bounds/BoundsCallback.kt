package bounds

/** Hears the left, top, right and bottom of the entry that a lookup found. */
fun interface BoundsCallback {
    fun onBounds(left: Int, top: Int, right: Int, bottom: Int)
}
