/*
 * Wraps one of several deferred calls as a no-argument function object. The caller fixes an
 * integer kind, a receiver and two arguments at construction, and invoke later casts those three
 * slots to the types that kind expects and runs the matching call. Nothing is checked up front, so
 * a slot holding the wrong type fails with a ClassCastException only when invoke runs. Branches
 * that only cause side effects return Unit, while kinds 1, 2, 5, 8 and the fallback return
 * whatever the delegated call returns.
 */
package app.binding2

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.a
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import app.diagno.fragments2.AutomaticGroupFragment
import app.rotation.AutoRotationController

import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.request.QuoteRequestData
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequest
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.security.SecureRequestWrapper
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.integration.DiagnoIntegrationFragment
import `in`.dortavel.diagno.integration.repository.DiagnoIntegrationRepository
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.ui.base.controller.IntentResolver
import `in`.dortavel.diagno_longduration.tests.LongDurationViewModel

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Deferred-call closure dispatching on [kind]:
 *
 *  - kind 0: DiagnoIntegrationFragment.requestQuote(data, token)
 *  - kind 1: quote call on the repository's API service                 -> callQuote(token, data)
 *  - kind 2: single-test price showcase on the repository's API service -> singleTestPriceShowCase(list, map)
 *  - kind 3: AutoRotationController.checkAutoRotation(activity, viewModel)
 *  - kind 4: IntentResolver.launchIntent for a system-setting pending reason
 *  - kind 5: LongDurationViewModel popup data action
 *  - kind 6: AutomaticGroupFragment result handling and split session save
 *  - kind 7: serial number submit
 *  - kind 8: lifecycle-state guarded block
 *  - otherwise: JarvisRepository color data post
 */
class DeferredAction : Function0<Any?> {
    /**
     * Selects the branch in invoke; any value outside 0 to 8 falls through to the color data post,
     * so an unexpected kind does not fail by itself but casts receiver to JarvisRepository.
     */
    val kind: Int
    /**
     * Receiver, arg1 and arg2 are untyped slots whose meaning changes per kind; for kind 7 the
     * receiver is the submit callback, not an object that is called on.
     */
    val receiver: Any?
    val arg1: Any?
    val arg2: Any?

    constructor(kind: Int, receiver: Any?, arg1: Any?, arg2: String?) {
        // Here kind comes first and arg2 must be a String or null; the constructor further down
        // takes kind third and accepts any arg2, and both fill the same four fields.
        this.kind = kind
        this.receiver = receiver
        this.arg2 = arg2
        this.arg1 = arg1
    }

    override fun invoke(): Any? = when (kind) {
        0 -> { // requestQuote deferral
            (receiver as DiagnoIntegrationFragment).requestQuote(arg1 as QuoteRequestData, arg2 as String)
            Unit
        }
        // The token in arg2 goes first and the quote data in arg1 second, the reverse of the order
        // kind 0 passes them.
        1 -> (receiver as DiagnoIntegrationRepository).apiService.callQuote(arg2 as String, arg1 as QuoteRequestData) // callQuote deferral
        2 -> (receiver as DiagnoIntegrationRepository).apiService.singleTestPriceShowCase(arg1 as List<MultipartBody.Part>, arg2 as Map<String, RequestBody>) // singleTest showcase deferral
        // The activity comes from arg2 and the view model from arg1.
        3 -> { // AutoRotationController.checkAutoRotation launcher (Unit)
            (receiver as AutoRotationController).checkAutoRotation(arg2 as androidx.fragment.app.FragmentActivity, arg1 as BaseTestViewModel)
            Unit
        }
        4 -> { // IntentResolver.launchIntent activity launcher (Unit lambda)
            val onResult = arg2 as (Any?) -> Unit
            // The intent comes from the pending reason's resolver, and only the first value the
            // launcher reports is forwarded to the arg2 callback; the second is dropped.
            IntentResolver.INSTANCE.launchIntent(receiver as androidx.appcompat.app.AppCompatActivity, (arg1 as StatusPendingReason.SystemSetting).resolver.getIntent(), { resultOk, _ -> onResult(resultOk) })
            Unit
        }
        5 -> { // LongDurationViewModel popup data action
            // Returns whatever launchPopupDataAction returns rather than Unit.
            LongDurationViewModel.launchPopupDataAction(receiver as LongDurationViewModel, arg1 as Function1<Continuation<Unit?>, Any?>, arg2 as Function0<Unit>)
        }
        6 -> { // AutomaticGroupFragment deferred-result body
            (receiver as AutomaticGroupFragment).run {
                // The pending flag is cleared and the three stored preference entries are removed
                // before the boolean in arg2 is checked, so they are gone even when that boolean
                // is false and nothing else runs.
                pendingFlag = false
                val context = arg1 as Context
                PreferenceUtils(context).removeData(getContext(), *arrayOf("Krc", "Krf", "Krm"))
                if ((arg2 as Ref.BooleanRef).element) {
                    // The encrypted split save runs only when there are visible group view models
                    // and the flow type differs from the literal compared here; otherwise results
                    // are posted through postCdpResults with the context from arg1. Inside the
                    // save path, a null fragment context or an empty split result ends the block
                    // without saving or posting.
                    if (!visibleGroupViewModels.isNullOrEmpty() && getPreferenceUtils().flowType != "amazon") {
                        getContext()?.let { safeCtx ->
                            val cdpSessionId = getPreferenceUtils().cdpSessionId
                            val splitResult = resultViewModel.splitResult
                            if (splitResult.isNotEmpty()) {
                                val splitSaveSessionRequest = SplitSaveSessionRequest(cdpSessionId, splitResult)
                                var jsonRequest: String? = null
                                // A serialization failure skips the save
                                try { jsonRequest = Gson().toJson(splitSaveSessionRequest) } catch (e: Exception) { }
                                if (jsonRequest != null) {
                                    val encryption = SecureRequestWrapper(safeCtx)
                                    // The JSON payload is locked with the SDK manager's file name
                                    // and source, and only the resulting key and data go into the
                                    // secure request, together with the session id.
                                    val cipherRequest = encryption.lockPayload(jsonRequest, CompressedDiagnoSdkManager.fileName, CompressedDiagnoSdkManager.source)
                                    val secureSaveSession = SplitSaveSessionRequestSecure(cdpSessionId, cipherRequest.key, cipherRequest.data)
                                    // The progress dialog is created on first use and shown only
                                    // if it is not already showing; the save is then launched on
                                    // the view model scope, so saveSplitSession runs after invoke
                                    // has returned.
                                    if (progressDialogHelper == null && getContext() != null) getContext()?.let { progressDialogHelper = ProgressDialogHelper(it) }
                                    if (progressDialogHelper?.isShowing != true && progressDialogHelper != null && getContext() != null) progressDialogHelper!!.show()
                                    diagnoViewModel.viewModelScope.launch { saveSplitSession(secureSaveSession) }
                                }
                            }
                        }
                    } else {
                        postCdpResults(context)
                    }
                }
            }
            Unit
        }
        7 -> { // serial popup submit body
            val onSubmitted = receiver as (String) -> Unit
            val controller = (arg1 as MutableState<*>)
            val showError = (arg2 as MutableState<String>)
            // Surrounding whitespace is trimmed before the check, so "  AB12 " submits "AB12",
            // while input made only of spaces shows the error instead.
            val enteredSerial = (controller.value as String).trim()
            if (enteredSerial.length == 0) showError.value = "Please enter serial number"
            else onSubmitted.invoke(enteredSerial)
            Unit
        }
        // The owner, the state and the block are passed on in slot order, and the call's result is
        // returned.
        8 -> a(receiver as LifecycleOwner, arg1 as Lifecycle.State, arg2 as Function0<Unit>)
        else -> (receiver as JarvisRepository).sendColorData(arg2 as String, arg1 as Map<String, String>)
    }

    /**
     * Same four fields as the first constructor, but kind is the third argument and arg2 is
     * untyped, so arg2 can hold a callback, a state or a map, which the first constructor's String
     * parameter cannot.
     */
    constructor(receiver: Any?, arg1: Any?, kind: Int, arg2: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.arg1 = arg1
        this.arg2 = arg2
    }
}
