/*
 * Downloads a list of URLs into app-private storage and reports each outcome as a
 * CSHPrefetchResult in a Flow. fetch returns a cold flow that maps each URL to a local path
 * mirroring its host and path. It then either downloads the file through downloadFile or emits
 * Success for a file that already exists. Files are read with URL.openStream. The lazy OkHttp
 * client, Retrofit instance and downloadService are built in that order but are not used when
 * fetching.
 */
package `in`.dortavel.prefetcher

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import android.content.Context
import download.DownloadService
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.prefetcher.common.CSHPrefetchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import retrofit2.Retrofit

@Keep
object CSHPreFetcher {

    private const val TAG = "CSHPreFetcher"
    private const val ANIM_DIR = "Animation"
    private const val CACHE_DIR = "CSH_PREFETCH"

    private val client by lazy {
        obtainClient()
    }

    private val buildRetrofit by lazy {
        getRetrofit()
    }
    val downloadService: DownloadService by lazy {
        obtainDownloadService()
    }

    @JvmStatic fun getRetrofit() = Retrofit.Builder().baseUrl("https://files.example/").client(client)
        .build()

    @JvmStatic fun obtainDownloadService() = buildRetrofit.create(DownloadService::class.java)

    @JvmStatic fun obtainClient() = OkHttpClient()

    /**
     * all download file related functions
     */
    private fun checkAndCreateSubDir(parent: File, sub: String): File {
        // mkdir creates only one level and its result is not checked, so the parent must already
        // exist; getUniqueKey builds paths one segment at a time.
        val f = File(parent, sub)
        if (f.exists().not()) {
            f.mkdir()
        }
        return f
    }

    private fun getPrefetchDirectory(context: Context): File {
        // getDir creates or returns the app-private CACHE_DIR directory, and Animation is nested
        // inside it.
        val prefetchDir = context.getDir(CACHE_DIR, Context.MODE_PRIVATE)
        return checkAndCreateSubDir(prefetchDir, ANIM_DIR)
    }

    @VisibleForTesting
    fun isAlreadyDownloaded(path: String) = File(path).exists()

    @VisibleForTesting
    fun getUniqueKey(context: Context, url: URL): String? {
        var defaultConfigRootDir =
            checkAndCreateSubDir(getPrefetchDirectory(context), url.host)
        val paths = url.path?.split("/")?.toMutableList()
        paths?.let {
            val fileNAme = it.removeAt(it.lastIndex)
            for (path in it) {
                if (path.isNotEmpty()) {
                    defaultConfigRootDir = checkAndCreateSubDir(defaultConfigRootDir, path)
                }
            }
            if (defaultConfigRootDir.absolutePath.isNullOrEmpty()) {
                return null
            }
            val uniqueKey = "${defaultConfigRootDir.absolutePath}${File.separator}$fileNAme"
            CshLogger.e(TAG, "getUniqueKey: $uniqueKey")
            return uniqueKey
        }
        return null
    }

    /**
     * Copies the whole stream and returns the byte count; use closes both the input and the output
     * file, even when the copy throws.
     */
    @VisibleForTesting
    fun saveToFile(input: InputStream, path: String): Long = input.use { inp ->
        FileOutputStream(File(path)).use { output ->
            inp.copyTo(output)
        }
    }

    /**
     * Records url as fetched in downloadResults; true once the fetched URLs and the failed ones
     * (newUrls) together make up all iterator URLs.
     */
    @VisibleForTesting
    fun updateResult(
        iterator: Int,
        url: URL,
        fileUrl: String,
        downloadResults: MutableList<URL>,
        newUrls: List<URL>,
    ): Boolean {
        // Example: iterator is 5, two URLs are already recorded and newUrls holds two. After this
        // add the sum is 3 + 2 = 5, so it returns true.
        downloadResults += url
        val totalToBeDownloaded = newUrls.size
        return iterator == downloadResults.size + totalToBeDownloaded
    }

    private suspend fun Context.fetchFiles(urls: List<URL>, reset: Boolean): Flow<CSHPrefetchResult> =
        flow {
            // URLs are handled one at a time in list order, and nothing is created or downloaded
            // until the flow is collected.
            for (url in urls) {
                // A URL with no key is skipped without emitting anything, so fewer results than
                // URLs can arrive.
                val uniqueKey = getUniqueKey(this@fetchFiles, url) ?: continue
                // reset forces a download even when the file already exists.
                if (reset || isAlreadyDownloaded(uniqueKey).not()) {
                    emitAll(downloadFile(this@fetchFiles, url, uniqueKey))
                } else {
                    emit(CSHPrefetchResult.Success(uniqueKey))
                }
            }
        }

    /**
     * End of all download file related functions
     */

    /**
     *
     * all functions exposed
     */
    suspend fun fetch(context: Context, urls: List<URL>, reset: Boolean) =
        context.fetchFiles(urls, reset)

    suspend fun downloadFile(
        context: Context,
        url: URL,
        fileName: String,
    ): Flow<CSHPrefetchResult> = flow {
        // Exactly one result is emitted: Success with the local path, or Error with the exception
        // message, empty if it has none.
        val result = try {
            val input = url.openStream()
            try {
                saveToFile(input, fileName)
            } catch (e: Exception) {
                // Deletes the partial file so a later fetch does not treat it as already
                // downloaded; the rethrow makes the outer catch return Error.
                File(fileName).delete()
                throw e
            }
            CSHPrefetchResult.Success(fileName)
        } catch (e: Exception) {
            CSHPrefetchResult.Error(e.message.orEmpty(), e)
        }
        emit(result)
    }

    /**
     * End of all functions exposed
     */

}
