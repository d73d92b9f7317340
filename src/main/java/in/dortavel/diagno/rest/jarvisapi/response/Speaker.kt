/*
 * Parcelable record Gson fills from the keys Posistion1_X, Posistion1_Y and Speed; each Int stays
 * null when its key is missing.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Speaker(
    @SerializedName("Posistion1_X")
    val posistion1X: Int?,
    @SerializedName("Posistion1_Y")
    val posistion1Y: Int?,
    @SerializedName("Speed")
    val speed: Int?
) : APIResponse(), Parcelable
