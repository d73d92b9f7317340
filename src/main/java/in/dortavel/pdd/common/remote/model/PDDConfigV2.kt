/*
 * Configuration response, an APIResponse subclass made Parcelable by @Parcelize.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import `in`.solralio.api.kotlin.response.APIResponse
import kotlinx.parcelize.Parcelize

/**
 * unclearSides is mutable and defaults to null, so callers must null-check it.
 */
@Keep
@Parcelize
data class PDDConfigV2(
    val mlValidationEnabled: Boolean,
    val pddConfig: PddConfig,
    val pddTxnId: String,
    var unclearSides: List<String>? = null,
) : APIResponse(), Parcelable
