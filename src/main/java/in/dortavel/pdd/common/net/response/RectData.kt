/*
 * Integer rectangle response with four edge coordinates, plus a width and height that are stored
 * separately.
 */
package `in`.dortavel.pdd.common.net.response

import `in`.solralio.api.kotlin.response.APIResponse

data class RectData(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val width: Int,
    val height: Int
) : APIResponse()
