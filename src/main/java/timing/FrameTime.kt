package timing

/** When an input sample happened, in uptime milliseconds. */
typealias FrameTime = Long
