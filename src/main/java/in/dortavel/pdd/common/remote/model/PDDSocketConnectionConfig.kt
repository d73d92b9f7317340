/*
 * Response carrying cd and qrInfo, an APIResponse that @Parcelize makes Parcelable.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse
import kotlinx.parcelize.Parcelize

/**
 * Gson fills qrInfo from the JSON key qr_info.
 */
@Keep
@Parcelize
data class PDDSocketConnectionConfig(@SerializedName("cd") val cd: String, @SerializedName("qr_info") val qrInfo: String): APIResponse(), Parcelable
