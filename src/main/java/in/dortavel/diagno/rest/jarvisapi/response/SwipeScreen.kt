/*
 * Parcelable API response with one nullable integer speed, read by Gson from the capitalised JSON
 * key "Speed"; @Parcelize generates the parcel code.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `in`.solralio.api.kotlin.response.APIResponse

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SwipeScreen(
    @SerializedName("Speed")
    val speed: Int?
) : APIResponse() , Parcelable
