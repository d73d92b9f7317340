/*
 * API response pairing an image URL with its list of Defect entries.
 */
package `in`.dortavel.pdd.common.net.response

import `in`.solralio.api.kotlin.response.APIResponse

data class ImageStatus(
    val imageUrl: String,
    val defect: List<Defect>
) : APIResponse()
