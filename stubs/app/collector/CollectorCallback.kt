// Stand-in for a Retrofit call adapter's completion action: when the flow ends by failure or cancellation, the call
// still running is cancelled.
package app.collector

import kotlin.coroutines.Continuation
import retrofit2.Call

class CollectorCallback(private val call: Call<*>, completion: Continuation<*>?) {

    fun onCompletion(cause: Throwable?) {
        if (cause != null && !call.isCanceled) {
            call.cancel()
        }
    }
}
