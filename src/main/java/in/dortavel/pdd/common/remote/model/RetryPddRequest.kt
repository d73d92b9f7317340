/*
 * A request type implementing IBaseRequest that carries the ppti string and the cn flag.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep

import `in`.dortavel.pdd.common.net.request.IBaseRequest

@Keep
data class RetryPddRequest(
        val ppti: String,
        val cn: Boolean
) : IBaseRequest
