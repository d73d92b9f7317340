/*
 * Emits loading, then either collects a supplied flow through callbacks or calls fetch directly
 * and wraps its result or failure.
 */
package app.jarvis.flow

import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.ErrorResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> cachedResourceFlow(
    shouldFetchFromServer: () -> Boolean,
    cachedResource: () -> Flow<Resource<T>>,
    fetch: () -> T?,
    doOnResource: (Resource<T>?) -> Unit,
    doOnSuccess: (T?) -> Unit,
    doOnFailure: (Error?) -> Unit
) = flow<Resource<T>?> {
    //indicate loading
    emit(Resource.loading(null))

    //collect the supplied flow
    if (shouldFetchFromServer()) {
        // The callbacks go to CallbackResourceCollector along with this collector, and nothing
        // else is emitted here.
        cachedResource().collect(CallbackResourceCollector(doOnResource, doOnSuccess, this, doOnFailure))
        // Returning here keeps fetch from running after the supplied flow completes.
        return@flow
    }

    //otherwise fetch the data directly
    try {
        val data = fetch()
        // A null result from fetch is still emitted as success, with no url.
        emit(
            Resource.success(
                data = data,
                url = null
            )
        )
    } catch (throwable: Exception) {
        // Any Exception from fetch becomes an error with code -1 and an empty ErrorResponse.
        CshLogger.e("JarvisRepository", "", throwable)
        emit(
            Resource.error(
                Error.fromErrorResponse(
                    -1,
                    ErrorResponse()
                ),
                null,
                null
            )
        )
    }
}
