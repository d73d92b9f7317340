/*
 * Parcelable API response grouping a test's id, its box setup and a list of orientation configs,
 * each nullable and mapped by Gson from snake_case keys.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `in`.solralio.api.kotlin.response.APIResponse

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TestConfig(
    @SerializedName("t_id")
    val testId: String?,
    @SerializedName("box_setup")
    val boxSetup: BoxSetup?,
    @SerializedName("orientation_config")
    val orientationConfig: List<OrientationConfig>?
) : APIResponse() , Parcelable
