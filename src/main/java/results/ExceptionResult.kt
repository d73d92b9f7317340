package results

import `in`.dortavel.pdd.common.remote.model.NetworkResult

/** The request could not be made at all: [throwable] stopped it before any answer. */
class ExceptionResult<T>(@JvmField val throwable: Throwable?) : NetworkResult<T>()
