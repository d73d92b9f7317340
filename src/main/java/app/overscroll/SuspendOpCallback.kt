/*
 * Calls AppLog.flush with this owner and a null second argument.
 */
package app.overscroll

import logs.AppLog

internal suspend fun OpOwner.suspendOp() {
    AppLog.flush(this, null)
}
