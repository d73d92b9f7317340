/*
 * Result values the prefetcher emits: a local file path, an integer progress value, or an error
 * message with an optional exception.
 */
package `in`.dortavel.prefetcher.common

import androidx.annotation.Keep

@Keep
sealed class CSHPrefetchResult {
    @Keep
    data class Success(val fileUrl: String) : CSHPrefetchResult()
    @Keep
    data class Progress(val progress: Int) : CSHPrefetchResult()
    @Keep
    data class Error(val message: String, val cause: Exception? = null) : CSHPrefetchResult()
}
