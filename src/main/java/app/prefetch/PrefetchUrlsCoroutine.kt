/*
 * Prefetches a list of URLs one by one and emits a result for each into the flow collector it
 * extends. Each URL is first mapped to a unique file key, and a missing key emits a localized
 * error. A file that is not yet downloaded, or any file when forcing, is downloaded, and its flow
 * is collected through PrefetchArgs. Files already present are recorded through updateResult,
 * which emits success only when it returns true.
 */
package app.prefetch

import android.content.Context
import app.download.PrefetchArgs
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.localization.core.LocalizationUtility
import `in`.dortavel.prefetcher.CSHPreFetcher
import `in`.dortavel.prefetcher.common.CSHPrefetchResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import java.net.URL
import `in`.dortavel.cec.app.R

internal class PrefetchUrlsCoroutine(
    private val context: Context,
    private val urls: List<URL>,
    private val forceDownload: Boolean
) {

    /**
     * As an extension on a FlowCollector, every emit goes to the flow that calls this.
     */
    suspend fun FlowCollector<CSHPrefetchResult>.collectResults() {
        // These lists are shared across all URLs of one call and go to both the download collector
        // and updateResult, together with urls.size.
        val successFetches = mutableListOf<URL>()
        val errorFetches = mutableListOf<URL>()
        for (url in urls) {
            try {
                val fileName = CSHPreFetcher.getUniqueKey(context, url)
                CshLogger.d("CSHPreFetcher", "fetch: $fileName")
                if (fileName == null) {
                    // Localized message for a URL that yields no unique key
                    val string = LocalizationUtility.getLocalizedResources(context, context.resources)
                        .getString(R.string.prefetch_no_key)
                    emit(CSHPrefetchResult.Error(string))
                    continue
                }
                val isAlreadyDownloaded = CSHPreFetcher.isAlreadyDownloaded(fileName)
                // forceDownload fetches a file again even if it is already downloaded.
                if (!isAlreadyDownloaded || forceDownload) {
                    CSHPreFetcher.downloadFile(context, url, fileName).also { flow ->
                        flow.collect(
                            PrefetchArgs(
                                downloadFlow = this@collectResults,
                                urls = urls,
                                url = url,
                                fileName = fileName,
                                successFetches = successFetches,
                                errorFetches = errorFetches
                            )
                        )
                    }
                } else {
                    val updateResult =
                        CSHPreFetcher.updateResult(
                            urls.size,
                            url,
                            fileName,
                            successFetches,
                            errorFetches
                        )
                    if (updateResult) {
                        emit(CSHPrefetchResult.Success(fileName))
                    }
                }
            } catch (ex: Exception) {
                // Cancellation is rethrown so the coroutine stops. Any other exception emits an
                // Error and the loop goes on; a null message becomes the text "null".
                if (ex is CancellationException) throw ex
                emit(CSHPrefetchResult.Error(ex.message.toString()))
            }
        }
    }

}
