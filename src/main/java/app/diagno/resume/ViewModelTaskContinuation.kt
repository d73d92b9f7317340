/*
 * Runs one of many suspend bodies chosen by taskId, each reading its inputs from the untyped scope
 * and argument fields and casting them to the type that branch expects. Most branches collect a
 * view model's currentStatus or a repository flow into a collector object, so they stay suspended
 * for as long as that flow keeps emitting. Two branches act as flow builders and emit into the
 * FlowCollector passed as the receiver. The rest make one call and return: a prefetch, an MRI data
 * send, a retest, or a toast. The caller must pair each taskId with scope and argument values of
 * the matching types.
 */
package app.diagno.resume

import android.app.Application
import app.camera3.BoxPhotoStatusCollector
import app.diagno.bridge.ResultsFlowCollector
import app.diagnostic.collect.TestBodyViewHolder
import selvavik.ConstraintAnchor
import android.view.View
import app.cec.callbacks.ShowToast
import eventqueue.EventExecutionQueue
import diagnostics.collectors.DiagnoStateCollector
import com.google.gson.GsonBuilder
import speaker.audio.BoxEarStatusCollector as BoxEarSpeakerStatusCollector
import app.diagno.fragments2.AutomaticGroupFragment
import app.diagno.fragments2.TestListFragment
import app.diagno.timer.TestItemViewHolder as TestResultHolder
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import `in`.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel
import `in`.dortavel.diagno.core.net.WifiController
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.BaseViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupPreviewViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupSummaryViewModel
import `in`.dortavel.diagno.diagno.file.FileLoader
import `in`.dortavel.diagno.display.tests.copyscreenmanual.SelvaVikManualViewModel
import `in`.dortavel.diagno.display.tests.oneplus.OnePlusViewModel
import `in`.dortavel.diagno.display.tests.pddlight.AlneDexViewModel
import `in`.dortavel.diagno.display.ui.tests.oneplus.OnePlusMRITestController
import `in`.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model.DeviceInfoResponse
import `in`.dortavel.diagno.multimedia.tests.audiojack.AudioJackViewModel
import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel
import `in`.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel
import `in`.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel
import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.ErrorResponse
import `in`.dortavel.diagno.sensors.tests.fcheckend.FcheckEndViewModel
import `in`.dortavel.prefetcher.CSHPreFetcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import diagno.internal.lambdas.StatusPendingHandler
import ixnelix.IxneLixCollector
import app.garnevia.net.GarneViaStatusCollector
import fingerprint.ui.FingerprintTestViewHolder as OnePlusTestHolder
import app.diagno.actions.FunctionDispatcher
import alnedex.AlneDexViewHolder as PddTestHolder
import app.diagno.fragments2.SplitSaveResultCollector
import retrofit2.Call
import retrofit2.awaitResponse
import app.diagno.speaker.FoldableTestItemHolder
import app.diagno.timer.TestItemViewHolder
import java.net.URL
import kotlin.coroutines.Continuation
import `in`.dortavel.cec.app.R

/**
 * Coroutine bodies started by the diagnostics screens; [taskId] selects which one runs.
 * Tasks 2 and 8 are flow builders and emit into the collector they are invoked with.
 */
internal class ViewModelTaskContinuation(
    private val scope: Any?,
    private val argument: Any?,
    private val taskId: Int,
) : suspend (Any?) -> Unit {

    /**
     * Leaves scope null. Tasks 2 and 8 read only argument and the receiver, so they work in this
     * form; tasks 1, 3, 4 and 20 do nothing when scope is null.
     */
    constructor(argument: Any?, taskId: Int) : this(null, argument, taskId)

    /**
     * The form the launch sites use: the third argument is the continuation slot of a compiled
     * coroutine body and is always null there, so it is not kept.
     */
    constructor(scope: Any?, argument: Any?, completion: Continuation<*>?, taskId: Int) : this(scope, argument, taskId)

    /**
     * The receiver is read only by tasks 2 and 8, as the collector they emit into; every other
     * branch ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (taskId) {
            // Hands the view model and the event queue to CompletedItemCollector, which sees each
            // status the view model emits.
            0 -> {
                (scope as BaseTestViewModel).currentStatus.collect(CompletedItemCollector(argument as EventExecutionQueue, scope as BaseTestViewModel))
            }
            // Tasks 1, 3, 4 and 20 share one shape. scope carries the id passed to getTxnStatus,
            // and a null id or a null repository means nothing is collected and the task ends at
            // once.
            1 -> {
                val viewModel = argument as BoxEarSpeakerViewModel
                val from = scope as String?
                if (from != null) viewModel.repository?.getTxnStatus(from)?.collect(
                    BoxEarSpeakerStatusCollector(viewModel, 0),
                )
            }
            2 -> {
                val context = argument as Application
                val collector = receiver as FlowCollector<Boolean?>
                // The manager lookup may yield null, so wifiEnabled can be true, false or null,
                // and only true takes the fast path.
                val wifiEnabled = WifiController.getWifiManager(context)?.isWifiEnabled
                if (wifiEnabled == true) {
                    collector.emit(wifiEnabled)
                } else {
                    // give the radio time to come up before reporting its state
                    delay(2000L)
                    // The state is read again after the wait, so a radio that came up during those
                    // 2 seconds reports true. A missing manager emits null, which the Boolean?
                    // collector accepts.
                    collector.emit(WifiController.getWifiManager(context)?.isWifiEnabled)
                }
            }
            3 -> {
                val viewModel = argument as GarneViaViewModel
                val from = scope as String?
                if (from != null) viewModel.repository?.getTxnStatus(from)?.collect(
                    GarneViaStatusCollector(viewModel, 0),
                )
            }
            4 -> {
                val viewModel = argument as IxneLixViewModel
                val from = scope as String?
                if (from != null) viewModel.repository?.getTxnStatus(from)?.collect(
                    IxneLixCollector(viewModel, 0),
                )
            }
            // Tasks 5, 6, 11 to 19, 22 to 24 and 28 all feed currentStatus into a
            // DiagnoStateCollector whose first argument picks its behaviour. Tasks 12 to 18 pass
            // the holder before the view model, while the others pass the view model first.
            5 -> {
                (scope as FcheckEndViewModel).currentStatus.collect(DiagnoStateCollector(0, scope as FcheckEndViewModel, argument as TestBodyViewHolder))
            }
            6 -> {
                (scope as AlneDexViewModel).currentStatus.collect(DiagnoStateCollector(1, scope as AlneDexViewModel, argument as PddTestHolder))
            }
            7 -> {
                // As the vibration QC row (ResultCollector kind 2): a resume rebinds the row's two
                // answer buttons, and the first answer is the manual copy-screen result.
                val holder = argument as TestBodyViewHolder
                (scope as SelvaVikManualViewModel).currentStatus.collect { state ->
                    val anchor = holder.controller as ConstraintAnchor?
                    if (state is DiagnoState.Resumed && anchor != null) {
                        // The !! calls throw if the anchored layout lacks any of the three ids,
                        // which stops this collection.
                        anchor.view.findViewById<View>(R.id.cshReplayBtn)!!.visibility = View.GONE
                        anchor.view.findViewById<View>(R.id.tvOne)!!.setOnClickListener { anchor.viewModel.postResultData(true) }
                        anchor.view.findViewById<View>(R.id.tvTwo)!!.setOnClickListener { anchor.viewModel.postResultData(false) }
                    }
                }
            }
            8 -> {
                val call = argument as Call<Any>
                val collector = receiver as FlowCollector<ApiResponse<Any>>
                // Suspends until the call completes. A transport failure throws out of the task
                // here, so nothing is emitted.
                val response = call.awaitResponse()
                // The URL comes from the request, not the response, so every wrapper below records
                // the address that was asked for.
                val url = call.request().url.toString()
                val apiResponse: ApiResponse<Any> = if (response.isSuccessful) {
                    val body = response.body()
                    val headers = response.headers()
                    // A 204, or a success whose body is null, becomes ApiEmptyResponse. For
                    // example, a 200 with a body yields ApiSuccessResponse, and a 204 yields the
                    // empty form even when a body object exists.
                    if (body != null && response.code() != 204) {
                        ApiSuccessResponse(body, headers, url)
                    } else {
                        ApiEmptyResponse(url)
                    }
                } else {
                    // The error body is read as a string and then parsed as ErrorResponse JSON.
                    // With no error body, errorJson is null.
                    val errorJson = response.errorBody()?.string()
                    val errorResponse = GsonBuilder().setPrettyPrinting().create()
                        .fromJson(errorJson, ErrorResponse::class.java)
                    // The HTTP status code travels with the parsed body into
                    // Error.fromErrorResponse, so a 500 keeps its code even when the JSON gives no
                    // detail.
                    ApiErrorResponse(Error.fromErrorResponse(response.code(), errorResponse), url)
                }
                // Exactly one value is emitted per invocation, after which the flow completes.
                collector.emit(apiResponse)
            }
            // StatusPendingHandler gets the view model and the activity and reacts to each status
            // from currentStatus.
            9 -> {
                (scope as BaseViewModel).currentStatus.collect(StatusPendingHandler(scope as BaseViewModel, argument as androidx.appcompat.app.AppCompatActivity))
            }
            // Unlike most tasks, this one makes a single call: it passes the overall result and
            // the map taken from one DeviceInfoResponse, then returns.
            10 -> (scope as OnePlusMRITestController).sendMriData((argument as DeviceInfoResponse).overAllResult, (argument as DeviceInfoResponse).map)
            11 -> {
                (scope as OnePlusViewModel).currentStatus.collect(DiagnoStateCollector(2, scope as OnePlusViewModel, argument as OnePlusTestHolder))
            }
            12 -> {
                (scope as AudioJackViewModel).currentStatus.collect(DiagnoStateCollector(3, argument as TestResultHolder, scope as AudioJackViewModel))
            }
            13 -> {
                (scope as BoxEarSpeakerViewModel).currentStatus.collect(DiagnoStateCollector(4, argument as TestResultHolder, scope as BoxEarSpeakerViewModel))
            }
            14 -> {
                (scope as GarneViaViewModel).currentStatus.collect(DiagnoStateCollector(5, argument as TestResultHolder, scope as GarneViaViewModel))
            }
            15 -> {
                (scope as IxneLixViewModel).currentStatus.collect(DiagnoStateCollector(6, argument as TestResultHolder, scope as IxneLixViewModel))
            }
            16 -> {
                (scope as FCheckEarSpeakerViewModel).currentStatus.collect(DiagnoStateCollector(7, argument as TestResultHolder, scope as FCheckEarSpeakerViewModel))
            }
            17 -> {
                (scope as BrineMexViewModel).currentStatus.collect(DiagnoStateCollector(8, argument as TestResultHolder, scope as BrineMexViewModel))
            }
            18 -> {
                (scope as FCheckSpeakerViewModel).currentStatus.collect(DiagnoStateCollector(9, argument as TestResultHolder, scope as FCheckSpeakerViewModel))
            }
            // Tasks 19, 22 and 28 pass a trailing false to DiagnoStateCollector, which the other
            // tasks do not.
            19 -> {
                (scope as AbstSpeakerViewModel).currentStatus.collect(DiagnoStateCollector(10, scope as AbstSpeakerViewModel, argument as FoldableTestItemHolder, false))
            }
            20 -> {
                val viewModel = argument as BoxPhotoCameraViewModel
                val from = scope as String?
                if (from != null) viewModel.repository?.getTxnStatus(from)?.collect(
                    BoxPhotoStatusCollector(viewModel, 0),
                )
            }
            // Any exception inside this block is swallowed, including a malformed URL string, a
            // failed cast or a fetch error, so the task simply ends.
            21 -> try {
                // scope must hold the URL text. A single URL is wrapped in a list for the fetcher,
                // and false is passed as its third argument.
                val url = URL(scope as String)
                CSHPreFetcher.fetch(
                    (argument as FileLoader).context,
                    arrayListOf(url),
                    false,
                )
            } catch (e: Exception) {
                // prefetch failures are ignored
            }
            22 -> {
                (scope as PrinoLiaViewModel).currentStatus.collect(DiagnoStateCollector(11, scope as PrinoLiaViewModel, argument as TestResultHolder, false))
            }
            23 -> {
                (scope as GroupPreviewViewModel).currentStatus.collect(DiagnoStateCollector(12, scope as GroupPreviewViewModel, argument as TestResultHolder))
            }
            24 -> {
                (scope as GroupSummaryViewModel).currentStatus.collect(DiagnoStateCollector(13, scope as GroupSummaryViewModel, argument as TestResultHolder))
            }
            25 -> {
                (scope as GroupSummaryViewModel).run {
                    // The !! throws when groupViewModel is null, and that happens before onPause,
                    // so no skip is recorded in that case. argument holds the ids of the tests to
                    // run again.
                    groupViewModel!!.reTestTests(argument as Array<String>)
                    // onPause runs only after the retest request has been made, marking this
                    // screen Skipped and handing it FunctionDispatcher(17).
                    onPause(DiagnoState.Skipped, FunctionDispatcher<Unit>(17))
                }
            }
            26 -> {
                (scope as TestListFragment).run {
                    splitApiRepository?.saveResultSecure(argument as SplitSaveSessionRequestSecure)?.collect(ResultsFlowCollector(this, 12))
                }
            }
            // Follows the same save path as task 26 from the automatic group screen, but delivers
            // results through SplitSaveResultCollector with kind 1.
            27 -> {
                (scope as AutomaticGroupFragment).run {
                    splitApiRepository?.saveResultSecure(argument as SplitSaveSessionRequestSecure)?.collect(
                        SplitSaveResultCollector(this, 1),
                    )
                }
            }
            // Runs in the same way as tasks 19 and 22, with kind 15 for the speaker-mic data view
            // model.
            28 -> {
                (scope as PrinoLiaDataViewModel).currentStatus.collect(DiagnoStateCollector(15, scope as PrinoLiaDataViewModel, argument as TestResultHolder, false))
            }
            else -> {
                (scope as CecImeiViewModel).run {
                    (argument as Exception).run {
                        // Every taskId outside 0 to 28 lands here. An exception with a null
                        // message shows a toast with an empty string rather than skipping it, and
                        // the emit suspends until _uiEvent accepts the event.
                        _uiEvent.emit(ShowToast(message ?: ""))
                    }
                }
            }
        }
    }
}
