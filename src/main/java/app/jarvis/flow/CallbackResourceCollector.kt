package app.jarvis.flow

import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports each cached resource to the callbacks (every resource, then its data on success or its error on
 * failure) and passes it on to the outer flow.
 */
internal class CallbackResourceCollector<T>(
    private val doOnResource: (Resource<T>?) -> Unit,
    private val doOnSuccess: (T?) -> Unit,
    private val downstream: FlowCollector<Resource<T>?>,
    private val doOnFailure: (Error?) -> Unit,
) : FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        doOnResource(value)
        when (value.status) {
            Resource.Status.SUCCESS -> doOnSuccess(value.data)
            Resource.Status.ERROR -> doOnFailure(value.errorResponse)
            Resource.Status.LOADING -> Unit
        }
        downstream.emit(value)
    }
}
