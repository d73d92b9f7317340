/*
 * Routes each value collected from a flow to one of a dozen handlers chosen by caseIndex, and each
 * case reads the four untyped constructor slots as its own types. Cases 0 and 3 handle results of
 * a status send, allowing one delayed resend before falling back. Cases 1, 2, 5, 6 and 7 start
 * sensor or IVR tests once, on DiagnoState.Resumed. Case 4 tracks nesting depths, case 8 applies
 * capture config results, case 9 cancels and relaunches a transform, case 10 opens or closes a
 * text session, and any other index maps API responses to Resource values. State kept between
 * emissions lives in the passed-in objects (view-model flags, Ref holders, OverscrollState), not
 * in the emitter, and the Suppress annotation silences visibility errors for internal coroutine
 * types such as ChildCancelledException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.tests

import android.content.Context
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.diagno.actions.TestItemHolder
import app.binding2.DiagnoActionHandler
import runnables.ResendRunnable
import app.fcheck.start.RallaRioDialogFragment
import notifier.OverscrollNotifier
import overscroll.OverscrollState
import app.rotation.AutoRotationController
import app.sensors.AutoRotationOrientationListener
import app.sensors.AutoRotationViewHolder
import app.sensors.DisableOrientationAction
import app.sensors.OrientationListenerHolder
import app.speaker.check.SpeakerTaskRunnable
import `in`.dortavel.capture.PrimaryAnalyticsEventManager
import `in`.dortavel.capture.camera.CaptureViewModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel
import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel
import `in`.dortavel.diagno.sensors.tests.help.SensorHelpViewModel
import `in`.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel
import `in`.dortavel.diagno.sensors.tests.ivr.Ivr2ViewModel
import `in`.dortavel.diagno.sensors.tests.ivr.IvrEsimViewModel
import `in`.dortavel.diagno.sensors.types.SensorTestType
import `in`.dortavel.diagno.sensors.ui.tests.ivr.IvrTestViewHolder
import `in`.dortavel.diagno.sensors.ui.tests.ivr.IvrUiController
import `in`.dortavel.pdd.common.PreferenceUtils
import `in`.dortavel.pdd.common.error.OnCaptureResult
import `in`.dortavel.pdd.common.net.response.PDDConfig
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import multitouch2.MultitouchTestFragment
import b4.SuccessResponseEmitter
import textfield.TextFieldSessions
import n0.TextFieldState
import results.ErrorResult
import results.IdleResult
import results.LoadingResult
import results.SuccessResult
import sessions.TextSession
import scopes.ScopeHolder
import scopes.ScopeLauncher
import events.BlockEnd
import events.BlockStart
import events.GroupEnd
import events.GroupStart
import events.LineTo
import events.SectionEnd
import events.SectionStart

/**
 * Flow collector whose handling of each emitted value is selected by [caseIndex].
 */
class FlowEmitter(
    val primary: Any?,
    val label: Any?,
    val payload: Any?,
    val callback: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Named parameters keep the slots straight even though this signature lists callback before
     * payload: the map ends up in callback and the Boolean in payload, which is where case 0 reads
     * them.
     */
    constructor(primary: Any?, label: String?, callback: Map<*, *>?, payload: Boolean?, caseIndex: Int) :
        this(primary, label, payload, callback, caseIndex)

    /**
     * Always selects case 8, so the label is the analytics value, the payload is the Context used
     * for preferences, and the callback receives the loaded config.
     */
    constructor(primary: CaptureViewModel, payload: Context, callback: OnCaptureResult<*>, label: String) :
        this(primary, label, payload, callback, 8)

    /**
     * Every cast below assumes the slot layout of the matching case, so pairing a caseIndex with
     * the wrong arguments fails with a cast or null-pointer exception on the first emission.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // StatusSender builds this case through the primary constructor, so payload holds the
            // success flag and callback holds the parameter map that is sent again on retry.
            0 -> {
                val success = payload as? Boolean
                val status = label as? String
                val fragment = primary as? MultitouchTestFragment
                val handler = fragment!!.handler
                val resource = value as? Resource<String>
                // The value must be a Resource, since the safe cast followed by !! fails on
                // anything else; LOADING is ignored so that only the final outcome is acted on.
                if (resource!!.status == Resource.Status.LOADING) {
                    // pass
                } else {
                    if (resource.status == Resource.Status.ERROR) {
                        // hasResult marks that a resend was already scheduled; a second
                        // consecutive error therefore posts a StatusRunnable after 500 ms instead
                        // of another resend.
                        if (fragment.hasResult) {
                            handler.postDelayed(StatusRunnable(fragment, 2), 500)
                        } else {
                            // Set before posting so that an error from the resend takes the branch
                            // above rather than resending again.
                            fragment.hasResult = true
                            // Resends the same status, map and success flag after 2000 ms; the
                            // last argument picks the ResendRunnable's own case.
                            handler.postDelayed(ResendRunnable(fragment, status, callback as Map<String, Any?>, success, 2), 2000L)
                        }
                    } else {
                        // Any non-error outcome clears the retry mark, so a later error streak
                        // again gets one resend.
                        fragment.hasResult = false
                        // Closing the test finishes it through the listener: a true success flag
                        // means calibration completed, and false or null means drag failure.
                        if (status == F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value) {
                            if (success == true) {
                                fragment.listener?.onDoneCalibrationTest()
                            } else {
                                fragment.listener?.onDragFailed()
                            }
                        } else if (status == F_CHECK_STATUS_ENUM.START_DRAG.value) {
                            // After START_DRAG, a StatusRunnable of case 3 runs 10 seconds later;
                            // any other status continues through launchCoroutine immediately.
                            handler.postDelayed(StatusRunnable(fragment, 3), 10000)
                        } else {
                            fragment.launchCoroutine()
                        }
                    }
                }
            }

            // Acts only on DiagnoState.Resumed; isStarted makes this run once per view model, even
            // though a screen may resume many times.
            1 -> {
                val viewHolder = payload as AutoRotationViewHolder
                val hostActivity = viewHolder.activity
                val startViewModel = primary as? RallaRioViewModel
                when (value) {
                    is DiagnoState.Resumed -> {
                        if (startViewModel!!.isStarted) {
                            // pass
                        } else {
                            // Flagged before any test work so that a resume arriving while the
                            // dialog is being added cannot start a second run.
                            startViewModel.isStarted = true
                            val testIds = label as List<String>
                            if (testIds.contains(SensorTestType.AUTO_ROTATION.id)) {
                                val listenerHolder = viewHolder.stateLazy.value as OrientationListenerHolder
                                val activity = callback as FragmentActivity
                                val resolver = activity.contentResolver
                                // Reads the system auto-rotate setting; a missing setting counts
                                // as 0, which routes to the failure branch.
                                val isEnabled = Settings.System.getInt(
                                    resolver,
                                    "accelerometer_rotation",
                                    0
                                )
                                if (isEnabled == 1) {
                                    // Sets a fixed requested orientation, then reads the current
                                    // configuration orientation, which the listener gets as its
                                    // starting point.
                                    activity.requestedOrientation = 1
                                    val orientation =
                                        activity.resources.configuration.orientation
                                    listenerHolder.orientationListener =
                                        AutoRotationOrientationListener(
                                            activity,
                                            orientation,
                                            listenerHolder,
                                            startViewModel,
                                            0
                                        )
                                    // The listener is enabled right away and its disabling is
                                    // registered as the stop action, so stopping the view model
                                    // detaches it.
                                    listenerHolder.orientationListener!!.enable()
                                    startViewModel.onStopListener(DisableOrientationAction(listenerHolder, 1) as () -> Unit)
                                } else {
                                    // With auto-rotate off the test cannot run, so a FAIL result
                                    // with no specific reason is posted at once and any listener
                                    // left from earlier is disabled.
                                    val result =
                                        DiagnoseResult(
                                            SensorTestType.AUTO_ROTATION.id,
                                            "ar",
                                            TestResultStatus.FAIL(
                                                ResultFailReason.NONE
                                            )
                                        )
                                    val failedState = DiagnoState.Failed
                                    startViewModel.postResult(result)
                                    listenerHolder.orientationListener?.disable()
                                }
                            }
                            // The dialog is shown whether or not auto rotation was in the list,
                            // but only when the view holder still has an activity.
                            if (hostActivity != null) {
                                val tag = RallaRioDialogFragment::class.java.name
                                val dialog = RallaRioDialogFragment().apply {
                                    viewModel = startViewModel
                                    val list = startViewModel.testList
                                    callback = viewHolder
                                    if (!list.isNullOrEmpty()) {
                                        // The help start and help end entries are removed from the
                                        // list the dialog shows; a null or empty list is not
                                        // assigned at all.
                                        testList = list.filter {
                                            it.id != SensorTestType.FCHECK_HELP_START.id && it.id != SensorTestType.FCHECK_HELP_END.id
                                        }
                                    }
                                    // Not cancelable, so back presses or outside taps cannot
                                    // dismiss the dialog while the tests run.
                                    isCancelable = false
                                }
                                hostActivity.supportFragmentManager.beginTransaction().apply {
                                    add(
                                        0,
                                        dialog,
                                        tag
                                    )
                                    // Commits even after the activity has saved its state, in
                                    // which case the added fragment may be lost on restore instead
                                    // of throwing.
                                    commitAllowingStateLoss()
                                }
                            }
                        }
                    }

                    else -> {
                        // pass
                    }
                }
            }

            // Same once-per-view-model guard as case 1, but the rotation test is delegated to the
            // AutoRotationController held lazily in the TestItemHolder.
            2 -> {
                val testIds = label as List<String>
                val helpViewModel = primary as? SensorHelpViewModel
                when (value) {
                    is DiagnoState.Resumed -> {
                        if (helpViewModel!!.isStarted) {
                            // pass
                        } else {
                            helpViewModel.isStarted = true
                            if (testIds.contains(SensorTestType.AUTO_ROTATION.id)) {
                                val autoRotationController =
                                    ((payload as TestItemHolder).jobs as Lazy<*>).value as AutoRotationController
                                // The controller gets the activity and view model, and reports its
                                // outcome through the lambda, which posts it to the help view
                                // model as a DiagnoseResult.
                                autoRotationController.startRotationTest(
                                    callback as FragmentActivity,
                                    helpViewModel,
                                    null,
                                    { result: Any? -> helpViewModel.postResult(result as DiagnoseResult) }
                                )
                            }
                        }
                    }

                    else -> {
                        // pass
                    }
                }
            }

            // Mirrors case 0 for the speaker test, with the view model's hasSendRetried flag
            // playing the role of the fragment's hasResult.
            3 -> {
                val success = payload as? Boolean
                val status = label as? String
                val speakerViewModel = primary as FCheckSpeakerViewModel
                val resource = value as? Resource<String>
                if (resource!!.status == Resource.Status.LOADING) {
                    // pass
                } else {
                    // Non-error outcomes are checked first; they clear the retry flag, then either
                    // finish the test or poll the status again through getStatusLocal.
                    if (!(resource.status == Resource.Status.ERROR)) {
                        speakerViewModel.hasSendRetried = false
                        if (status == F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value) {
                            if (success == true) {
                                // A true success flag completes the test as SUCCESS; false or null
                                // fails it with reason NONE. Both pass a null third argument.
                                speakerViewModel.onComplete(
                                    TestResultStatus.SUCCESS,
                                    DiagnoState.Completed,
                                    null
                                )
                            } else {
                                speakerViewModel.onComplete(TestResultStatus.FAIL(ResultFailReason.NONE), DiagnoState.Failed, null)
                            }
                        } else {
                            speakerViewModel.getStatusLocal()
                        }
                    } else if (!speakerViewModel.hasSendRetried) {
                        // The first error in a streak sets the flag and resends after 2000 ms
                        // through ResendRunnable case 4; a further error posts SpeakerTaskRunnable
                        // case 1 after 500 ms.
                        speakerViewModel.hasSendRetried = true
                        speakerViewModel.handler.postDelayed(ResendRunnable(speakerViewModel, status, callback as Map<String, Any?>, success, 4), 2000L)
                    } else {
                        speakerViewModel.handler.postDelayed(
                            SpeakerTaskRunnable(speakerViewModel, 1),
                            500
                        )
                    }
                }
            }

            // The three IntRef counters are shared with the caller and persist across emissions,
            // so each one holds a running nesting depth and not a per-value count.
            4 -> {
                val payloadCounter = payload as Ref.IntRef
                val labelCounter = label as Ref.IntRef
                val primaryCounter = primary as Ref.IntRef
                var primaryActive = false
                var labelActive = false
                when (value) {
                    is LineTo -> {
                        // LineTo lowers the same counter that GroupEnd lowers and GroupStart
                        // raises.
                        primaryCounter.element--
                    }

                    is BlockEnd -> {
                        payloadCounter.element--
                    }

                    is GroupEnd -> {
                        primaryCounter.element--
                    }

                    is BlockStart -> {
                        payloadCounter.element++
                    }

                    is GroupStart -> {
                        primaryCounter.element++
                    }

                    is SectionEnd -> {
                        labelCounter.element--
                    }

                    is SectionStart -> {
                        labelCounter.element++
                    }

                    else -> {
                        // pass
                    }
                }
                // A kind counts as active while its depth is above zero, so after GroupStart,
                // GroupStart, GroupEnd the primary depth is 1 and it is still active.
                primaryActive = primaryCounter.element > 0
                labelActive = labelCounter.element > 0
                var payloadActive = payloadCounter.element > 0
                val state = callback as OverscrollState
                var changed = false
                if(state.primaryActive != primaryActive) {
                    state.primaryActive = primaryActive
                    changed = true
                }
                if(state.labelActive != labelActive) {
                    changed = true
                    state.labelActive = labelActive
                }
                // Once an earlier flag has changed, this branch always runs and rewrites
                // payloadActive; otherwise it runs only when the payload flag differs.
                if(changed || (state.payloadActive != payloadActive)) {
                    state.payloadActive = payloadActive
                    changed = true
                }
                // Notifies only on a real transition: a first GroupStart (0 to 1) notifies, while
                // a second one (1 to 2) changes no flag and stays silent.
                if (changed) {
                    OverscrollNotifier.update(state)
                }
            }

            // Starts the first IVR test on resume, but only when permissions are granted and the
            // test has not started; the granted value must be a non-null Boolean or the cast
            // throws.
            5 -> {
                val testIds = label as? List<String>
                val viewHolder = payload as? IvrTestViewHolder
                val activity = callback as? FragmentActivity
                val ivrViewModel = primary as? Ivr1ViewModel
                when (value) {
                    is DiagnoState.Resumed -> {
                        val granted = ivrViewModel!!.permissionsGranted.value
                        if (granted as Boolean) {
                            if (ivrViewModel.isStartedIvr1) {
                                // pass
                            } else {
                                val result = DiagnoState.Paused
                                val callback = DiagnoActionHandler(testIds, viewHolder, activity, ivrViewModel, 5)
                                // Pauses with a DiagnoActionHandler of case 5, which carries the
                                // test ids, holder, activity and view model into the callback that
                                // onPause receives.
                                ivrViewModel.onPause(result, callback as (Boolean) -> Unit)
                            }
                        }
                    }

                    else -> {
                        // pass
                    }
                }
            }

            // Same flow as case 5 for the second IVR test, guarded by isStartedIvr2 and handing a
            // case 6 handler to onPause.
            6 -> {
                val testIds = label as? List<String>
                val viewHolder = payload as? IvrTestViewHolder
                val activity = callback as? FragmentActivity
                val ivrViewModel = primary as? Ivr2ViewModel
                when (value) {
                    is DiagnoState.Resumed -> {
                        val granted = ivrViewModel!!.permissionsGranted.value
                        if (granted as Boolean) {
                            if (ivrViewModel.isStartedIvr2) {
                                // pass
                            } else {
                                val result = DiagnoState.Paused
                                val callback = DiagnoActionHandler(testIds, viewHolder, activity, ivrViewModel, 6)
                                ivrViewModel.onPause(result, callback as (Boolean) -> Unit)
                            }
                        }
                    }

                    else -> {
                        // pass
                    }
                }
            }

            // Unlike cases 5 and 6, payload carries the test ids and label the view holder here,
            // and the holder is cast without a null check.
            7 -> {
                val testIds = payload as? List<String>
                val viewHolder = label as IvrTestViewHolder
                val activity = callback as? FragmentActivity
                val esimViewModel = primary as? IvrEsimViewModel
                when (value) {
                    is DiagnoState.Resumed -> {
                        val granted = esimViewModel!!.permissionsGranted.value
                        if (granted as Boolean) {
                            // The start guard covers only the pause call; creating the controller
                            // and starting diagnosis below run on every resume with granted
                            // permissions.
                            if (esimViewModel.isStarted) {
                                // pass
                            } else {
                                val result = DiagnoState.Paused
                                val callback =
                                    DiagnoActionHandler(esimViewModel, testIds, viewHolder, activity, 7)
                                esimViewModel.onPause(result, callback as (Boolean) -> Unit)
                            }
                            // The controller is built once per holder and only if the holder has a
                            // fragment; a null result is still handed to initController.
                            if (viewHolder.ivrController == null) {
                                val fragment = viewHolder.fragment
                                val controller = if (fragment != null) {
                                    IvrUiController(
                                        esimViewModel,
                                        fragment,
                                        fragment
                                    )
                                } else {
                                    null
                                }
                                viewHolder.ivrController = controller
                                esimViewModel.initController(controller)
                            }
                            // The anchor is refreshed on each resume so that the controller points
                            // at the current binding root, which must be non-null here.
                            viewHolder.ivrController?.anchorView = viewHolder.binding!!.root
                            // Diagnosis starts only when a controller exists, so a holder without
                            // a fragment never starts.
                            if (viewHolder.ivrController != null) {
                                esimViewModel.startDiagnoseStart()
                            }
                        }
                    }

                    else -> {
                        // pass
                    }
                }
            }

            // Maps the states of the config request onto the capture view model: Idle is ignored,
            // and every terminal state clears the loading flag.
            8 -> {
                val analyticsValue = label as? String
                val resultCallback = callback as OnCaptureResult<PDDConfig?>
                val context = payload as? Context
                val captureViewModel = primary as CaptureViewModel
                when (value) {
                    is IdleResult<*> -> {
                        // pass
                    }

                    is LoadingResult<*> -> {
                        captureViewModel.mIsLoading.postValue(true)
                    }

                    is ErrorResult<*> -> {
                        // An error keeps the previous config and publishes the error after turning
                        // loading off.
                        val error = value.error
                        captureViewModel.mIsLoading.postValue(false)
                        captureViewModel.mOnError.postValue(error)
                    }

                    is SuccessResult<*> -> {
                        val response = value.data as? PDDConfig
                        // Data that is not a PDDConfig is published as null by the safe cast.
                        captureViewModel.mPddConfig.postValue(response)
                        // Stores the decided flow mode under KEY_PDD_MODE in the PREFERENCES_SDK
                        // preferences; commit writes synchronously before the result callback
                        // runs.
                        PreferenceUtils(context, "PREFERENCES_SDK").apply {
                            val mode = captureViewModel.flowTypeDecided.mode
                            val editor = preferences.edit()
                            editor.putString("KEY_PDD_MODE", mode)
                            editor.commit()
                        }
                        resultCallback.onResultAvailable(response)
                        captureViewModel.mIsLoading.postValue(false)
                        // Analytics calls are skipped when no analytics instance is set; the event
                        // pairs the view model's analytics key with the label value.
                        PrimaryAnalyticsEventManager.INSTANCE.analytics?.onPddTransactionId(
                            (response as PDDConfig).pddTxnId
                        )
                        PrimaryAnalyticsEventManager.INSTANCE.analytics?.onEvent(1, Pair(captureViewModel.analyticsKey, analyticsValue))
                    }

                    else -> {
                        // pass
                    }
                }
            }

            // Implements latest-value transformation: jobRef holds the transform running for the
            // previous value and persists between emissions.
            9 -> {
                val scope = label as CoroutineScope
                val upstream = payload as mg.TransformLatestFlow
                val jobRef = primary as Ref.ObjectRef<Any?>
                val downstream = callback as FlowCollector<Any?>
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(ChildCancelledException())
                    job.join()
                }
                // UNDISPATCHED runs the new transform in the emitting coroutine up to its first
                // suspension point before emit returns.
                jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { upstream.transform(downstream, value) }
            }

            // Reacts to a Boolean focus flow: a session opens only when the value is true and the
            // field state also reports focus.
            10 -> {
                val fieldState = primary as TextFieldState
                val launcher = callback as? ScopeLauncher
                val scopeHolder = label as? ScopeHolder
                val session = payload as TextSession
                val focused = value as Boolean
                if (focused && fieldState.isFocused()) {
                    val current = session.current()
                    TextFieldSessions.open(scopeHolder, fieldState, current, launcher, session.handle)
                } else {
                    // Any false value, or a true value while the field is not focused, closes the
                    // field's session.
                    TextFieldSessions.close(fieldState)
                }
            }

            else -> {
                // Converts API responses into Resource values on the downstream collector, calling
                // the side-effect callbacks before emitting.
                val downstream = payload as FlowCollector<Any?>
                val onError = callback as? Function1<Any?, Unit>
                val isValid = label as? Function1<Any, Boolean>
                val onSuccess = primary as? Function1<Any?, Unit>
                val apiResponse = value
                when (apiResponse) {
                    is ApiSuccessResponse<*> -> {
                        // onSuccess runs before validation, so it is called even for bodies the
                        // isValid predicate then rejects.
                        onSuccess!!.invoke(apiResponse)
                        if (isValid!!.invoke(apiResponse)) {
                            SuccessResponseEmitter.emitSuccess(
                                apiResponse,
                                Resource,
                                apiResponse.body,
                                downstream
                            )
                        } else {
                            // A rejected body is emitted as an InvalidData error with no data,
                            // keeping the response URL.
                            downstream.emit(
                                Resource.error(
                                    Error.InvalidData(),
                                    null,
                                    apiResponse.url
                                )
                            )
                        }
                    }

                    is ApiEmptyResponse<*> -> {
                        // An empty response becomes a success with null data, so downstream sees
                        // no error for it.
                        downstream.emit(Resource.success(null, apiResponse.url))
                    }

                    is ApiErrorResponse<*> -> {
                        // The error callback runs first, then the same error is emitted downstream
                        // with the URL; any other response type throws
                        // NoWhenBranchMatchedException.
                        onError!!.invoke(apiResponse.error)
                        downstream.emit(Resource.error(apiResponse.error, null, apiResponse.url))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
