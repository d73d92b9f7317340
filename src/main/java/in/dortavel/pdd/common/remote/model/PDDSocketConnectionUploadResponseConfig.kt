/*
 * Response holding only cd; it extends APIResponse and is Parcelable through @Parcelize.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import `in`.solralio.api.kotlin.response.APIResponse
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PDDSocketConnectionUploadResponseConfig(val cd: String): APIResponse(), Parcelable
