/*
 * Pairs a side and its title with that side's Defect list, DefectMap and idgu flag.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep

@Keep
data class PddImageStatus(
        var defect: List<Defect>,
        var idgu: Boolean,
        val defectMap: DefectMap,
        val side: String,
        val sideTitle: String
)
