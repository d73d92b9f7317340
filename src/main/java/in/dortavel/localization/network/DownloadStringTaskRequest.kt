/*
 * Groups together what one string download needs: a context, url, namespace, locale, listener and
 * an md5 string.
 */
package `in`.dortavel.localization.network

import android.content.Context
import androidx.annotation.Keep
import listener.StringDownloadListener
import java.util.Locale

@Keep
data class DownloadStringTaskRequest(
    val context: Context,
    val url: String,
    val nameSpace: String,
    val locale: Locale,
    val listner: StringDownloadListener,
    val md5: String
)
