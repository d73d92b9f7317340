/*
 * Pairs a key with an integer maximum; @Parcelize generates the Parcelable code.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MlValidationMaxCount(
    val key: String,
    val value: Int
) : Parcelable
