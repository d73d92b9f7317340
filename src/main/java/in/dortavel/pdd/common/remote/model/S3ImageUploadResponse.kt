/*
 * An APIResponse subclass that carries an integer imageId and a url string.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep

import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class S3ImageUploadResponse(
        val imageId: Int,
        val url: String
) : APIResponse()
