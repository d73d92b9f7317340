package touch

/** Identifies one pointer's touch while it is down. */
class TouchKey(val pointerId: Long)
