// Stand-in for the body of a Retrofit call adapter's flow: runs the call and emits its response body; an unsuccessful
// response fails the flow with Retrofit's HttpException.
package calls

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.awaitResponse

class CallLambda(private val call: Call<Any?>, completion: Continuation<*>?, flags: Int) {

    suspend fun emitTo(collector: FlowCollector<Any?>) {
        val response = call.awaitResponse()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        collector.emit(response.body())
    }
}
