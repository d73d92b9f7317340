package results

import `in`.dortavel.pdd.common.remote.model.NetworkResult

/** No request made yet; [data] is what was there before. */
class IdleResult<T>(@JvmField val data: T?) : NetworkResult<T>()
