/*
 * Handles clicks for EmpCodeDialogFragment: code 0 submits the typed employee code, and any other
 * code dismisses the dialog. The submit path reads and trims the input, checks its format, creates
 * the fragment's progress dialog once and shows it, then launches validateAgent in the
 * DiagnoViewModel's scope. Input that fails the format check ends the click with no message.
 */
package app.diagno.fragments2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.diagno.bridge.validateAgent
import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.request.ValidateAgentReq
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class EmpCodeSubmitListener(private val owner: EmpCodeDialogFragment, private val actionCode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionCode) {
            0 -> {
                val binding = owner.binding
                // A missing binding, input field or text becomes null, which makes the click do
                // nothing.
                val editText = if (binding != null) {
                    val inputEmpCode = binding.inputEmpCode
                    if (inputEmpCode != null) {
                        val text = inputEmpCode.text
                        if (text != null) {
                            val obj = text.toString()
                            if (obj != null) {
                                obj.trim().toString()
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                val lang = editText
                if (lang != null) {
                    // A valid code is exactly 7 alphanumeric characters
                    var isValid = false
                    val length = lang.length
                    // Empty input is rejected here before any pattern matching.
                    if (length != 0) {
                        val str = lang.trim().toString()
                        // The input is already trimmed, so " AB12CD3 " passes. "AB12CD" fails the
                        // length check, and "AB-12CD" passes the length check but fails the
                        // pattern.
                        if (str.length == 7) {
                            isValid = Pattern.compile("^[a-zA-Z0-9]+$").matcher(str).matches()
                        }
                    }
                    if (isValid && owner.context != null) {
                        val agentCodeRequest = ValidateAgentReq(lang)
                        // The progress dialog is created only once per fragment and reused on
                        // later submissions.
                        if (owner.progressDialog == null && owner.context != null) {
                            val currentContext = owner.context
                            if (currentContext != null) {
                                owner.progressDialog = ProgressDialogHelper(currentContext)
                            }
                        }
                        val currentProgressDialog = owner.progressDialog
                        // show is called only when the dialog is not already visible, so a second
                        // quick click does not show it again.
                        if (currentProgressDialog == null || !currentProgressDialog.isShowing) {
                            val currentProgressDialog2 = owner.progressDialog
                            if (currentProgressDialog2 != null) {
                                currentProgressDialog2.show()
                            }
                        }
                        // The request runs in the view model's viewModelScope, and the trimmed
                        // code is passed both inside the request and as a separate argument.
                        val scope = (owner.`viewModel$delegate`.value as DiagnoViewModel).viewModelScope
                        scope.launch { owner.validateAgent(agentCodeRequest, lang) }
                    }
                }
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
