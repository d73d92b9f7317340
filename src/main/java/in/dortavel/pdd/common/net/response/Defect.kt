/*
 * API response entry carrying a key, a title and an integer status code.
 */
package `in`.dortavel.pdd.common.net.response

import `in`.solralio.api.kotlin.response.APIResponse

data class Defect(
    val key: String,
    val title: String,
    val statusCode: Int
) : APIResponse()
