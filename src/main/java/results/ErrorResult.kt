package results

import `in`.dortavel.pdd.common.remote.model.NetworkResult
import `in`.solralio.api.kotlin.exception.APIException

/** The request failed with [error] (also read as its reason or exception). */
class ErrorResult<T>(@JvmField val error: APIException?) : NetworkResult<T>() {
    val reason: APIException? get() = error
    val exception: APIException? get() = error
}
