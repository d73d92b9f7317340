package calladapters

import app.diagno.resume.ViewModelTaskContinuation
import `in`.dortavel.diagno.rest.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * Adapts a Retrofit call to a cold Flow of one ApiResponse (kind 17, made by
 * FlowCallAdapterFactory): each collection sends the request and emits its success, empty or
 * error response, built by ViewModelTaskContinuation's task 8.
 */
class FlowCallAdapter(private val kind: Int, private val bodyType: Type) : CallAdapter<Any, Flow<ApiResponse<Any>>> {

    override fun responseType(): Type = bodyType

    override fun adapt(call: Call<Any>): Flow<ApiResponse<Any>> = when (kind) {
        17 -> flow(ViewModelTaskContinuation(call, 8))
        else -> throw IllegalStateException("No call adapter for kind $kind")
    }
}
