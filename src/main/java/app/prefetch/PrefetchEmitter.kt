/*
 * Runs one prefetch download, saves the response body under the prefetch key and emits exactly one
 * CSHPrefetchResult to the given collector. The blocking Retrofit call runs on Dispatchers.IO and
 * the file save on Dispatchers.Default. Every outcome, exceptions included, is turned into Success
 * or Error before the single emit.
 */
package app.prefetch

import android.content.Context
import `in`.dortavel.localization.core.LocalizationUtility
import `in`.dortavel.prefetcher.CSHPreFetcher
import `in`.dortavel.prefetcher.R
import `in`.dortavel.prefetcher.common.CSHPrefetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.net.URL

suspend fun prefetchEmitter(flowCollector: FlowCollector<CSHPrefetchResult>, context: Context, url: URL, prefetchKey: String) {
    val result: CSHPrefetchResult = try {
        val prefetchResponse: Response<*> = withContext(Dispatchers.IO) {
            url.readPrefetchResponse()
        }
        // isSuccessful means an HTTP status in 200..299; any other status becomes the localized
        // fetching error rather than an exception.
        if (prefetchResponse.isSuccessful) {
            withContext(Dispatchers.Default) {
                prefetchResponse.confirmCallback(prefetchKey)
            }
            CSHPrefetchResult.Success(prefetchKey)
        } else {
            val errMsg = LocalizationUtility.getLocalizedResources(context, context.resources)
                .getString(R.string.diagno_fetching_error_msg)
            CSHPrefetchResult.Error(errMsg)
        }
    } catch (e: TimeoutCancellationException) {
        CSHPrefetchResult.Error("""Connection timed out : ${e.localizedMessage}""")
    } catch (e: Throwable) {
        CSHPrefetchResult.Error(("""Failed to connect:${e.localizedMessage} """))
    }
    flowCollector.emit(result)
}

/** Downloads this URL through the prefetcher's download service, on the calling thread. */
private fun URL.readPrefetchResponse(): Response<ResponseBody> =
    CSHPreFetcher.downloadService.downloadFile(toString()).execute()

/** Saves the downloaded body under the prefetch key (the file's path); an empty body saves nothing. */
private fun Response<*>.confirmCallback(prefetchKey: String) {
    val body = body() as ResponseBody? ?: return
    CSHPreFetcher.saveToFile(body.byteStream(), prefetchKey)
}
