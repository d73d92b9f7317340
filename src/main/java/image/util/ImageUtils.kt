/*
 * Holds stateless image helpers that turn a URL, a URI or a Coil size constraint into a MIME type,
 * a flag or a pixel bound. It also closes streams without surfacing checked exceptions. Its bitmap
 * configuration fields are fixed once when the object initialises, with Android O as the cut-off
 * for HARDWARE and RGBA_F16.
 */
package image.util

import okhttp3.Headers
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import coil.size.Dimension
import util.StringConcatHelper
import java.io.Closeable

object ImageUtils {
    @JvmStatic
    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url != null && !url.isBlank()) {
            // Drop fragment and query before taking the extension of the last path segment
            val path = url.substringBefore('#').substringBefore('?')
            return mimeTypeMap.getMimeTypeFromExtension(path.substringAfterLast('/', path).substringAfterLast('.', ""))
        }
        return null
    }

    @JvmStatic
    fun resolveDimension(constraint: Dimension, originalDimension: Int): Int {
        if (constraint is Dimension.Pixels) return constraint.px

        // Non-Pixels constraints fall back to an extreme bound chosen by the ordinal of
        // originalDimension; any ordinal other than 0 or 1 throws.
        return when (StringConcatHelper.ordinal(originalDimension)) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun isAndroidAssetUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset"
    }

    @JvmField
    val supportedConfigs: Array<Bitmap.Config>

    @JvmField
    val defaultConfig: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        // Runtime exceptions still propagate; only checked ones such as IOException are swallowed.
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }

    /**
     * The list is empty despite its capacity, so these Headers have no entries.
     */
    @JvmField
    val emptyStrings = Headers.headersOf(*ArrayList<String>(20).toTypedArray())

    init {
        supportedConfigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else arrayOf(Bitmap.Config.ARGB_8888)
    }
}
