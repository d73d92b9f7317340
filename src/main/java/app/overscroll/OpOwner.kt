package app.overscroll

/** Holds pending operations; suspendOp has them flushed through logs.AppLog. */
interface OpOwner {
    /** Runs the operations still pending. */
    fun flush()
}
