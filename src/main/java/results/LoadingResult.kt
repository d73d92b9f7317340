package results

import `in`.dortavel.pdd.common.remote.model.NetworkResult

/** A request is running (or has just completed); [data] is what was there before. */
class LoadingResult<T>(@JvmField val data: T?) : NetworkResult<T>()
