/*
 * Releases the key from the recorder, then disposes the active gesture handle if there is one.
 */
package app.overscroll

import kotlinx.coroutines.DisposableHandle
import touch.TouchKey
import touch.TouchRecorder

internal suspend fun TouchRecorder.dispose(key: TouchKey, activeGesture: DisposableHandle?) {
    this.release(key)
    activeGesture?.dispose()
}
