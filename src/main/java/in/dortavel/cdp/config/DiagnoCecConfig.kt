package `in`.dortavel.cdp.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * What a host launches the CEC SDK with: its lego key, the server environment, the source's IMEI
 * or code, and whether the legal pages are shown.
 */
@Keep
@Parcelize
data class DiagnoCecConfig(
    val legoKey: String?,
    val env: Int,
    val sourceIMEI: String? = null,
    val showLegalPages: Boolean = false
) : Parcelable
