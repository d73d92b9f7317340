/*
 * Routes many unrelated UI and network callbacks through one Function1 implementation. An integer
 * id chosen at construction picks one branch of invoke, and the two captured values plus the value
 * passed to invoke supply that branch's inputs. Some branches build a dialog or fragment, store it
 * on a captured controller and commit it through the activity's fragment manager. Others act on a
 * Resource from a network call only once it has left LOADING, or post results and start tests on a
 * view model. Most branches return Unit; ids 12, 13, 16 and 20 return a helper's result instead.
 */
package app.diagnostic.collect

import mediaactions.MediaAction as SpeakerStartCallback
import app.binding2.AlertDialogAction
import app.binding2.DiagnoBaseFragment
import app.binding2.LockStateObserver as GoogleLockCallback
import app.binding2.RegistrationFetchHandler
import app.binding2.DiagnoResultHandler as SourceBlockCallback
import lcd.deadpixel.OverscrollEffects as BlinkTestController
import app.txn.BlinkDialogFragment
import app.ixdatra.ui.IxdaTraFragment
import app.capture2.CallbackHolder
import app.diagnostic.selvavik.SelvaVikDialogFragment
import diagno.deviceinfo.callback.DeviceInfoListener
import dialogs.BlinkDialogFragment as CountdownDialogFragment
import melviVan.DispatchingWrapper
import melviVan.Dispatcher
import app.home.DisposableAction
import app.diagno.actions.NoOpStateCallback
import app.fcheck.FcheckEndDialog
import app.flow.TestSessionState
import app.diagno.fragments2.CameraPauseTask
import app.diagno.fragments2.GroupPreviewFragment
import app.diagno.fragments2.GroupSummaryFragment
import app.diagno.fragments2.TestListFragment
import grid.ListContentType
import gridcontent.GridItemContent
import controller.BoxQrController
import app.cec.callbacks.ImeiFieldUpdater
import json.GsonHolder
import backlight.BacklightHelper as BacklightTestHost
import app.diagno.timer.TestItemViewHolder
import app.diagnostic.collect.TestBodyViewHolder as FcheckEndDialogController
import app.binding3.LifecycleDispatcher
import app.soak.ui.RadioOption
import scanner.ScannerFragment
import cec.scanning.BarcodeResultListener
import app.soak.BatterySoakingDialog
import app.diagno.speaker.FoldableTestItemHolder

import `in`.dortavel.cdp.common.api.response.LegoSdkMainConfigResponse
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import `in`.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel
import `in`.dortavel.cdp.ui.main.MainActivity
import `in`.dortavel.cec.app.util.NetworkViewModel
import `in`.dortavel.diagno.core.analytics.DiagnoSdkEventLogger
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.callback.ExchangeError
import `in`.dortavel.diagno.core.callback.ExchangeSetup
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.responses.GroupDetails
import `in`.dortavel.diagno.core.responses.TestDetails
import `in`.dortavel.diagno.core.responses.register.DeviceRegisterResponse
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupPreviewViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupSummaryViewModel
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.diagno.util.ExchangeErrorHelper
import `in`.dortavel.diagno.display.tests.boxpdd.BoxPddViewModel
import `in`.dortavel.diagno.display.tests.ixdatra.IxdaTraViewModel
import `in`.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel
import `in`.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.DeviceInfoQueryReceiver
import `in`.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model.DeviceInfoResponse
import `in`.dortavel.diagno.integration.DiagnoIntegrationFragment
import `in`.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.response.SplitRestoreSessionResponse
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.diagno.sensors.tests.fcheckend.FcheckEndViewModel
import `in`.dortavel.diagno.sensors.tests.light.LightViewModel
import `in`.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel
import `in`.dortavel.diagno.sensors.tests.proximity.ProximityViewModel
import `in`.dortavel.diagno.ui.base.file.FileController

import java.util.Timer
import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody

/** One [Function1] whose behaviour is selected by [id]; [target] and [argument] are the captured values. */
class LambdaDispatcher : Function1<Any?, Any?> {
    /**
     * Picks the branch of invoke: 0 to 28 have their own cases, and every other value, including
     * 29 from the second constructor, falls into the else branch.
     */
    val id: Int
    /**
     * Usually the object a branch acts on, and argument is its extra input. Each branch casts both
     * to the types it expects, so a mismatch between id and captured values throws
     * ClassCastException when invoke runs.
     */
    val target: Any?
    val argument: Any?

    constructor(id: Int, target: Any?, argument: Any?) {
        // Stores the three values unchanged; nothing is checked here, so a wrong pairing only
        // fails later, inside invoke.
        this.id = id
        this.target = target
        this.argument = argument
    }

    /** Shows the barcode scanner inside the container passed to [invoke]. */
    constructor(activity: FragmentActivity?, onBarcodeScanned: Function1<*, *>) {
        // Id 29 has no case of its own and so reaches the else branch. That branch reads the
        // callback from target and the activity from argument, which is why they are stored in the
        // reverse of the parameter order.
        id = 29
        this.argument = activity
        this.target = onBarcodeScanned
    }

    /**
     * Needed because several branches cast to generic types such as List<String> or Map<String,
     * Boolean>, which cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                // The controller keeps the new dialog in its dialog field and is also its
                // callback, so the dialog can report back to the same object that holds it.
                val thiz: CompletionHandler = target as CompletionHandler
                val forCrossRunner: FragmentActivity = argument as FragmentActivity

                val tag = BlinkDialogFragment::class.java.name
                val viewModel = thiz.viewModel as BoxPddViewModel
                val blinkDialogFragment = BlinkDialogFragment()
                blinkDialogFragment.viewModel = viewModel
                thiz.dialog = blinkDialogFragment
                blinkDialogFragment.callback = thiz
                // A non-cancelable dialog ignores back presses and outside touches, so only code
                // can close it.
                blinkDialogFragment.isCancelable = false
                val transaction = forCrossRunner.supportFragmentManager.beginTransaction()
                // Container id 0 adds the fragment without putting it in any view, the same way
                // DialogFragment.show does. commitAllowingStateLoss lets the commit go through
                // even after the activity has saved its state, at the risk of losing it on
                // restore.
                transaction.add(0, thiz.dialog as BlinkDialogFragment, tag)
                transaction.commitAllowingStateLoss()
            }
            1 -> {
                val thiz: BoxQrController = target as BoxQrController
                val ctx: FragmentActivity = argument as FragmentActivity

                val tag = IxdaTraFragment::class.java.name
                val viewModel = thiz.viewModel as IxdaTraViewModel
                // The controller is the fragment's listener and holds the fragment in attachment,
                // so later callbacks can reach it through the controller.
                thiz.attachment = IxdaTraFragment().apply {
                    this.viewModel = viewModel
                    listener = thiz
                }
                (thiz.attachment as IxdaTraFragment).isCancelable = false
                val ctx2 = thiz.attachment as IxdaTraFragment
                // The controller's testKey is passed on as parentId and resultKey as pddCodes.
                // Both are cast to nullable String, so a non-string value throws here.
                val qr = thiz.testKey as String?
                val box = thiz.resultKey as String?
                ctx2.parentId = qr
                ctx2.pddCodes = box
                ctx2.viewModel = viewModel
                // The account key, mode and jarvis mode are read from the view model once, at show
                // time, and copied into the fragment.
                ctx2.appName = viewModel.getAccountKey()
                ctx2.channel = viewModel.getMode()
                ctx2.boxType = viewModel.getJarvisMode()
                val tx = ctx.supportFragmentManager.beginTransaction()
                tx.add(0, thiz.attachment as IxdaTraFragment, tag)
                tx.commitAllowingStateLoss()
            }
            2 -> {
                val thiz: TestSessionState = target as TestSessionState
                val forCrossRunner: FragmentActivity = argument as FragmentActivity

                // Same pattern as branch 0, but the fragment gets an empty arguments bundle and
                // the session state is its result callback.
                val tag = SelvaVikDialogFragment::class.java.name
                thiz.dialog = SelvaVikDialogFragment().apply {
                    arguments = Bundle()
                    resultCallback = thiz
                }
                (thiz.dialog as SelvaVikDialogFragment).isCancelable = false
                val transaction = forCrossRunner.supportFragmentManager.beginTransaction()
                transaction.add(0, thiz.dialog as SelvaVikDialogFragment, tag)
                transaction.commitAllowingStateLoss()
            }
            3 -> {
                val thiz: FcheckEndDialogController = target as FcheckEndDialogController
                val model: FcheckEndViewModel = argument as FcheckEndViewModel

                // With no host activity the whole branch is skipped: no dialog is created and the
                // view model is left untouched.
                val activity = thiz.host as FragmentActivity?
                if (activity != null) {
                    val tag = FcheckEndDialog::class.java.name
                    thiz.controller = FcheckEndDialog().apply {
                        arguments = Bundle()
                    }
                    (thiz.controller as FcheckEndDialog).isCancelable = false
                    // Before the dialog is added, it receives a Dispatcher built with id 6 and the
                    // same view model, and also the view model itself.
                    val tx = activity.supportFragmentManager.beginTransaction()
                    (thiz.controller as FcheckEndDialog).helper = Dispatcher(6, model)
                    (thiz.controller as FcheckEndDialog).viewModel = model
                    model.getApiErrCount()
                    tx.add(0, (thiz.controller as FcheckEndDialog), tag)
                    tx.commitAllowingStateLoss()
                }
            }
            4 -> {
                val controller: MainActivity = target as MainActivity
                val response: LegoSdkMainConfigResponse = argument as LegoSdkMainConfigResponse

                // The flag is set before the app-config part of the response goes to
                // applySourceConfig, so it is already true while that call runs.
                controller.configApplied = true
                controller.applySourceConfig(response.getAppConfigResponse())
            }
            5 -> {
                val thiz: DiagnoIntegrationFragment = target as DiagnoIntegrationFragment
                val data: String? = argument as String?
                val resource = p0 as Resource<*>

                // Success and error are treated alike. Any non-LOADING status hides the progress
                // and moves on to the summary, passing the captured string and the fragment's
                // quote, pdd and otp values.
                if (resource.status != Resource.Status.LOADING) {
                    thiz.hideProgress()
                    thiz.proceedToSummary(thiz.quoteId, thiz.pddId, thiz.otp, false, data)
                }
            }
            6 -> {
                val thiz: DiagnoIntegrationFragment = target as DiagnoIntegrationFragment
                val list: List<*>? = argument as List<*>?
                val resource = p0 as Resource<*>?

                if (resource != null && resource.status != Resource.Status.LOADING) {
                    // On error the saved device name is cleared and system properties are still
                    // uploaded if the flag asks for it. The second handleExchangeError argument is
                    // true only for a server-side error.
                    if (resource.status == Resource.Status.ERROR) {
                        // preferenceUtils must be set before this callback fires, because !!
                        // throws otherwise.
                        thiz.preferenceUtils!!.setDeviceName(null)
                        if (thiz.shouldUploadSysProp) {
                            thiz.uploadSysProp(list as List<String>?)
                        }
                        thiz.handleExchangeError(
                            ExchangeErrorHelper.INSTANCE.getExchangeError(resource),
                            resource.errorResponse is Error.ServerError,
                        )
                    } else {
                        // The registration response is read from the view model's registrationData
                        // value, not from the resource passed in. If that value is null,
                        // deviceRegisterResponse becomes null and the invalid-response path below
                        // runs.
                        thiz.deviceRegisterResponse = (thiz.viewModel.registrationData
                            .value as Resource<DeviceRegisterResponse>?)?.data

                        if (thiz.shouldUploadSysProp) {
                            thiz.uploadSysProp(list as List<String>?)
                        }
                        val registerResponse = thiz.deviceRegisterResponse
                        // The registration flow continues only for a non-null response that
                        // reports itself valid. Otherwise an INVALID_RESPONSE exchange error is
                        // raised, built from the resource's error and url, with the server flag
                        // false.
                        if (registerResponse != null && registerResponse.isValid()) {
                            // The temporary IMEI from the exchange setup is saved under the key
                            // saved_imei. If the fragment is detached, the save is skipped and the
                            // flow still goes on.
                            val context = thiz.getContext()
                            if (context != null) {
                                thiz.preferenceUtils!!.putString("saved_imei",
                                    CompressedDiagnoSdkManager.getExchangeSetup(context)?.getTempImei())
                            }

                            // When exchangeSetup is null, a valid response stops here: no
                            // analytics are filled and no registration request is sent.
                            if (thiz.exchangeSetup != null) {
                                var udid = thiz.exchangeSetup!!.getUdid()
                                // isEmpty is true for both null and an empty string. A setup udid
                                // of "" therefore falls back to the udid in the registration
                                // response.
                                if (TextUtils.isEmpty(udid)) {
                                    udid = thiz.deviceRegisterResponse?.udid
                                }

                                // If reading ANDROID_ID throws, the analytics device id is set to
                                // NA instead and the flow continues.
                                try {
                                    val deviceContext = thiz.getContext()
                                    if (deviceContext != null) {
                                        CDPAnalytics.INSTANCE.getInstance()?.getUserInfo()?.deviceId = Settings.Secure.getString(deviceContext.contentResolver,
                                            Settings.Secure.ANDROID_ID)
                                    }
                                } catch (e: Exception) {
                                    CDPAnalytics.INSTANCE.getInstance()?.getUserInfo()
                                        ?.deviceId = "NA"
                                }

                                // The analytics user info gets the udid chosen above, a fixed
                                // version string and the app name. Each write is skipped if the
                                // analytics instance or its user info is null.
                                CDPAnalytics.INSTANCE.getInstance()?.getUserInfo()?.udid = udid
                                CDPAnalytics.INSTANCE.getInstance()?.getUserInfo()?.cdp_version = "1.2.1"
                                val projectContext = thiz.getContext()
                                if (projectContext != null) {
                                    CDPAnalytics.INSTANCE.getInstance()?.getUserInfo()?.project_name = CDPAnalytics.INSTANCE.getAppName(projectContext)
                                }

                                // Overwrites the setup's udid with the response's udid even when
                                // the setup already had one. The analytics above keep the local
                                // value captured before this point.
                                if (thiz.exchangeSetup != null) {
                                    thiz.exchangeSetup!!.setUdid(thiz.deviceRegisterResponse?.udid)
                                }
                                val app =
                                    thiz.requireActivity().application
                                // The user_id custom key is set only when the application object
                                // implements DiagnoSdkEventLogger; a null udid is sent as an empty
                                // string.
                                if (app is DiagnoSdkEventLogger) {
                                    app.setFirebaseCustomKeys("user_id",
                                        udid ?: "")
                                }

                                val activity: FragmentActivity =
                                    thiz.requireActivity()
                                val setup: ExchangeSetup? = thiz.exchangeSetup
                                val registerKey = thiz.derFileName
                                // The handler is built with the fragment and id 1, then cast to a
                                // three-string function type; the request result reaches the
                                // fragment through it.
                                val callback: RegistrationFetchHandler =
                                    RegistrationFetchHandler(thiz, 1)
                                CompressedDiagnoSdkManager.requestRegisterAsync(
                                    activity,
                                    setup,
                                    registerKey,
                                    callback as (String?, String?, String) -> Unit,
                                )
                            }
                        } else {
                            thiz.handleExchangeError(
                                ExchangeErrorHelper.INSTANCE.createExchangeError(
                                    CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.errorResponse),
                                    ExchangeError.Kind.INVALID_RESPONSE,
                                    resource.url,
                                ),
                                false,
                            )
                        }
                    }
                }
            }
            7 -> {
                val thiz: DiagnoIntegrationFragment = target as DiagnoIntegrationFragment
                val d: AlertDialogAction = argument as AlertDialogAction
                val resource = p0 as Resource<*>?

                if (resource != null && resource.status != Resource.Status.LOADING) {
                    // On error the exchange error is handled first, then the captured action gets
                    // false. On success it gets true, even when no session data was found.
                    if (resource.status == Resource.Status.ERROR) {
                        thiz.handleExchangeError(
                            ExchangeErrorHelper.INSTANCE.getExchangeError(resource),
                            resource.errorResponse is Error.ServerError,
                        )
                        d.invoke(false)
                    } else {
                        // The session list comes from the view model's splitSessionRestoreData
                        // value rather than from the resource passed in.
                        val sessions = (thiz.viewModel.splitSessionRestoreData
                            .value as Resource<List<SplitRestoreSessionResponse>>?)?.data
                        // A missing title becomes "" and a test counts as passed only when
                        // overallStatus is exactly "pass". For example, A "pass" and B "FAIL" give
                        // TestDetails("A", true) and TestDetails("B", false).
                        val details = sessions?.map {
                            TestDetails(it.masterTestTitle ?: "",
                                it.overallStatus == "pass")
                        }

                        // All sessions are wrapped in a single group titled Test Results,
                        // serialized to JSON with the shared Gson and saved. With no data, the
                        // saved summary is left as it was.
                        details?.let {
                            val sessionSummaryParcelArray: String =
                                GsonHolder.gson.toJson(
                                    listOf(
                                        GroupDetails("Test Results", it),
                                    ),
                                )
                            thiz.preferenceUtils!!
                                .setResultSummery(sessionSummaryParcelArray)
                        }

                        d.invoke(true)
                    }
                }
            }
            8 -> {
                val thiz = target as DiagnoBaseFragment
                val onNext = argument as GoogleLockCallback
                val resource = p0 as Resource<*>

                // Only SUCCESS and ERROR call onNext, and they do it exactly once; LOADING waits
                // for the next update.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        thiz.hideProgress()
                        // string() reads the response body fully and can only be done once per
                        // body.
                        val body = (resource.data as ResponseBody?)?.string()
                        val type = object : TypeToken<Map<String, Any?>>() {}.type
                        try {
                            // A null or empty body makes Gson return null, which fails the
                            // non-null Map assignment. That failure lands in the catch, so the
                            // journey is not blocked.
                            val result: Map<String, Any?> = GsonBuilder().create().fromJson(body, type)
                            // Only a real JSON boolean true counts. The string "true", a missing
                            // key or null all give false.
                            val blockJourney = result["blockJourney"] as? Boolean
                            if (blockJourney == true) {
                                CshLogger.d("LockType",
                                    "checkGoogleLock: Google Lock detected, blocking journey")
                            } else {
                                CshLogger.d("LockType",
                                    "checkGoogleLock: No Google Lock, proceeding to next lock")
                            }
                            // onNext receives true only when blocking was reported; every other
                            // outcome, including the catch below, passes false.
                            onNext.invoke(blockJourney == true)
                        } catch (e: Exception) {
                            CshLogger.e("LockType",
                                "checkGoogleLock: Exception parsing response - ${e.message}, proceeding to next lock")
                            onNext.invoke(false)
                        }
                    }
                    Resource.Status.ERROR -> {
                        thiz.hideProgress()
                        CshLogger.e("LockType",
                            "checkGoogleLock: API error - ${resource.errorResponse}, proceeding to next lock")
                        // A failed call does not block the journey; the error is logged and the
                        // flow goes on.
                        onNext.invoke(false)
                    }
                    Resource.Status.LOADING -> {
                        // Still loading, don't call any callback
                    }
                }
            }
            9 -> {
                val thiz = target as DiagnoBaseFragment
                val onNext = argument as SourceBlockCallback
                val resource = p0 as Resource<*>

                // Same Resource handling as branch 8, but the callback also receives a message.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        thiz.hideProgress()
                        val body = (resource.data as ResponseBody?)?.string()
                        val type = object : TypeToken<Map<String, Any?>>() {}.type
                        try {
                            val result: Map<String, Any?> = GsonBuilder().create().fromJson(body, type)
                            // Here false in the s field means blocked. Missing or non-boolean
                            // values count as not blocked. For example {"s":false,"msg":"m"} gives
                            // onNext(true, "m") and {"s":true} gives onNext(false, null).
                            val status = result["s"] as? Boolean
                            val message = result["msg"] as? String
                            if (status == false) {
                                CshLogger.d("LockType",
                                    "checkSourceBlock: Source blocked, message: $message")
                            } else {
                                CshLogger.d("LockType",
                                    "checkSourceBlock: Source not blocked, proceeding")
                            }
                            onNext.invoke(status == false, message)
                        } catch (e: Exception) {
                            CshLogger.e("LockType",
                                "checkSourceBlock: Exception parsing response - ${e.message}, proceeding to next lock")
                            // A parse failure or API error reports not blocked with no message.
                            onNext.invoke(false, null)
                        }
                    }
                    Resource.Status.ERROR -> {
                        thiz.hideProgress()
                        CshLogger.e("LockType",
                            "checkSourceBlock: API error - ${resource.errorResponse}, proceeding to next lock")
                        onNext.invoke(false, null)
                    }
                    Resource.Status.LOADING -> {
                        // Still loading, don't call any callback
                    }
                }
            }
            10 -> {
                val thiz: BacklightTestHost = target as BacklightTestHost
                val viewModel: LCDBacklightViewModel = argument as LCDBacklightViewModel

                // Only true passes; false and null both record a FAIL with reason NONE and stop in
                // the Failed state.
                if (p0 as Boolean? == true) {
                    val result = DiagnoseResult(thiz.testKey,
                        viewModel.getQuestionId(),
                        TestResultStatus.SUCCESS)
                    // The result is posted before onStop, so it is already recorded when the stop
                    // callback runs.
                    viewModel.postResult(result)

                    viewModel.onStop(DiagnoState.Completed, true, NoOpStateCallback(17))
                } else {
                    val result = DiagnoseResult(thiz.testKey,
                        viewModel.getQuestionId(),
                        TestResultStatus.FAIL(ResultFailReason.NONE))
                    viewModel.postResult(result)

                    viewModel.onStop(DiagnoState.Failed, true, NoOpStateCallback(17))
                }
            }
            11 -> {
                // Branches 11, 15 and 17 use only argument and ignore target and the value passed
                // to invoke.
                val model: LightViewModel = argument as LightViewModel

                model.startTest()
            }
            12 -> {
                // Returns whatever resolveResult gives for the two captured functions and the
                // boolean passed in, unlike most branches, which return Unit.
                val startText: Function0<*> = target as Function0<*>
                val resultText: Function1<*, *> = argument as Function1<*, *>

                return BaseViewModel.resolveResult(startText, resultText, p0 as Boolean?)
            }
            13 -> {
                val thiz: BaseViewModel = target as BaseViewModel
                val forCrossRunner: DiagnoState = argument as DiagnoState

                // Delegates to onStopResult with the view model, the captured state and the
                // boolean passed in, and returns its value.
                return BaseViewModel.onStopResult(thiz, forCrossRunner, p0 as Boolean?)
            }
            14 -> {
                val detector: BlinkTestController = target as BlinkTestController
                val controller: FragmentActivity = argument as FragmentActivity

                val dialogFragmentTags = CountdownDialogFragment::class.java.name
                // The bundle passes size as blink_duration and horizontalEffect as
                // blink_color_int_array. tap_to_blink is true only when color equals 1.
                val time = detector.size
                val color = detector.horizontalEffect as IntArray
                val flash = detector.color == 1

                // The dialog is kept in cachedState and the controller is its result callback,
                // mirroring branch 0.
                detector.cachedState = CountdownDialogFragment().apply {
                    arguments = Bundle().apply {
                        putLong("blink_duration", time)
                        putIntArray("blink_color_int_array", color)
                        putBoolean("tap_to_blink", flash)
                    }
                }
                (detector.cachedState as CountdownDialogFragment).isCancelable = false
                (detector.cachedState as CountdownDialogFragment).resultCallback = detector
                val transaction = controller.supportFragmentManager.beginTransaction()
                transaction.add(0,
                    detector.cachedState as CountdownDialogFragment,
                    dialogFragmentTags)
                transaction.commitAllowingStateLoss()
            }
            15 -> {
                // Same as branch 11, for the secondary light view model.
                val model: LightSecondaryViewModel = argument as LightSecondaryViewModel

                model.startTest()
            }
            16 -> {
                // Returns bindImage's result for the image view, the optional style resource and
                // the string passed in.
                val container: ImageView = target as ImageView
                val styleRes: Int? = argument as Int?
                val result: String? = p0 as String?

                return FileController.bindImage(container, styleRes, result)
            }
            17 -> {
                // Same as branch 11, for the proximity view model.
                val model: ProximityViewModel = argument as ProximityViewModel

                model.startTest()
            }
            18 -> {
                val thiz: BatterySoakingDialog = target as BatterySoakingDialog
                val options: ArrayList<*> = argument as ArrayList<*>
                val index: Int = p0 as Int

                // Only the last option shows the comment box. With 4 options, index 3 shows it and
                // indices 0 to 2 hide it; an index outside the list throws.
                thiz.binding.commentBox.visibility =
                    if (index == options.size - 1) View.VISIBLE else View.GONE
                // Each option must be a RadioOption; its text becomes the pending reason.
                thiz.pendingReason = (options[index] as RadioOption).text
            }
            19 -> {
                val thiz: BoxQrController = target as BoxQrController
                val ctx: Context = argument as Context
                // The device info is forwarded to the listener in payload first, then the receiver
                // is unregistered and the timer is cancelled.
                val info: DeviceInfoResponse = p0 as DeviceInfoResponse

                (thiz.payload as DeviceInfoListener?)?.onDeviceInfo(info)
                ctx.unregisterReceiver(thiz.attachment as DeviceInfoQueryReceiver?)
                thiz.attachment = null
                (thiz.timer as Timer?)?.cancel()
                // Both references are cleared, so nothing keeps the receiver or the cancelled
                // timer alive.
                thiz.timer = null
            }
            20 -> {
                val thiz: LifecycleOwner = target as LifecycleOwner
                val viewModel: NetworkViewModel = argument as NetworkViewModel

                // The observer is built with id 2 and the network view model and tied to the
                // owner's lifecycle.
                val watchHelper = LifecycleDispatcher(2, viewModel)
                thiz.lifecycle.addObserver(watchHelper)

                // Returns a DisposableAction built with id 2 that holds both the owner and the
                // observer.
                return DisposableAction(2, thiz, watchHelper)
            }
            21 -> {
                val thiz: FoldableTestItemHolder = target as FoldableTestItemHolder
                val model: AbstSpeakerViewModel = argument as AbstSpeakerViewModel

                // With no status collector nothing is highlighted and the speaker test is not
                // started.
                val view = thiz.statusCollector
                if (view != null) {
                    view.highlightButton(R.id.tvOne, view.containerView)
                    view.highlightButton(R.id.tvTwo, view.containerView)
                    view.highlightButton(R.id.tvThree,
                        view.containerView)
                    view.highlightButton(R.id.tvFour,
                        view.containerView)

                    // Buttons one to four are always highlighted; five to eight only when the
                    // maximum count is not 1.
                    if (view.viewModel.getMaxCount() != 1) {
                        view.highlightButton(R.id.tvFive, view.containerView)
                        view.highlightButton(R.id.tvSix, view.containerView)
                        view.highlightButton(R.id.tvSeven, view.containerView)
                        view.highlightButton(R.id.tvEight, view.containerView)
                    }

                    // The test starts only after the highlighting, with a start callback built
                    // with id 23 and the holder.
                    model.startDiagnoseStart(SpeakerStartCallback(23, thiz))
                }
            }
            22 -> {
                val thiz: TestListFragment = target as TestListFragment
                val callback: Function1<DiagnoseResult, *> = argument as Function1<DiagnoseResult, *>
                val result: DiagnoseResult = p0 as DiagnoseResult

                // The field is cleared before the pause task is posted, so the fragment no longer
                // refers to the controller being paused.
                val preview = thiz.cameraController
                thiz.cameraController = null

                // The pause runs later on the preview view's message queue. If cameraPreview is
                // null, it is not posted at all.
                thiz.cameraPreview?.post(CameraPauseTask(preview, 1))

                // The result is passed on right away, without waiting for the pause to run.
                callback.invoke(result)
            }
            23 -> {
                val thiz: TestItemViewHolder = target as TestItemViewHolder
                val model: GroupPreviewViewModel = argument as GroupPreviewViewModel

                // Without a lifecycle owner the preview fragment is never created.
                val removedAttributes = thiz.lifecycleOwner
                if (removedAttributes != null) {
                    val fasa = GroupPreviewFragment().apply {
                        arguments = Bundle()
                    }
                    thiz.helper = fasa
                    val skipAll = model.isSkipAll()
                    val tests = model.getTestList()
                    model.getGroupTitle()
                    // getBaseGroupModel must be non-null here, because !! throws otherwise.
                    val groupModel = model.getBaseGroupModel()!!
                    // The fragment gets a DispatchingWrapper built with id 26 and the view model,
                    // plus the test list, the skip-all flag and the group model.
                    fasa.groupPreview = DispatchingWrapper(26, model)
                    fasa.tests = tests
                    fasa.skipAllVisible = skipAll
                    fasa.groupViewModel = groupModel
                    val transaction = removedAttributes.supportFragmentManager.beginTransaction()
                    // itemBinding must hold the container view id. replace swaps out whatever
                    // fragment is in that container.
                    transaction.replace(thiz.itemBinding as Int, thiz.helper as GroupPreviewFragment,
                        GroupPreviewFragment::class.java.name)
                    // Added to the back stack, so Back returns to the previous fragment in the
                    // container.
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            24 -> {
                val thiz: TestItemViewHolder = target as TestItemViewHolder
                val model: GroupSummaryViewModel = argument as GroupSummaryViewModel

                val texts = thiz.lifecycleOwner
                // Runs only when both the owner and the group view model exist, so the !! below
                // cannot fail.
                if (texts != null && model.groupViewModel != null) {
                    val slider = GroupSummaryFragment().apply {
                        arguments = Bundle()
                    }
                    thiz.helper = slider
                    val groupTitle = model.groupTitle
                    val tests = model.testList
                    val groupModel = model.groupViewModel!!
                    // The holder is built with id 23, the summary view model and the view holder;
                    // the other fields are copied straight from the view model.
                    slider.fragmentHolder = CallbackHolder(23, model, thiz)
                    slider.testModels = tests
                    slider.groupModel = groupModel
                    slider.groupId = groupTitle
                    slider.summaryViewModel = model
                    val transaction = texts.supportFragmentManager.beginTransaction()
                    transaction.replace(thiz.itemBinding as Int, thiz.helper as GroupSummaryFragment,
                        GroupSummaryFragment::class.java.name)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            25 -> {
                val model: CecImeiViewModel = target as CecImeiViewModel
                val context: Context = argument as Context
                val result: ActivityResult = p0 as ActivityResult

                // Cancelled results and results without an intent are ignored.
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    model.handleOcrResult(context, result.data!!,
                        ImeiFieldUpdater(model, 2) as (List<String>) -> Unit)
                }
            }
            26 -> {
                val model: CecPermissionViewModel = target as CecPermissionViewModel
                val ctx: Context = argument as Context
                val permissions: Map<String, Boolean> = p0 as Map<String, Boolean>

                // The status is refreshed whatever the outcome. The all() check below is true for
                // an empty map, so a result with no entries also counts as fully granted.
                model.updateStatus(ctx, true)

                // Only reported once every requested permission was granted
                if (permissions.values.all { it }) {
                    model.setAllPermissionGranted()
                }
            }
            27 -> {
                val items: List<*> = target as List<*>
                val provider: Function1<*, *> = argument as Function1<*, *>
                val bubble: LazyGridScope = p0 as LazyGridScope

                // The content type and the item content are built from the same list, and the item
                // count is its size.
                val contentType = ListContentType(items, 0)
                val itemContent = GridItemContent(1, items, provider)
                // Adds one grid item for each element, with content that takes the item's index.
                bubble.items(
                    count = items.size,
                    contentType = contentType,
                    itemContent = composableLambdaInstance(1229287273, true, itemContent)
                        as (@Composable LazyGridItemScope.(Int) -> Unit),
                )
            }
            28 -> {
                val thiz: Ref.BooleanRef = target as Ref.BooleanRef
                val debugModule: CecPermissionViewModel = argument as CecPermissionViewModel

                // The shared flag is set before the Bluetooth request, so the code holding the
                // same BooleanRef sees true even if the request fails.
                thiz.element = true
                debugModule.requestBluetooth()
            }
            else -> {
                // Any id without its own case ends up here and is cast as the scanner setup from
                // the second constructor.
                val onBarcodeScanned: Function1<*, *> = target as Function1<*, *>
                val ctx: FragmentActivity? = argument as FragmentActivity?
                val container: FrameLayout = p0 as FrameLayout

                // With no activity nothing is shown.
                if (ctx != null) {
                    val dialogFragmentTags = "BarcodeScannerFragment"
                    val manager = ctx.supportFragmentManager
                    // If a fragment with this tag already exists, nothing is added, so repeated
                    // calls never stack scanners.
                    if (manager.findFragmentByTag(dialogFragmentTags) == null) {
                        val fragment = ScannerFragment.newInstance(true, false).apply {
                            resultListener = BarcodeResultListener(onBarcodeScanned)
                        }
                        val transaction = manager.beginTransaction()
                        // The container must have a view id, since the fragment is placed by that
                        // id.
                        transaction.replace(container.id, fragment, dialogFragmentTags)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
        }
        // Branches that do not return earlier all give Unit.
        return Unit
    }
}
