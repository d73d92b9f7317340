/*
 * Upload response holding only the boolean st from the server.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class GroupUploadResponse(
    val st: Boolean
) : APIResponse()
