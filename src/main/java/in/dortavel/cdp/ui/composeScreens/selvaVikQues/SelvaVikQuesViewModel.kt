/*
 * Holds the state of a yes/no questionnaire in which a yes answer requires picking reasons from a
 * fixed list, plus a free-text comment when "Other" is picked. Each UI handler copies the single
 * SelvaVikQuesUiState into a new value. getData validates that state before sendData hands the
 * session id, reasons and comment to SubmitSelvaVikCoroutine. Validation problems go out as
 * one-shot toast messages on showToast, and connectivity trouble goes through the error flags in
 * the state.
 */
package `in`.dortavel.cdp.ui.composeScreens.selvaVikQues

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.selvavik.SelvaVikQuesUiState
import app.selvavik.SubmitSelvaVikCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import settings.PreferenceUtils2
import prefs.PreferenceUtilsHolder

class SelvaVikQuesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These are the checkbox labels. "Other" is matched by exact text in onReasonToggle and
     * getData, so renaming it here means changing it there too.
     */
    private val reasons = listOf(
        "Broader bezel",
        "Pasting issue",
        "Screen protruding from body",
        "Low brightness",
        "Touch issue",
        "Other"
    )

    @JvmField
    val _uiState = MutableStateFlow(
        SelvaVikQuesUiState(false, emptyList(), false, "", true, false, false, false)
    )
    val uiState: StateFlow<SelvaVikQuesUiState> = _uiState

    val _showToast = MutableSharedFlow<String>()
    val showToast: SharedFlow<String> = _showToast

    fun getAvailableReasons(): List<String> = reasons

    /**
     * Changing the yes/no answer discards any chosen reasons and the comment, hides the comment
     * box and shows the submit button.
     */
    fun onRadioSelection(isCopied: Boolean) {
        _uiState.value = _uiState.value.copy(
            isSelvaVik = isCopied,
            reasonsSelected = emptyList(),
            showCommentBox = false,
            comment = "",
            showSubmitButton = true
        )
    }

    /**
     * Unchecking removes the first matching entry. The comment box changes only when the toggled
     * reason is "Other", and then it follows that checkbox.
     */
    fun onReasonToggle(reason: String, isChecked: Boolean) {
        val updatedReasons = _uiState.value.reasonsSelected.toMutableList()
        if (isChecked) updatedReasons.add(reason) else updatedReasons.remove(reason)
        val showOther = reason == "Other"
        _uiState.value = _uiState.value.copy(
            reasonsSelected = updatedReasons,
            showCommentBox = if (showOther) isChecked else _uiState.value.showCommentBox
        )
    }

    fun onCommentChange(newComment: String) {
        _uiState.value = _uiState.value.copy(comment = newComment)
    }

    fun showInternetError() {
        // The server error flag is cleared at the same time, so only the internet message shows.
        _uiState.value = _uiState.value.copy(isShowServerError = false, isShowInternetError = true)
    }

    fun dismissError() {
        _uiState.value = _uiState.value.copy(
            isShowInternetError = false
        )
    }

    /**
     * With a no answer, the session id is sent alone with no reasons. With a yes answer, "Other"
     * needs a non-blank comment and at least one reason must be picked; either failure shows a
     * toast and stops. Without a stored session id nothing is sent and no message is shown.
     */
    fun getData(context: Application = getApplication()) {
        if (PreferenceUtilsHolder.instance == null) {
            PreferenceUtilsHolder.instance = PreferenceUtils2(context.applicationContext)
        }
        val sessionId = (PreferenceUtilsHolder.instance as PreferenceUtils2).sharedPreferences
            .getString("split_session_id", null)
        if (!sessionId.isNullOrEmpty() && !_uiState.value.isSelvaVik) {
            sendData(
                sessionId,
                null,
                context
            )
        } else if (_uiState.value.isSelvaVik) {
            if (_uiState.value.reasonsSelected.contains("Other")) {
                if (_uiState.value.comment.isBlank()) {
                    showToast("Write a comment please")
                    return
                }
            }
            if (_uiState.value.reasonsSelected.isEmpty()) {
                showToast("Please select valid reason.")
                return
            }
            // "Other" is swapped for the comment text at the end of the list, so ["Touch issue",
            // "Other"] with comment "loose" becomes ["Touch issue", "loose"].
            val reasons = mutableListOf<String>().apply {
                addAll(_uiState.value.reasonsSelected)
                if (this.contains("Other")) {
                    this.remove("Other")
                    this.add(_uiState.value.comment)
                }
            }
            if (!sessionId.isNullOrEmpty()) {
                sendData(
                    sessionId,
                    reasons,
                    context
                )
            }
        }
    }

    private fun sendData(sessionId: String, reason: List<String>?, context: Context) {
        viewModelScope.launch {
            try {
                // The request goes out through SubmitSelvaVikCoroutine; its callback (CecRequestCallback
                // 2) sets dismissScreen on success, which moves the screen on, and shows the
                // no-internet message on an error.
                SubmitSelvaVikCoroutine(this@SelvaVikQuesViewModel, reason, _uiState.value.comment, context, null)
                    .invokeSuspend(Unit)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure that is not a lost connection clears the no-internet message. For a
                // null message the comparison is false-safe, so the exception is only printed.
                if (e.message?.startsWith("No Internet Connection") == false) {
                    _uiState.value = _uiState.value.copy(isShowInternetError = false)
                }
            }
        }
    }

    private fun showToast(message: String) {
        // The emit runs inside a coroutine because emit suspends. With no replay, a toast sent
        // while nothing collects is lost.
        viewModelScope.launch {
            _showToast.emit(
                message
            )
        }
    }
}
