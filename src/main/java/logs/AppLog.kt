package logs

import app.overscroll.OpOwner

object AppLog {
    /** Runs owner's pending operations; the second argument is passed as null by its caller. */
    @JvmStatic
    fun flush(owner: OpOwner, unused: Any?) {
        owner.flush()
    }
}
