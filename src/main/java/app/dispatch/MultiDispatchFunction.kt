/*
 * Implements one Function1 whose behaviour is fixed when it is built by an integer selector, so a
 * single class can act as the callback for many unrelated screens: questionnaire, mobile data,
 * terms, camera, vibration and flash tests, SIM slot dialogs, scan results, a consent fragment and
 * a box QR flow. Each branch casts the two captured receivers and the single invoke argument to
 * the types it expects, then hands off to those objects. A selector paired with the wrong
 * receivers fails with ClassCastException only when invoke runs. Branches 0, 2, 3 and 6 return a
 * value; every other branch returns Unit.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.dalrelia.DelayedAction
import app.ixdatra.ui.IxdaTraFragment
import dialogs.DialogAction as CallbackDispatch
import app.camera.flow.CameraTestViewHolder
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import app.diagno.coroutines.ViewModelSuspendLambda
import dialogs.DialogCallbackHandler
import app.home.DisposableAction
import app.camera.CameraSession
import fragments.FragmentUtilsKt
import `in`.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel
import `in`.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel
import `in`.dortavel.diagno.cam.tests.photo.PhotoCameraViewModel
import `in`.dortavel.diagno.cam.tests.photo.front.FrontCameraViewModel
import `in`.dortavel.diagno.cam.tests.photo.frontsecondary.FrontSecondaryCameraViewModel
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.diagno.hardware.HardwareViewModel
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import `in`.dortavel.diagno.display.tests.boxend.BoxEndViewModel
import `in`.dortavel.diagno.display.ui.databinding.CshBoxEndPopupDialogBinding
import `in`.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment
import `in`.dortavel.diagno.network.tests.SimSlot
import `in`.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel
import `in`.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.response.GenerateTxnIdResponse
import `in`.dortavel.diagno.sensors.ui.tests.ivr.IvrStartAction
import `in`.dortavel.diagno.sensors.ui.tests.ivr.IvrUiController
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.localization.core.LocalizationUtility
import kotlinx.coroutines.launch
import app.livecall.actions.LiveCallAction
import app.diagno.logging.DiagnoCallbackPresenter as LiveCallDialogs
import app.diagno.camera.ResultResumer
import app.scan.ScanHandler
import app.flow.TestSessionState
import simcontrol.SimController as ConsentDialogState
import testing.TestCallbacks
import theme.AppTheme
import vibration.VibrationController
import cdp.tnc.webview.TncWebViewClient
import `in`.dortavel.cec.app.R

// One callback class shared by several call sites; arity selects which action runs.
class MultiDispatchFunction(
    val arity: Int,
    val receiver0: Any?,
    val receiver1: Any?
) : Function1<Any?, Any?> {

    /**
     * The suppression covers the casts in branches 9, 10 and 14 to List<Any?> and to function
     * types, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Selectors 0 through 15 have their own branches; any other value, negatives included,
        // falls through to the else branch at the end.
        when (arity) {
            0 -> {
                val hardwareViewModel = receiver0 as HardwareViewModel
                val diagnoViewModel = receiver1 as DiagnoViewModel
                // p1 is cast here only as a type check and is not used after that; the result is a
                // DisposableAction built from both view models, with 8 as its first argument.
                p1 as DisposableEffectScope
                return DisposableAction(8, hardwareViewModel, diagnoViewModel)
            }
            1 -> {
                (receiver0 as SelvaVikQuesViewModel).onReasonToggle(receiver1 as String, p1 as Boolean)
                return Unit
            }
            2 -> {
                // Hands the captured state and the Boolean argument to the view model's static
                // helper and returns whatever that helper returns.
                return MobileDataViewModel.updateDiagnoState(
                    receiver0 as MobileDataViewModel,
                    receiver1 as DiagnoState,
                    p1 as Boolean
                )
            }
            3 -> {
                // Same shape as selector 2, but passes the captured Application and a String
                // argument to the network result handler.
                return MobileDataViewModel.handleNetworkResult(
                    receiver0 as MobileDataViewModel,
                    receiver1 as Application,
                    p1 as String
                )
            }
            4 -> {
                val dialogs = receiver0 as LiveCallDialogs
                // The SimSlot here comes from the network tests package, unlike the IVR SimSlot
                // used by selector 7.
                val slot = receiver1 as SimSlot
                p1 as Boolean
                var message = ""
                val dialogView = dialogs.dialogView as View?
                val context = dialogs.context as Context
                // Stops dialogs from stacking: a new alert is built only when no dialog view is
                // stored or the stored one has been detached from its window; otherwise the call
                // does nothing.
                if (dialogView == null || !dialogView.isAttachedToWindow) {
                    val dialogContext = dialogs.context as Context
                    // If the localized format cannot be loaded or formatted, the exception is
                    // swallowed and message stays empty, so the dialog still opens without body
                    // text.
                    try {
                        val format = LocalizationUtility.getLocalizedResources(dialogContext, dialogContext.resources)
                            .getString(R.string.slot_message)
                        message = String.format(format, slot.id)
                    } catch (e: Exception) {
                    }
                    // Title and positive button text come from AppTheme's localized resources,
                    // while the message uses LocalizationUtility directly.
                    val title = AppTheme.localizedResources(context, LocalizationUtility, context).getString(R.string.slot_title)
                    val positive = AppTheme.localizedResources(context, LocalizationUtility, context).getString(R.string.share_results)
                    // lastMessage serves as the anchor view, and the view that showAlertDialog
                    // returns is written back to dialogView, which is the field the guard above
                    // tests on the next call.
                    val rootView = dialogs.lastMessage as View?
                    dialogs.dialogView = AlertDialogHelper.showAlertDialog(
                        dialogContext, null, message, title, true, positive,
                        LiveCallAction(dialogs, 6), LiveCallAction(dialogs, 7), false, rootView
                    )
                }
                return Unit
            }
            5 -> {
                val dialogs = receiver0 as LiveCallDialogs
                val message = receiver1 as String
                p1 as Boolean
                val context = dialogs.context as Context
                // The alert has an empty title, the given message and a share-results button wired
                // to LiveCallAction with the value 2.
                dialogs.postAlertDialog(
                    "", message, null, null,
                    AppTheme.localizedResources(context, LocalizationUtility, context).getString(R.string.share_results),
                    LiveCallAction(dialogs, 2)
                )
                (dialogs.viewModel as BaseLiveCallViewModel).pauseController()
                return Unit
            }
            6 -> {
                val html = receiver0 as String
                val viewModel = receiver1 as TncViewModel
                val context = p1 as Context
                // A new WebView is created from the Context argument on every call and returned to
                // the caller, which owns it from then on.
                val view = WebView(context)
                // The client gets the terms view model so that page events can reach it.
                view.webViewClient = TncWebViewClient(1, viewModel)
                // With null base and history URLs, the HTML string is loaded directly as text/html
                // in UTF-8.
                view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                return view
            }
            7 -> {
                // This follows the same flow as selector 4, but for the IVR controller: the
                // application is the context, the guard field is firstAlertDialogView, and there
                // is no positive button text.
                val controller = receiver0 as IvrUiController
                val slot = receiver1 as `in`.dortavel.diagno.sensors.tests.ivr.SimSlot
                p1 as Boolean
                var message = ""
                val dialogView = controller.firstAlertDialogView
                if (dialogView == null || !dialogView.isAttachedToWindow) {
                    val dialogContext = controller.application
                    try {
                        val format = LocalizationUtility.getLocalizedResources(dialogContext, dialogContext.resources)
                            .getString(R.string.slot_message)
                        message = String.format(format, slot.id)
                    } catch (e: Exception) {
                    }
                    val context = controller.application
                    // The title comes from the fragment utility helper rather than from AppTheme,
                    // so it can resolve differently from the title in branches 4 and 8.
                    val title = FragmentUtilsKt.localizedString(
                        R.string.slot_title, context, context, LocalizationUtility, "getResources(...)"
                    )
                    val rootView = controller.anchorView
                    // The returned view is stored in firstAlertDialogView so the attachment check
                    // above can see this dialog on the next call.
                    controller.firstAlertDialogView = AlertDialogHelper.showAlertDialog(
                        dialogContext, null, message, title, false, null,
                        IvrStartAction(controller, 0), CallbackDispatch(22), false, rootView
                    )
                }
                return Unit
            }
            8 -> {
                // This is the same guard, message and title flow as selector 4, but the dialog
                // state lives on the SimController-typed receiver and the callbacks are
                // DialogCallbackHandler instances with values 2 and 3.
                val state = receiver0 as ConsentDialogState
                val slot = receiver1 as SimSlot
                p1 as Boolean
                var message = ""
                val dialogView = state.dialogView as View?
                val context = state.application
                if (dialogView == null || !dialogView.isAttachedToWindow) {
                    val dialogContext = state.application
                    try {
                        val format = LocalizationUtility.getLocalizedResources(dialogContext, dialogContext.resources)
                            .getString(R.string.slot_message)
                        message = String.format(format, slot.id)
                    } catch (e: Exception) {
                    }
                    val title = AppTheme.localizedResources(context, LocalizationUtility, context).getString(R.string.slot_title)
                    val positive = AppTheme.localizedResources(context, LocalizationUtility, context).getString(R.string.share_results)
                    val rootView = state.rootView as View?
                    state.dialogView = AlertDialogHelper.showAlertDialog(
                        dialogContext, null, message, title, true, positive,
                        DialogCallbackHandler(state, 2), DialogCallbackHandler(state, 3), false, rootView
                    )
                }
                return Unit
            }
            9 -> {
                val handler = receiver0 as ScanHandler
                val key = receiver1 as String
                val results = p1 as List<Any?>
                // allPassed is true only if every element is a DiagnoseResult with SUCCESS status,
                // and all() over an empty list gives true, so an empty list is reported as passed.
                // An element of any other type throws ClassCastException.
                val allPassed = results.all { (it as DiagnoseResult).status is TestResultStatus.SUCCESS }
                handler.onResults(key, allPassed, results)
                return Unit
            }
            10 -> {
                val session = receiver0 as TestSessionState
                val callback = receiver1 as (DiagnoseResult) -> Unit
                val passed = p1 as Boolean
                (session.attachment as CameraSession?)?.release()
                // For example, p1 = false reports FAIL(NONE) under the keys camera_flash and fl_b.
                val status: TestResultStatus = if (passed) {
                    TestResultStatus.SUCCESS
                } else {
                    TestResultStatus.FAIL(ResultFailReason.NONE)
                }
                callback.invoke(DiagnoseResult("camera_flash", "fl_b", status))
                // The attachment is read again after the callback, then released, marked inactive
                // and stripped of its listener. Nulling attachment afterwards means a later call
                // finds no session and skips both releases.
                val cameraSession = session.attachment as CameraSession?
                if (cameraSession != null) {
                    cameraSession.release()
                    cameraSession.active = false
                    cameraSession.listener = null
                }
                session.attachment = null
                return Unit
            }
            11 -> {
                val callbacks = receiver0 as TestCallbacks
                val callback = receiver1 as ResultResumer
                val passed = p1 as Boolean
                (callbacks.vibrationController as VibrationController?)?.stop()
                val status: TestResultStatus = if (passed) {
                    TestResultStatus.SUCCESS
                } else {
                    TestResultStatus.FAIL(ResultFailReason.NONE)
                }
                // For example, p1 = true reports SUCCESS under the keys vibration and vib.
                callback.invoke(DiagnoseResult("vibration", "vib", status))
                // After the callback the controller is stopped again and flagged as not running,
                // then detached from the callbacks holder so later calls find nothing to stop.
                val controller = callbacks.vibrationController as VibrationController?
                if (controller != null) {
                    controller.stop()
                    controller.running = false
                }
                callbacks.vibrationController = null
                return Unit
            }
            12 -> {
                receiver0 as CameraTestViewHolder
                val viewModel = receiver1 as BaseTestViewModel
                p1 as Boolean
                // receiver0 and p1 are cast only as type checks. receiver1 must be a
                // FrontCameraViewModel, and it is used through its PhotoCameraViewModel type to
                // start the camera.
                val cameraViewModel: PhotoCameraViewModel = viewModel as FrontCameraViewModel
                cameraViewModel.initiateCamera()
                return Unit
            }
            13 -> {
                receiver0 as CameraTestViewHolder
                val viewModel = receiver1 as BaseTestViewModel
                p1 as Boolean
                // Same as selector 12, but receiver1 must be a FrontSecondaryCameraViewModel.
                val cameraViewModel: PhotoCameraViewModel = viewModel as FrontSecondaryCameraViewModel
                cameraViewModel.initiateCamera()
                return Unit
            }
            14 -> {
                val onResult = receiver0 as (Boolean) -> Any?
                val fragment = receiver1 as CshJarvisAgentConsentFragment
                val resource = p1 as Resource<*>
                // LOADING emissions are ignored. ERROR reports false and then queues DelayedAction
                // with the value 8 on the binding root after 50 ms. Every other status reports
                // true.
                if (resource.status != Resource.Status.LOADING) {
                    if (resource.status == Resource.Status.ERROR) {
                        onResult(false)
                        fragment.binding.root.postDelayed(DelayedAction(fragment, 8), 50L)
                    } else {
                        onResult(true)
                    }
                }
                return Unit
            }
            15 -> {
                val fragment = receiver0 as IxdaTraFragment
                val productDetailId = receiver1 as String
                val resource = p1 as Resource<*>
                // LOADING shows progress, ERROR hides it and shows an error, and any other status
                // is treated as a success response.
                if (resource.status == Resource.Status.LOADING) {
                    fragment.showProgress()
                } else if (resource.status == Resource.Status.ERROR) {
                    fragment.dismissProgress()
                    fragment.showError()
                } else {
                    val txnId = (resource.data as GenerateTxnIdResponse?)?.txnId
                    // A success with a null or empty txnId only hides progress in the final else
                    // below: no QR is drawn, nothing is saved and onQrShown is not called.
                    if (!txnId.isNullOrEmpty()) {
                        fragment.dismissProgress()
                        val boxTxnId = (resource.data as GenerateTxnIdResponse?)?.txnId!!
                        fragment.preferenceUtils.saveLastTest(null)
                        // A LinkedHashMap keeps insertion order, so Gson writes the keys in the
                        // order they are put. color and pid appear only when the fragment has them
                        // set.
                        val map = LinkedHashMap<String, Any?>()
                        map["device_name"] = fragment.preferenceUtils.deviceName
                        map["brand"] = CDPAnalytics.INSTANCE.instance?.userInfo?.brand
                        map["model"] = CDPAnalytics.INSTANCE.instance?.userInfo?.model
                        map["box_txn_id"] = boxTxnId
                        map["box_pdd_id"] = productDetailId
                        map["version"] = "1"
                        map["t_c"] = fragment.preferenceUtils.boxTestCount.toString()
                        // rows is the window height divided by 40 dp in pixels, truncated. For
                        // example, a 2400 px decor view at density 3.0 gives 2400 / 120 = 20. With
                        // no attached activity it falls back to 10.
                        map["rows"] = if (fragment.activity != null) {
                            (fragment.requireActivity().window.decorView.height /
                                (40 * fragment.resources.displayMetrics.density)).toInt()
                        } else {
                            10
                        }
                        val color = fragment.selectedColor
                        if (color != null) {
                            map["color"] = color
                        }
                        val productId = fragment.selectedProductId
                        if (productId != null) {
                            map["pid"] = productId.toInt()
                        }
                        val json = Gson().toJson(map)
                        val bitmap: Bitmap? = if (!json.isNullOrEmpty()) {
                            // The requested QR side is a third of the window height in integer
                            // pixels. For example, 2400 / 3 = 800 is used for both width and
                            // height.
                            val size = fragment.requireActivity().window.decorView.height / 3
                            val writer = MultiFormatWriter()
                            try {
                                // The loops below size everything from the returned matrix's own
                                // width and height, not from size.
                                val matrix: BitMatrix = writer.encode(json, BarcodeFormat.QR_CODE, size, size)
                                val width = matrix.width
                                val height = matrix.height
                                // Black for set modules, white for the rest.
                                val pixels = IntArray(width * height)
                                // pixels is row-major: index = row * width + column, which matches
                                // the stride of width passed to setPixels.
                                for (row in 0 until height) {
                                    val offset = row * width
                                    for (column in 0 until width) {
                                        pixels[offset + column] = if (matrix.get(column, row)) -16777216 else -1
                                    }
                                }
                                // ARGB_8888 stores the opaque black and white values written into
                                // pixels.
                                val qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                                qrBitmap
                            } catch (e: WriterException) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        if (bitmap != null) {
                            fragment.binding.qrImage.setImageBitmap(bitmap)
                        }
                        // The txn id is stored under box_txn_id using apply, which writes
                        // asynchronously. The else branch at the end reads this same key.
                        val editor = fragment.preferenceUtils.preferences.edit()
                        editor.putString("box_txn_id", (resource.data as GenerateTxnIdResponse?)?.txnId!!)
                        editor.apply()
                        fragment.onQrShown()
                    } else {
                        fragment.dismissProgress()
                    }
                }
                return Unit
            }
            else -> {
                // Selectors outside 0 to 15 land here. This branch gives the session a
                // JarvisRepository and starts the box end work in the BoxEndViewModel's scope.
                val session = receiver0 as TestSessionState
                val activity = receiver1 as FragmentActivity
                p1 as Boolean
                CshBoxEndPopupDialogBinding.inflate(LayoutInflater.from(activity), null, false)
                // The activity is taken from the session, not from receiver1, for both the
                // repository's Application and the preferences lookup.
                val hostActivity: Activity = session.activity as FragmentActivity
                val application = hostActivity.application
                // The repository is assigned before launch, so it is already set on the session
                // that the coroutine block receives.
                session.repository = JarvisRepository(application)
                // getString returns null when selector 15 has never saved a txn id, and that null
                // is passed to the coroutine block unchanged. The coroutine is cancelled when the
                // view model is cleared, because it runs in viewModelScope.
                val storedTxnId = PreferenceUtils(hostActivity).preferences.getString("box_txn_id", null)
                (session.viewModel as BoxEndViewModel).viewModelScope.launch(
                    block = ViewModelSuspendLambda(storedTxnId, session, null, 14)
                )
                return Unit
            }
        }
    }
}
