/*
 * Keeps one CecImeiDialogUiState in a StateFlow and changes it only through copyWith inside
 * update, since _uiState is private; each change names only the fields it sets. The fields are
 * filled by typing or by setupManualView after the OCR screen, started by handleImageUri, returns
 * through handleOcrResult. fetchSuggestions instead copies images to the cache and hands each one
 * to uploadFile. loadImeiData must run before submitImei, because until then only the first IMEI
 * is required. submitImei then either starts verifyAmazonImei or stores the IMEIs and calls the
 * result callback.
 */
package `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog

import emitters.ScreenHelpers
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import callback.Callback2
import cdp.api.clients.AuthenticatedApiClient as ApiExecutor
import cdp.api.clients.ExchangeIntegrationApiClient
import app.cec.callbacks.AmazonVerifyCallback
import app.cec.callbacks.CecImeiDialogUiState
import app.cec.callbacks.CecImeiState
import app.cec.callbacks.ImeiFromImageCallback
import app.cec.callbacks.ImeiUploadCallback
import app.cec.callbacks.ShowToast
import app.cec.callbacks.setupImei
import app.cec.callbacks.uploadFile
import cec.api.AmazonImeiApi
import cec.api.CecLegoApi
import cec.api.ImageUploadApi
import `in`.dortavel.cdp.R
import `in`.dortavel.cdp.common.api.request.ImeiFromImgRequest
import `in`.dortavel.cdp.common.api.response.AmazonImeiVerificationResponse
import `in`.dortavel.dortavel_vision.OcrCaptureActivity
import `in`.dortavel.cdp.ui.utils.CecPreference
import `in`.dortavel.diagno.ui.base.util.ResourceProvider
import `in`.solralio.api.kotlin.exception.APIException
import `in`.solralio.api.kotlin.response.APIResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import results.IdleResult
import java.io.File
import java.io.IOException

/**
 * Holds the IMEI dialog: the three IMEI fields, the workflow step, progress and error text. The
 * IMEIs are entered by hand or read from a screenshot (uploaded, then extracted by the server or
 * read by the OCR screen). The flags come from the fragment's arguments.
 */
class CecImeiViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    @JvmField
    val resourceProvider = ResourceProvider(application)

    /**
     * phoneCount from this manager sets the required fields in loadImeiData and the sim_count sent
     * to the OCR screen.
     */
    val telephonyInfo: TelephonyManager =
        application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Each flag is read once at construction; a missing or null argument reads as false.
     */
    val isImeiInputManual: Boolean = savedStateHandle.get<Boolean>("keyIsImeiInputManual") ?: false
    val isImeiFromScreenshot: Boolean = savedStateHandle.get<Boolean>("keyIsImeiFromScreenshot") ?: false
    val isScreenshotFirst: Boolean = savedStateHandle.get<Boolean>("keyIsScreenshotFirst") ?: false

    /**
     * Starts with empty IMEIs, INITIAL_STATE, no progress, and null captureMode, lastEventAdded
     * and imageUri. Neither extra SIM is required until loadImeiData runs.
     */
    private val _uiState = MutableStateFlow(
        CecImeiDialogUiState("", "", "", null, CecImeiState.INITIAL_STATE, false, null, null, null, false, false)
    )
    val uiState: StateFlow<CecImeiDialogUiState> = _uiState.asStateFlow()

    // Public so the helpers in app.cec.callbacks can emit toasts
    val _uiEvent = MutableSharedFlow<ShowToast>()
    /**
     * With no replay or buffer, a toast emitted while nothing collects is dropped, and emit
     * suspends until the current collectors have taken it.
     */
    val uiEvent: SharedFlow<ShowToast> = _uiEvent.asSharedFlow()

    private var pickMultiple = false
    /**
     * submitImei calls this with the first IMEI once the input passes; while it is null, the
     * result goes nowhere.
     */
    private var resultCallback: ((Any?) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    fun isPickMultiple(): Boolean = pickMultiple

    fun setPickMultiple(value: Boolean) {
        pickMultiple = value
    }

    fun getOnResultAvailable(): ((Any?) -> Unit)? = resultCallback

    fun setOnResultAvailable(callback: ((Any?) -> Unit)?) {
        resultCallback = callback
    }

    fun setOnDismiss(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    /**
     * captureMode and lastEventAdded have no parameter and are always copied from the receiver. An
     * omitted argument keeps the current value, so copyWith(showProgress = true) changes only the
     * progress flag. A nullable field is cleared by passing null explicitly, as errorMessage =
     * null does.
     */
    private fun CecImeiDialogUiState.copyWith(
        imei1: String? = this.imei1,
        imei2: String? = this.imei2,
        imei3: String? = this.imei3,
        errorMessage: String? = this.errorMessage,
        workflowState: CecImeiState? = this.workflowState,
        showProgress: Boolean = this.showProgress,
        imageUri: Uri? = this.imageUri,
        isSim2TestRequired: Boolean = this.isSim2TestRequired,
        isSim3TestRequired: Boolean = this.isSim3TestRequired,
    ) = CecImeiDialogUiState(imei1, imei2, imei3, errorMessage, workflowState, showProgress, captureMode,
        lastEventAdded, imageUri, isSim2TestRequired, isSim3TestRequired)

    /**
     * update retries its lambda until its compare-and-set succeeds, so concurrent writes from
     * coroutines and callbacks do not overwrite each other.
     */
    fun updateShowProgress(show: Boolean) = _uiState.update { it.copyWith(showProgress = show) }

    fun updateErrorMessage(message: String?) = _uiState.update { it.copyWith(errorMessage = message) }

    fun updateWorkflowState(state: CecImeiState) = _uiState.update { it.copyWith(workflowState = state) }

    /**
     * Typing in any field clears the previous error text.
     */
    fun updateImei1(imei: String) = _uiState.update { it.copyWith(imei1 = imei, errorMessage = null) }

    fun updateImei2(imei: String) = _uiState.update { it.copyWith(imei2 = imei, errorMessage = null) }

    fun updateImei3(imei: String) = _uiState.update { it.copyWith(imei3 = imei, errorMessage = null) }

    fun onImei1Changed(imei: String) = updateImei1(imei)

    fun onImei2Changed(imei: String) = updateImei2(imei)

    fun onImei3Changed(imei: String) = updateImei3(imei)

    /** The SIM slots decide how many IMEI fields are asked for. */
    fun loadImeiData(context: Context) {
        val phoneCount = telephonyInfo.phoneCount
        // For example, phoneCount 2 requires IMEI 2 but not 3, phoneCount 1 requires only IMEI 1,
        // and 3 or more requires all three.
        _uiState.update { it.copyWith(isSim2TestRequired = phoneCount > 1, isSim3TestRequired = phoneCount > 2) }
    }

    /**
     * Passes its arguments on to setupImei in that function's order and returns its result.
     */
    suspend fun observeResult(
        context: Context,
        showLoader: Boolean?,
        onResultAvailable: (Any?) -> Unit,
        onCloseClick: () -> Unit
    ) = setupImei(onResultAvailable, onCloseClick, context, showLoader)

    /**
     * Shown when any required IMEI fails isValidImei.
     */
    fun getImeiErrorMessage(): String = resourceProvider.getString(R.string.ensure_imei_matches_ones_on_device)

    /** Connection failures have an IOException somewhere in the cause chain. */
    fun isNetworkError(exception: APIException): Boolean {
        // Starts with the exception itself and follows cause links until null. For example, an
        // APIException whose cause is a SocketTimeoutException returns true, as that is an
        // IOException.
        var cause: Throwable? = exception
        while (cause != null) {
            if (cause is IOException) return true
            cause = cause.cause
        }
        return false
    }

    /**
     * The checks stop at the first failure: null, a length other than 15 or a non-digit returns
     * false before ScreenHelpers.isValidImei is called, so that check only sees 15-digit strings.
     */
    private fun isValidImei(imei: String?): Boolean =
        imei != null && imei.length == 15 && imei.all { it.isDigit() } && ScreenHelpers.isValidImei(imei)

    /**
     * Same as submitImei with the Application as the context.
     */
    fun validateAndSubmitImeiInputs() = submitImei(getApplication())

    /** Checks the fields the device needs and hands the first IMEI to the result callback. */
    fun submitImei(context: Context) {
        // One snapshot is used throughout, so edits made while this runs do not change what is
        // validated, stored or returned.
        val state = _uiState.value
        // imei1 is always required, and imei2 and imei3 only when loadImeiData marked them. For
        // example, with SIM 2 required and imei2 blank, the empty string fails the length check
        // and only the error text is set.
        val required = buildList {
            add(state.imei1)
            if (state.isSim2TestRequired) add(state.imei2)
            if (state.isSim3TestRequired) add(state.imei3)
        }
        if (!required.all { isValidImei(it) }) {
            updateErrorMessage(getImeiErrorMessage())
            return
        }
        // With an Amazon exchange code stored, the IMEI must match its transaction first.
        val uc = CecPreference.getAmazonUC(context)
        // verifyAmazonImei returns Unit, so this line both starts verification and ends
        // submitImei. On this path the method sets no FINAL_STATE, stores no IMEIs and calls no
        // result callback, and only imei1 is sent for checking.
        if (!uc.isNullOrEmpty()) return verifyAmazonImei(context, uc, state.imei1)
        _uiState.update { it.copyWith(errorMessage = null, workflowState = CecImeiState.FINAL_STATE) }
        // Stores just the required IMEIs joined by |: two SIMs give imei1|imei2, and one SIM gives
        // imei1 with no separator. apply writes to disk in the background.
        context.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE).edit()
            .putString("key_temp_imei", required.joinToString("|")).apply()
        // Only imei1 is passed on, even when more IMEIs were validated.
        resultCallback?.invoke(state.imei1)
    }

    /** Fills the fields from a list of IMEIs read from an image and returns to the input step. */
    fun setupManualView(imeiList: List<String>, context: Context) {
        // Missing entries become empty strings and entries past the third are ignored, so a
        // one-item list clears IMEI 2 and 3. The SIM flags and progress are left as they were.
        _uiState.update {
            it.copyWith(
                imei1 = imeiList.getOrNull(0) ?: "",
                imei2 = imeiList.getOrNull(1) ?: "",
                imei3 = imeiList.getOrNull(2) ?: "",
                errorMessage = null,
                workflowState = CecImeiState.INITIAL_STATE,
            )
        }
    }

    fun onUploadScreenshotClicked() = updateWorkflowState(CecImeiState.PROCESSING_STATE)

    fun setWorkflowTab() = updateWorkflowState(CecImeiState.INITIAL_STATE)

    /** Opens the OCR screen on the picked image; its result comes back through handleOcrResult. */
    fun handleImageUri(uris: List<Uri>, context: Context, launch: (Intent) -> Unit) {
        // Only the first URI is used; an empty list returns without touching state or launching
        // anything.
        val uri = uris.firstOrNull() ?: return
        _uiState.update { it.copyWith(imageUri = uri) }
        val intent = Intent(context, OcrCaptureActivity::class.java)
            .putExtra("imageUri", uri.toString())
            .putExtra("sim_count", telephonyInfo.phoneCount)
        launch(intent)
    }

    fun handleOcrResult(context: Context, data: Intent, onImeis: (List<String>) -> Unit) {
        // The IMEI list is read from the extra named String. A null or empty list sets the
        // fallback error and leaves the fields unchanged.
        val imeis = data.getStringArrayListExtra("String")
        if (imeis.isNullOrEmpty()) {
            updateErrorMessage(resourceProvider.getString(R.string.try_manual_when_image))
        } else {
            onImeis(imeis)
        }
    }

    fun fetchIMEISuggestions(context: Context, uri: Uri) = fetchSuggestions(context, listOf(uri))

    fun picassoFallbackImagescaptured(uri: Uri, context: Context) = fetchSuggestions(context, listOf(uri))

    /** Copies each picked image to the cache and uploads it; the server then extracts the IMEIs. */
    fun fetchSuggestions(context: Context, uris: List<Uri>) {
        // An empty list returns before progress is shown.
        if (uris.isEmpty()) return
        updateShowProgress(true)
        viewModelScope.launch {
            var started = false
            for (uri in uris) {
                // Each image gets its own temp file in the cache directory.
                val file = File.createTempFile("imei_", ".jpg", context.cacheDir)
                try {
                    // copied is the byte count from copyTo, or null when the resolver returns no
                    // stream; in that case the URI is skipped and its temp file deleted.
                    val copied = context.contentResolver.openInputStream(uri)?.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                    if (copied == null) {
                        file.delete()
                        continue
                    }
                } catch (e: IOException) {
                    file.delete()
                    // A failed read, such as a FileNotFoundException from openInputStream, shows
                    // its message as a toast, and the loop moves on to the next URI.
                    _uiEvent.emit(ShowToast(e.message ?: ""))
                    continue
                }
                started = true
                // Each upload runs in its own child coroutine, so the loop does not wait for one
                // upload to finish before copying the next image.
                launch { uploadFile(context, file) }
            }
            // Progress is cleared here only when no upload started; otherwise it stays on after
            // this loop.
            if (!started) updateShowProgress(false)
        }
    }

    /** Uploads the file; on success the IMEI is submitted or extracted from the image URL. */
    fun uploadFileToS3(context: Context, submitAfterUpload: Boolean, file: File): Flow<Any?> {
        // Starts at IdleResult(null) and is handed to ImeiUploadCallback, its only other writer.
        // As a StateFlow it keeps just the latest value for collectors.
        val state: MutableStateFlow<Any?> = MutableStateFlow(IdleResult(null))
        val parts: ArrayList<Any> = ArrayList()
        // One form part named file, carrying the file's name and bytes and labelled
        // multipart/form-data.
        parts.add(MultipartBody.Part.createFormData("file", file.name,
            file.asRequestBody("multipart/form-data".toMediaType())))
        ApiExecutor(ImageUploadApi::class.java, context)
            .execute(ImeiUploadCallback(state, this, context, submitAfterUpload, parts))
        return state
    }

    fun getImeiFromImg(context: Context, url: String?) {
        // Progress is switched on here; nothing in this method switches it off.
        updateShowProgress(true)
        ApiExecutor(CecLegoApi::class.java, context)
            .execute(ImeiFromImageCallback(this, context, ImeiFromImgRequest(url)))
    }

    /** Looks up the transaction for the code and IMEI; AmazonVerifyCallback stores it or shows the error. */
    fun verifyAmazonImei(context: Context, uc: String, imei: String) {
        updateShowProgress(true)
        // The callback is built before the request, so success and failure both reach the same
        // object holding the IMEI being checked.
        val verifyCallback = AmazonVerifyCallback(this, context, imei)
        ExchangeIntegrationApiClient(context).execute(object : Callback2() {
            override fun createCall(api: Any) = (api as AmazonImeiApi).getImeiTransaction(uc, imei)

            override fun onSuccess(response: APIResponse?, raw: Response?) = verifyCallback.onResultAvailable(response)

            // A failed call is passed on as null, the same value that a success with no body
            // gives.
            override fun onError(exception: APIException?) = verifyCallback.onResultAvailable(null)

            override fun onComplete() {
                // Clears the progress switched on at the start of verifyAmazonImei.
                updateShowProgress(false)
            }
        })
    }

    fun postAmazonErrorAnalytics(
        message: String,
        response: AmazonImeiVerificationResponse?,
        extra: Any?,
        context: Context
    ) {
        // Only writes a debug log line; response and context are not used, and a null extra prints
        // as empty.
        Log.d("CecImeiViewModel", "amazon imei verification failed: $message ${extra ?: ""}")
    }
}
