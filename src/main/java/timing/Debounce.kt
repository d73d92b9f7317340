package timing

import android.os.Handler
import android.os.Looper

/**
 * Runs action once, delayMillis after the last call to trigger; a trigger inside the delay starts
 * the wait again. cancel drops a pending run.
 */
class Debounce(private val delayMillis: Long, private val action: Runnable) {
    private val handler = Handler(Looper.getMainLooper())

    fun trigger() {
        handler.removeCallbacks(action)
        handler.postDelayed(action, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(action)
    }

    companion object {
        @JvmStatic
        fun of(delayMillis: Long, action: Runnable): Debounce = Debounce(delayMillis, action)
    }
}
