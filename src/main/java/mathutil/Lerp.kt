package mathutil

/**
 * The point a fraction of the way from start to end, measured from base: (end - start) * fraction
 * + base. Called with base == start it is the plain linear blend (fraction 0 gives start, 1 gives
 * end).
 */
fun lerp(end: Float, start: Float, fraction: Float, base: Float): Float = (end - start) * fraction + base
