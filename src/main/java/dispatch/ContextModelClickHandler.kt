/*
 * Runs one of many unrelated actions, picked by an integer kind, behind a single no-argument
 * function. Each instance holds its kind, receiver and argument from construction and does nothing
 * until invoked. invoke casts receiver and argument to the types that branch expects, so a
 * mismatched or null value throws at the cast. The result is whatever the branch yields: Unit for
 * side-effect branches, or a controller, test runner or API call result for the others. Any kind
 * outside 0 to 28 falls to the else branch, which returns the box photo camera controller.
 */
package dispatch

import app.tnc.ActionDispatcher
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import app.diagno.actions.FunctionDispatcher
import com.google.gson.Gson
import androidx.activity.result.ActivityResultLauncher
import `in`.dortavel.cdp.common.api.response.AppUpdateConfigResponse
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import `in`.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel
import `in`.dortavel.cdp.ui.main.MainActivity
import `in`.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.request.PartPerformanceRequest
import `in`.dortavel.diagno.core.request.QuoteRequestData
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.device.tests.homebutton.HomeButtonViewModel
import `in`.dortavel.diagno.device.tests.recentbutton.RecentButtonViewModel
import `in`.dortavel.diagno.device.tests.screenlock.PowerButtonViewModel
import `in`.dortavel.diagno.device.tests.telnorex.TelnoRexViewModel
import `in`.dortavel.diagno.device.tests.vibration.VibrationViewModel
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.diagno.permission.PermissionViewModel
import `in`.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel
import `in`.dortavel.diagno.integration.DiagnoIntegrationFragment
import `in`.dortavel.diagno.integration.callback.FlowType
import `in`.dortavel.diagno.integration.model.VersionParser
import `in`.dortavel.diagno.integration.repository.DiagnoIntegrationRepository
import `in`.dortavel.diagno.location.tests.agps.AGpsViewModel
import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel
import `in`.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel
import `in`.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel
import `in`.dortavel.diagno.network.tests.esim.ESimViewModel
import `in`.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel
import `in`.dortavel.diagno.rest.api.BoxSendStatusRequest
import `in`.dortavel.diagno.sensors.ui.net.IvrApiServices
import `in`.dortavel.diagno.sensors.ui.net.IvrRepository
import `in`.dortavel.diagno_longduration.tests.LongDurationViewModel
import `in`.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel
import app.compose.state.ListItemState
import backlight.BacklightHelper

/**
 * The meaning of receiver and argument depends entirely on kind: for most factory kinds receiver
 * is the view model and argument the Application, but some kinds swap them or ignore the receiver.
 */
class ContextModelClickHandler(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Function0<Any> {
    /**
     * Branches are tried by exact kind value, and each returns its own value as the result.
     */
    override fun invoke(): Any = when (kind) {
        // Kind 0 passes the number to sendOtp with the fixed second argument "ivr" and returns
        // that call's result unchanged.
        0 -> {
            val repository = receiver as IvrRepository
            val number = argument as String
            // The repository keeps its API service behind lazyState.
            (repository.lazyState.value as IvrApiServices).sendOtp(number, "ivr")
        }

        1 -> {
            val activity = receiver as MainActivity
            val response = argument as AppUpdateConfigResponse
            val link = response.getLink()
            // The link is trimmed before both the check and the parse, so a link of only spaces,
            // such as "  ", counts as missing and opens the store page instead.
            if (link != null && link.trim().isNotEmpty()) {
                try {
                    val uri = Uri.parse(link.trim())
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    // No app can open the update link; ignore
                }
            } else {
                // Open the store page, falling back to the web store when no market app exists
                try {
                    // The store URI is built from the running app's package name, so it always
                    // points at this app's own listing.
                    val uri = Uri.parse("market://details?id=" + activity.getPackageName())
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    try {
                        val uri = Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
                        )
                        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                        // Nothing can open the store page; ignore
                    }
                }
            }
            // The refresh is scheduled after either path, even when every start attempt failed and
            // was ignored.
            activity.scheduleRefresh()
            Unit
        }

        2 -> {
            val fragment = receiver as DiagnoIntegrationFragment
            val resultCode = argument as String
            // The flow type is checked before the result code. In that flow the code is passed on
            // to the quote request rather than routed here. If preferenceUtils is null the
            // comparison is false, and routing falls to the code checks below.
            if (fragment.preferenceUtils?.getFlowType() == FlowType.AMAZON.value) {
                // The revision is read by parsing the fragment's stored JSON text into
                // VersionParser with a fresh Gson instance.
                val revision = Gson().fromJson(fragment.rtDataJson, VersionParser::class.java).revision
                CompressedDiagnoSdkManager.requestQuoteForLockAsync(
                    fragment.requireActivity(),
                    revision,
                    resultCode,
                    fragment.exchangeSetup,
                    fragment.derFileName,
                    // The quote is requested through the fragment once the lock data is ready.
                    ActionDispatcher(1, fragment) as (QuoteRequestData, String) -> Unit
                )
            } else if (resultCode == "ilt" || resultCode == "slt") {
                // Both "ilt" and "slt" go straight to the summary with the stored quote, pdd and
                // otp (the summary's third value, which the fragment keeps as otp).
                fragment.proceedToSummary(fragment.quoteId, fragment.pddId, fragment.otp, true, null)
            } else if (resultCode == "gl") {
                // The codes "gl", "bl", "fl" and "mdm" each send a one-element mutable list
                // holding a SUCCESS result. The result's key matches the code, and the same key is
                // passed again as the second argument. For example, "bl" sends
                // DiagnoseResult("boot_loader", "bl", SUCCESS) with "boot_loader". Any other code
                // does nothing.
                fragment.fetchSessionData(
                    java.util.ArrayList(
                        java.util.Arrays.asList(
                            DiagnoseResult("google_lock", "gl", TestResultStatus.SUCCESS)
                        )
                    ),
                    "google_lock"
                )
            } else if (resultCode == "bl") {
                fragment.fetchSessionData(
                    java.util.ArrayList(
                        java.util.Arrays.asList(
                            DiagnoseResult("boot_loader", "bl", TestResultStatus.SUCCESS)
                        )
                    ),
                    "boot_loader"
                )
            } else if (resultCode == "fl") {
                fragment.fetchSessionData(
                    java.util.ArrayList(
                        java.util.Arrays.asList(
                            DiagnoseResult("finance_lock", "fl", TestResultStatus.SUCCESS)
                        )
                    ),
                    "finance_lock"
                )
            } else if (resultCode == "mdm") {
                fragment.fetchSessionData(
                    java.util.ArrayList(
                        java.util.Arrays.asList(
                            DiagnoseResult("demo_mdm", "mdm", TestResultStatus.SUCCESS)
                        )
                    ),
                    "demo_mdm"
                )
            }
            // Every path of kind 2 returns Unit, whichever branch ran.
            Unit
        }

        3 -> {
            val diagno = receiver as BacklightHelper
            val viewModel = argument as LCDBacklightViewModel
            // The failure carries ResultFailReason.NONE, the helper's test key and the view
            // model's question id.
            val diagnoseResult = DiagnoseResult(
                diagno.testKey,
                viewModel.getQuestionId(),
                TestResultStatus.FAIL(ResultFailReason.NONE)
            )
            val state: DiagnoState = DiagnoState.Failed
            // The result is posted before onStop is called with the Failed state, so it is already
            // recorded when the view model stops.
            viewModel.postResult(diagnoseResult)
            viewModel.onStop(state, true, FunctionDispatcher(17))
            Unit
        }

        // Kind 4 hands the view model and state to the shared stop handler and returns its value.
        4 -> BaseTestViewModel.handleStopState((receiver as BaseTestViewModel), argument as DiagnoState)
        5 -> {
            // Kinds 5, 6 and 7 cast their requests to nullable types, so a null argument reaches
            // the API service as null rather than failing the cast. Each returns the service
            // call's result.
            val integrationRepository = receiver as DiagnoIntegrationRepository
            integrationRepository.apiService.submitQuote(argument as QuoteRequestData?)
        }

        6 -> {
            val integrationRepository2 = receiver as DiagnoIntegrationRepository
            integrationRepository2.apiService.submitPartPerformance(argument as PartPerformanceRequest?)
        }

        7 -> {
            val integrationRepository3 = receiver as DiagnoIntegrationRepository
            integrationRepository3.apiService.sendBoxStatus(argument as BoxSendStatusRequest?)
        }

        // Kinds 8, 9, 10, 12, 18, 20, 21, 23 and 27 build a controller from receiver as view model
        // and argument as Application.
        8 -> AGpsViewModel.createAGpsController(receiver as AGpsViewModel, argument as Application)
        9 -> HomeButtonViewModel.createController(receiver as HomeButtonViewModel, argument as Application)
        10 -> RecentButtonViewModel.createController(receiver as RecentButtonViewModel, argument as Application)
        // Kinds 11, 13, 15 and 19 read the controller from the argument alone and ignore the
        // receiver.
        11 -> {
            // The view model builds its controller lazily; this factory hands that controller out.
            (argument as BoxEarSpeakerViewModel).controller
        }

        12 -> PowerButtonViewModel.createController(receiver as PowerButtonViewModel, argument as Application)
        13 -> (argument as GarneViaViewModel).controller
        14 -> {
            // The runner is built from the view model and a one-argument function, whose parameter
            // and return types are not checked by the cast.
            LongDurationViewModel.createTestRunner(receiver as LongDurationViewModel, argument as Function1<*, *>)
        }

        15 -> {
            (argument as IxneLixViewModel).controller
        }

        16 -> {
            // Kinds 16 and 17 take their values in the opposite order to the other factories:
            // receiver is the Application and argument the view model.
            TelnoRexViewModel.createController(receiver as Application, argument as TelnoRexViewModel)
        }

        17 -> {
            LongConnectivityViewModel.createController(receiver as Application, argument as LongConnectivityViewModel)
        }

        18 -> {
            VibrationViewModel.createController(receiver as VibrationViewModel, argument as Application)
        }

        19 -> (argument as BrineMexViewModel).controller
        20 -> PrinoLiaViewModel.createController(receiver as PrinoLiaViewModel, argument as Application)
        21 -> PrinoLiaDataViewModel.createController(receiver as PrinoLiaDataViewModel, argument as Application)
        22 -> {
            // Kind 22 needs an Activity for the keyboard step, but the given context may be
            // wrapped several times.
            val context = receiver as Context
            val mappedViewModel = argument as CecImeiViewModel
            // Walk the ContextWrapper chain to find the hosting Activity
            var currentContext: Context? = context
            var activity: Activity? = null
            // The loop stops at the first Activity, or when the context is no longer a wrapper.
            // For example, a theme wrapper around an Activity is unwrapped to the Activity on the
            // second pass. A plain application context leaves activity null.
            while (currentContext is ContextWrapper) {
                if (currentContext is Activity) {
                    activity = currentContext
                    break
                }
                currentContext = currentContext.getBaseContext()
            }
            // The keyboard is hidden only when an Activity was found and it has a focused view,
            // because the focused view supplies the window token.
            if (activity != null && activity.getCurrentFocus() != null) {
                val imm = activity.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()!!.getWindowToken(), 0)
            }
            // The IMEI is submitted whether or not the keyboard step ran, and it uses the original
            // context, not the unwrapped Activity.
            mappedViewModel.submitImei(context)
            Unit
        }

        23 -> ESimViewModel.callCreateEsimController(receiver as ESimViewModel, argument as Application)
        24 -> {
            val listItemState = receiver as ListItemState
            val function0 = argument as Function0<Unit>
            // The callback runs only while the item is collapsed, so an expanded item ignores the
            // click. The state value must hold a Boolean, or the cast throws.
            if (!(listItemState.expanded.value as Boolean)) {
                function0.invoke()
            }
            Unit
        }

        // Kind 25 updates the permission status with false, using the argument as the context.
        25 -> {
            (receiver as CecPermissionViewModel).updateStatus(argument as Context, false)
            Unit
        }

        26 -> {
            // Kind 26 does for live-call view models what kind 4 does for base test view models,
            // returning the handler's value.
            BaseLiveCallViewModel.handleStopState(
                receiver as BaseLiveCallViewModel,
                argument as DiagnoState
            )
        }

        27 -> BaseLiveCallViewModel.createController(receiver as BaseLiveCallViewModel, argument as Application)
        28 -> {
            val model = receiver as PermissionViewModel
            val launcher = argument as ActivityResultLauncher<Array<String>>
            // The view model's permission items are converted to a string array, and the launcher
            // requests them all in one call. The result arrives through the launcher's own
            // callback.
            launcher.launch(AbstPermissions.toArray(model.getPermissionItems()))
            Unit
        }

        else -> (receiver as BoxPhotoCameraViewModel).boxPhotoCameraController
    }
}
