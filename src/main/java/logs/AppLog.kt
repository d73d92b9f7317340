package logs

import app.overscroll.OpOwner

object AppLog {
    /** Flushes owner's pending operations; cause, when given, is the failure that ends them. */
    @JvmStatic
    fun flush(owner: OpOwner, cause: Throwable?) {
        owner.flush()
        if (cause != null) throw cause
    }
}
