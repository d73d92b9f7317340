/*
 * Runs one of fifteen suspend bodies, chosen by the variant number given at construction, and
 * hands it two untyped arguments. Some variants collect a view model's status or permission flow
 * into a collector built from the second argument. Variants 2 to 7 act as flow builders: each
 * emits a loading Resource, forwards a wrapped call's responses, and emits an error Resource if
 * anything throws. The remaining variants start a repository or network request and collect its
 * result, guarded by null checks on the transaction id or repository.
 */
package app.diagno.coroutines

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import network.ApiExecutor
import app.dalrelia.DalreLiaFragment
import app.dalrelia.DalreLiaViewHolder
import app.dalrelia.ResourceCollector
import app.calibration.multitouch.MultitouchFragment
import app.camera.flow.CameraStatusCollector
import app.camera.flow.CameraTestViewHolder
import app.camera7.CameraStatusCollector as SecondaryCameraStatusCollector
import app.collector.ResultCollector
import app.diagno.timer.TestItemViewHolder
import app.diagnostic.collect.TestBodyViewHolder
import n0.EventCollector
import app.flow.ResponseMappingCollector
import app.flow.TestSessionState
import results.IdleResult
import `in`.dortavel.pdd.common.remote.model.NetworkResult
import app.pdd.status.ApiCallbackAdapter
import apicalls.AlertActionLambda
import dispatch.ContextModelClickHandler
import repositorycalls.DiagnoSessionAction as RepositoryCall
import app.binding2.DeferredAction
import error.viewmodel.ErrorViewModel
import `in`.dortavel.diagno.cam.tests.photo.front.FrontCameraViewModel
import `in`.dortavel.diagno.cam.tests.photo.frontsecondary.FrontSecondaryCameraViewModel
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel
import `in`.dortavel.diagno.display.R
import `in`.dortavel.diagno.display.tests.boxend.BoxEndViewModel
import `in`.dortavel.diagno.display.tests.qcautoend.DorroVioViewModel
import `in`.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.ErrorResponse
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno_longduration.tests.soak.BatterySoakingViewModel
import `in`.dortavel.localization.core.LocalizationUtility
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import remote.api.PddApi

/**
 * Both arguments are cast inside invoke to whatever types the chosen variant expects. If the
 * arguments don't match the variant, it fails with ClassCastException when invoked, not when
 * constructed.
 */
class ViewModelSuspendLambda(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val variant: Int,
) : suspend (Any?) -> Unit {
    /**
     * Stores the function as secondArg and leaves firstArg null. Variants 2 to 7 read only
     * secondArg, so they work with this form.
     */
    constructor(function: Function0<*>, variant: Int) : this(null, function, variant)

    /**
     * The form the launch sites use: the third argument is the continuation slot of a compiled
     * coroutine body and is always null there, so it is not kept.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<*>?, variant: Int) :
        this(firstArg, secondArg, variant)

    // Variants 2..7 run as flow builders and receive their FlowCollector as value
    override suspend fun invoke(value: Any?) {
        // Any variant outside 0 to 14, negatives included, falls through to the else branch.
        when (variant) {
        // The view model is passed to the collector along with the holder. The body stays
        // suspended for as long as currentStatus keeps emitting.
        0 -> (firstArg as VolumeButtonViewModel).currentStatus.collect(
            EventCollector(
                1,
                secondArg as TestItemViewHolder,
                firstArg
            )
        )

        1 -> {
            // Throws NullPointerException if transactionId is null, before any request is made.
            val errorTxt = (firstArg as ErrorViewModel).transactionId!!
            val activity = secondArg as Context
            // The flow starts at an idle value, so the collector sees that state before any
            // response arrives.
            val jobStatus = MutableStateFlow<NetworkResult<*>>(IdleResult(null))
            val textApi = ApiExecutor(PddApi::class.java, activity)
            // The request is started before collection begins. A StateFlow keeps its latest value,
            // so a result the adapter writes early is still delivered to the collector below.
            textApi.execute(
                ApiCallbackAdapter(
                    5,
                    jobStatus,
                    errorTxt
                )
            )
            // Collecting a MutableStateFlow never completes on its own, so this body stays
            // suspended until its coroutine is cancelled.
            jobStatus.collect(ResultCollector(27, firstArg))
        }

        2 -> {
            // The runtime cast checks only that value is a FlowCollector; the element type is
            // erased.
            val collector = value as FlowCollector<Any?>
            // Loading is emitted before the wrapped call runs, so downstream shows a loading state
            // even when the call throws at once.
            collector.emit(Resource.Companion.loading(null))
            try {
                ((secondArg as AlertActionLambda).invoke()).collect(ResponseMappingCollector(collector, 4))
            } catch (e: Exception) {
                // Any Exception, whether thrown while invoking the call or while collecting it, is
                // logged under this tag.
                CshLogger.e("DiagnoIntegrationRepository", "", e)
                // The failure becomes a single error Resource with code -1 and an empty
                // ErrorResponse. The body then returns, so the flow completes after the error.
                collector.emit(Resource.Companion.error(Error.Companion.fromErrorResponse(-1, ErrorResponse()), null, null))
            }
        }

        // Follows the same pattern as variant 2. The invoke result is cast to Flow, so a non-flow
        // result throws inside the try and is reported as an error Resource.
        3 -> {
            val collector = value as FlowCollector<Any?>
            collector.emit(Resource.Companion.loading(null))
            try {
                ((secondArg as ContextModelClickHandler).invoke() as Flow<*>).collect(ResponseMappingCollector(collector, 7))
            } catch (e: Exception) {
                CshLogger.e("DiagnoIntegrationRepository", "", e)
                collector.emit(Resource.Companion.error(Error.Companion.fromErrorResponse(-1, ErrorResponse()), null, null))
            }
        }

        // Variants 4 and 5 wrap the same call type and differ only in the number passed to
        // ResponseMappingCollector.
        4 -> {
            val collector = value as FlowCollector<Any?>
            collector.emit(Resource.Companion.loading(null))
            try {
                ((secondArg as RepositoryCall).invoke()).collect(ResponseMappingCollector(collector, 9))
            } catch (e: Exception) {
                CshLogger.e("DiagnoIntegrationRepository", "", e)
                collector.emit(Resource.Companion.error(Error.Companion.fromErrorResponse(-1, ErrorResponse()), null, null))
            }
        }

        5 -> {
            val collector = value as FlowCollector<Any?>
            collector.emit(Resource.Companion.loading(null))
            try {
                ((secondArg as RepositoryCall).invoke()).collect(ResponseMappingCollector(collector, 10))
            } catch (e: Exception) {
                CshLogger.e("DiagnoIntegrationRepository", "", e)
                collector.emit(Resource.Companion.error(Error.Companion.fromErrorResponse(-1, ErrorResponse()), null, null))
            }
        }

        // Same pattern as variant 3, split over more lines.
        6 -> {
            val collector = value as FlowCollector<Any?>
            collector.emit(Resource.Companion.loading(null))
            try {
                // A failed cast here is caught below like any other failure.
                val test = (secondArg as DeferredAction).invoke() as Flow<*>
                test.collect(
                    ResponseMappingCollector(
                        collector,
                        11
                    )
                )
            } catch (e: Exception) {
                CshLogger.e("DiagnoIntegrationRepository", "", e)
                // Same fallback as variant 2: one error Resource, then the flow ends.
                collector.emit(Resource.Companion.error(Error.Companion.fromErrorResponse(-1, ErrorResponse()), null, null))
            }
        }

        7 -> {
            val collector = value as FlowCollector<Any?>
            collector.emit(Resource.Companion.loading(null))
            try {
                ((secondArg as ContextModelClickHandler).invoke() as Flow<*>).collect(ResponseMappingCollector(collector, 12))
            } catch (e: Exception) {
                CshLogger.e("DiagnoIntegrationRepository", "", e)
                collector.emit(Resource.Companion.error(Error.Companion.fromErrorResponse(-1, ErrorResponse()), null, null))
            }
        }

        // Collects the camera permission state into the flow-package status collector, handing it
        // both the holder and the view model.
        8 -> {
            val vm = firstArg as FrontCameraViewModel
            vm.permissionsGranted.collect(
                CameraStatusCollector(
                    secondArg as CameraTestViewHolder,
                    vm,
                    1
                )
            )
        }

        // Identical to variant 8, except it uses the secondary camera view model and its own
        // collector type.
        9 -> {
            val vm = firstArg as FrontSecondaryCameraViewModel
            vm.permissionsGranted.collect(
                SecondaryCameraStatusCollector(
                    secondArg as CameraTestViewHolder,
                    vm,
                    1
                )
            )
        }

        10 -> {
            val fragment = firstArg as DalreLiaFragment
            // If splitRepository is null or the call returns null, nothing is collected and the
            // body returns immediately.
            fragment.splitRepository?.saveResultSecure(secondArg as SplitSaveSessionRequestSecure)
                ?.collect(ResultCollector(29, fragment))
        }

        // Unlike variant 0, the view model comes before the holder in the collector arguments.
        // Variants 12 and 13 use the same order.
        11 -> (firstArg as DalreLiaViewModel).currentStatus.collect(
            EventCollector(
                6,
                firstArg,
                secondArg as DalreLiaViewHolder
            )
        )

        12 -> (firstArg as BatterySoakingViewModel).currentStatus.collect(
            EventCollector(
                8,
                firstArg,
                secondArg as TestBodyViewHolder
            )
        )

        13 -> (firstArg as DorroVioViewModel).currentStatus.collect(
            EventCollector(
                9,
                firstArg,
                secondArg as TestBodyViewHolder
            )
        )

        // The repository, view model and activity all come from the session state; firstArg
        // carries only the transaction id.
        14 -> {
            val sessionState = secondArg as TestSessionState
            val txnId = firstArg as String?
            if (txnId != null) {
                // A null repository skips the request silently, with no message to the user. The
                // box id comes from the BoxEndViewModel held in the session state.
                val test = (sessionState.repository as JarvisRepository?)?.sendBoxStatus(
                    txnId,
                    BOXTXNSTATUS.COMPLETE.value,
                    (sessionState.viewModel as BoxEndViewModel).id
                )
                test?.collect(ResourceCollector(1, sessionState))
            } else {
                // Only when the transaction id is null does the user see a short toast. The text
                // is looked up through localized resources rather than activity.resources
                // directly.
                val activity = sessionState.activity as FragmentActivity
                Toast.makeText(
                    activity,
                    LocalizationUtility.getLocalizedResources(
                        activity,
                        activity.resources
                    ).getString(R.string.boxid_generation_error), Toast.LENGTH_SHORT
                ).show()
            }
        }

        else -> {
            // A null transaction id does nothing here: no request is made and, unlike variant 14,
            // no message is shown.
            val txnId = firstArg as String?
            if (txnId != null) {
                val fragment = secondArg as MultitouchFragment
                // A null repository on the fragment also skips the request silently.
                val test = fragment.repository?.getTxnStatus(txnId)
                test?.collect(ResourceCollector(2, fragment))
            }
        }
    }
    }
}
