package timing

/** When an input sample happened, in uptime milliseconds. */
class FrameTime(val uptimeMillis: Long)
