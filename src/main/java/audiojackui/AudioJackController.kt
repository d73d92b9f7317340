package audiojackui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.multimedia.tests.audiojack.AudioJackViewModel
import `in`.dortavel.diagno.multimedia.tests.common.speaker.SpeakerDiagnoseCallback
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.localization.core.LocalizationUtility
import `in`.dortavel.cec.app.R

/**
 * The audio jack row's side of the test: it shows the test's requests (remove or connect the
 * earphone, raise the volume, allow Do Not Disturb) as one alert over [rootView], whose button
 * skips the test, and resumes the test when the alert is taken away.
 */
class AudioJackController(
    @JvmField val viewModel: AudioJackViewModel,
    @JvmField val application: Context,
    @JvmField val activity: FragmentActivity,
    @JvmField val onSkip: () -> Any?
) : SpeakerDiagnoseCallback {
    /** Set once the test has spoken its last step; a row whose controller is active is not started again. */
    @JvmField
    var isActive: Boolean = false

    /** The alert currently shown, or null. */
    @JvmField
    var attachedView: View? = null

    @JvmField
    var rootView: View? = null

    private var currentMessage: String? = null

    private fun string(id: Int): String =
        LocalizationUtility.getLocalizedResources(application, application.resources).getString(id)

    /** Replaces the shown alert with [message], unless the test was skipped meanwhile. */
    private fun showMessage(message: String) {
        currentMessage = message
        Handler(Looper.getMainLooper()).post {
            if (viewModel.currentStatus.value != DiagnoState.Skipped) {
                // The test waits (pending) under the alert, so taking the alert away resumes it.
                viewModel.onPause(DiagnoState.Pending(StatusPendingReason.None, null, {
                    AlertDialogHelper.removeAlertDialog(attachedView)
                    attachedView = AlertDialogHelper.showAlertDialog(
                        activity, null, message, string(R.string.share_results), false, null, onSkip, { }, false, rootView
                    )
                })) { }
            }
        }
    }

    override fun showAlertDialogForRemoveHeadphone() {
        showMessage(string(R.string.earpiece_message))
    }

    override fun showAlertDialogToConnectEarphone(isLeftEar: Boolean, disconnected: Boolean) {
        val message = string(if (isLeftEar) R.string.mic_quality_mixed else R.string.mic_quality_poor)
        // The same request is not shown twice in a row.
        if (message != currentMessage || attachedView == null) showMessage(message)
    }

    override fun finishSpeech() {
        isActive = true
    }

    override fun dismissExternalAudioDialog() {
        val view = attachedView ?: return
        AlertDialogHelper.removeAlertDialog(view)
        attachedView = null
        currentMessage = null
        if (viewModel.currentStatus.value != DiagnoState.Skipped) {
            isActive = false
            viewModel.onResume(DiagnoState.Resumed) { }
        }
    }

    override fun requestToIncreaseVolume() {
        showMessage(string(R.string.enter_value_message))
    }

    override fun requestToDisableDND() {
        showMessage(string(R.string.earpiece_question))
    }
}
