package timing

/** When an input sample happened, in uptime milliseconds. */
@JvmInline
value class FrameTime(val uptimeMillis: Long)
