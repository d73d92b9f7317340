package results

import `in`.dortavel.pdd.common.remote.model.NetworkResult

/** The request answered with [data]. */
class SuccessResult<T>(@JvmField val data: T?) : NetworkResult<T>()
