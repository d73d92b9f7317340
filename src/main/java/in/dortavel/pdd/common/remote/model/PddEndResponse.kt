/*
 * An APIResponse subclass with a per-side PddImageStatus list; pricingDefectMap is typed Any, so
 * its shape is not fixed here.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep

import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class PddEndResponse(
        val ops: String,
        val currentState: String,
        val opsc: Int,
        var pddImageStatusList: List<PddImageStatus>,
        val pricingDefectMap: Any
) : APIResponse()
