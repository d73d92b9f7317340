/*
 * Runs one of several background jobs picked by an integer task kind, either as a coroutine block
 * or by calling the object directly. invoke casts the argument to the type that kind expects, does
 * the work and returns a value. Most kinds return Unit, kind 5 returns the download call's result,
 * kind 6 returns the advertising id or null, and any other kind returns the time-server clock
 * offset. Kinds 0, 1 and 6 and the time query catch their own failures and report them through a
 * listener or a default result.
 */
package app.localization

import android.util.Log
import app.common.getAdvertisingIdInfo
import app.common.saveDownloadInfo
import app.device.ContextHolder
import app.diagno.fragments2.TestListFragment
import app.pdd.status.DialogAction
import app.telephony.MobileDataChecker
import `in`.dortavel.capture.PrimaryActivity
import `in`.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.ntp.NTPData
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel
import `in`.dortavel.localization.core.StringStorage
import `in`.dortavel.localization.network.DownloadStringTaskRequest
import `in`.dortavel.prefetcher.CSHPreFetcher
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection
import org.apache.commons.net.ntp.NTPUDPClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import `in`.dortavel.cec.app.R

/**
 * For kinds 0 to 7 the argument cast happens outside any try, so a wrong argument type throws
 * ClassCastException from invoke.
 */
class BackgroundTaskCoroutine(val taskType: Int, val argument: Any) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine-block form the launchers use (launch, runBlocking, repeatOnLifecycle): the argument, the
     * continuation the compiled block was created with (unused) and the task kind.
     */
    constructor(argument: Any, continuation: Continuation<*>?, taskType: Int) : this(taskType, argument)

    /** Runs the task as a coroutine block; the task's own result is dropped. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Delegates to the no-argument invoke, so launch-based callers such as
        // LanguageConsentCallback run the same switch.
        invoke()
    }

    suspend operator fun invoke(): Any? = when(this.taskType) {
        0 ->
        {
            // Kind 0 downloads a translation file and hands its text to StringStorage, or reports
            // failure to the request's listener.
            val target = argument as DownloadStringTaskRequest
            var connection: HttpURLConnection? = null
            try {
                connection = URL(target.url).openConnection() as HttpURLConnection
                val inputStreamReader = InputStreamReader(connection.inputStream)
                var str = ""
                // Reads one character at a time until read returns -1 at end of stream, decoding
                // with the reader's default charset.
                var data = inputStreamReader.read()
                while (data != -1) {
                    val current = data.toChar()
                    str += current
                    data = inputStreamReader.read()
                }
                Log.i("downloaded string : ", str)
                // The download info is saved before the strings, so if saveStringToDir throws, the
                // info is already stored and the listener still gets onTranslationFailed.
                saveDownloadInfo(target.context, target.nameSpace, target.locale, target.md5)
                StringStorage.INSTANCE.saveStringToDir(target.context, str, target.locale.language, target.listner)
            } catch (e: Exception) {
                // If the exception has no message, toString turns the null into the text "null".
                target.listner.onTranslationFailed(e.message.toString())
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
            Unit
        }
        1 ->
        {
            // Kind 1 checks reachability by fetching a fixed HTTPS page and reports the result to
            // the checker.
            val testManager = (argument as MobileDataChecker)
            var urlConnection: HttpsURLConnection? = null
            try {
                urlConnection = URL("https://www.google.com").openConnection() as HttpsURLConnection
                urlConnection.doInput = true
                urlConnection.useCaches = false
                urlConnection.connect()

                val input = urlConnection.inputStream
                val bufferedReader = BufferedReader(
                    InputStreamReader(input, Charset.forName("US-ASCII"))
                )

                // Drain the response; only reachability matters
                while (bufferedReader.readLine() != null) {
                }
                bufferedReader.close()
                // Success is reported only after the whole body has been read. Any DNS, TLS or
                // read error lands in the catch and reports Failed instead.
                testManager.onComplete(DiagnoState.Completed, TestResultStatus.SUCCESS)
            } catch (e: Exception) {
                e.printStackTrace()
                testManager.onComplete(
                    DiagnoState.Failed,
                    TestResultStatus.FAIL(ResultFailReason.NONE)
                )
            } finally {
                if (urlConnection != null) urlConnection.disconnect()
            }
            Unit
        }
        2 ->
        {
            val runnable = argument as TestListFragment
            // Authentication starts only when the fragment's state was not restored, and ?. skips
            // the call when there is no controller.
            if(!runnable.isStateRestored)
                runnable.fingerPrintController?.startAuthentication()
            Unit
        }
        3 ->
        {
            (argument as TncViewModel).fetchTnc()
            Unit
        }
        4 ->
        {
            val activity = argument as PrimaryActivity
            // The dialog is built and shown only when the activity reports no internet connection.
            if(!activity.isInternetConnected()) {
                val popupCallback = DialogAction(activity, 1)
                val startDiagnosisTitle = activity.mResourceProvider.getString(R.string.start_diagnosis_title)
                val connectionNeedMsg = activity.mResourceProvider.getString(R.string.connection_need_msg)
                val labelTurnOnButton = activity.mResourceProvider.getString(R.string.turn_on)
                val labelCancelButton = activity.mResourceProvider.getString(R.string.label_cancel_button)
                activity.showAlertDialog(popupCallback, startDiagnosisTitle, connectionNeedMsg, labelTurnOnButton, labelCancelButton)
            }
            Unit
        }
        5 ->
        {
            val url = argument as URL
            // The download call's result is returned as is, and nothing here catches its
            // exceptions.
            CSHPreFetcher.downloadService.downloadFile(url.toString()).execute()
        }
        6 ->
        {
            val contextHolder = argument as ContextHolder
            var adId: String? = null
            try {
                // If get() yields null, no lookup happens and the task returns null.
                val d = contextHolder.contextRef.get()
                if(d != null) {
                    val string = getAdvertisingIdInfo(d).id
                    // An all-zero id is treated as no id
                    if(!string.isNullOrEmpty() && string != "00000000-0000-0000-0000-000000000000") adId = string
                }
            } catch (ignored: Exception) {}
            adId
        }
        7 ->
        {
            val diagnoIntegrationViewModel = argument as DiagnoIntegrationViewModel
            // The API result is stored on the view model, replacing any earlier response.
            diagnoIntegrationViewModel.analyticsResponse = diagnoIntegrationViewModel.runAnalyticsApi()
            Unit
        }
        else ->
        {
            // Any other kind queries the time server whose host name is the String argument. Here
            // the cast sits inside the try, so a wrong type returns 0.
            val ntpClient = NTPUDPClient()
            // We want to timeout if a response takes longer than 3 seconds
            ntpClient.setDefaultTimeout(3000)
            // Stays 0 when the time server cannot be queried
            var offset: Long = 0
            try {
                ntpClient.open()
                val address = InetAddress.getByName(argument as String)
                val info = ntpClient.getTime(address)
                // computeDetails must run before offset and delay are read, because it fills them
                // from the packet timestamps.
                info.computeDetails()
                val infoOffset = info.offset
                val receiveMillis = info.delay
                // Records offset and delay in the shared NTPData. If the offset is null, !!
                // throws, the catch runs and the task returns 0. With an offset of 250, for
                // example, 250 is stored and returned.
                NTPData.INSTANCE.addValues(infoOffset!!, receiveMillis)
                offset = infoOffset
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closes the socket on both success and failure.
                ntpClient.close()
            }
            offset
        }
    }
}
