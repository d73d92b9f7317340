package app.download

import `in`.dortavel.prefetcher.CSHPreFetcher
import `in`.dortavel.prefetcher.common.CSHPrefetchResult
import kotlinx.coroutines.flow.FlowCollector
import java.net.URL

/**
 * Collects the download of one URL into the prefetch flow. A finished download is counted like a file that was
 * already present and reported as Success when updateResult says so; progress and errors are passed on, an
 * error also recording the URL as failed.
 */
internal class PrefetchArgs(
    private val downloadFlow: FlowCollector<CSHPrefetchResult>,
    private val urls: List<URL>,
    private val url: URL,
    private val fileName: String,
    private val successFetches: MutableList<URL>,
    private val errorFetches: MutableList<URL>,
) : FlowCollector<CSHPrefetchResult> {
    override suspend fun emit(value: CSHPrefetchResult) {
        when (value) {
            is CSHPrefetchResult.Success -> {
                if (CSHPreFetcher.updateResult(urls.size, url, fileName, successFetches, errorFetches)) {
                    downloadFlow.emit(CSHPrefetchResult.Success(fileName))
                }
            }
            is CSHPrefetchResult.Error -> {
                errorFetches += url
                downloadFlow.emit(value)
            }
            is CSHPrefetchResult.Progress -> downloadFlow.emit(value)
        }
    }
}
