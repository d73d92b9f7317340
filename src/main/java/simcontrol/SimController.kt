package simcontrol

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.R
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.network.tests.SimSlot
import `in`.dortavel.diagno.network.tests.sim.Sim0ViewModel
import `in`.dortavel.diagno.network.tests.sim.SimTestCallback
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.localization.core.LocalizationUtility

/**
 * A SIM row's side of the SIM test: it shows the test's requests (turn off airplane mode, insert a
 * SIM) as an alert over [rootView]. Answering opens the airplane-mode settings (or just retries)
 * and resumes the test; skipping runs [onSkip].
 */
class SimController(
    @JvmField val viewModel: Sim0ViewModel,
    @JvmField val application: Context,
    @JvmField val activity: FragmentActivity,
    @JvmField val onSkip: () -> Any?
) : SimTestCallback {
    @JvmField
    var rootView: View? = null

    /** The alert currently shown, or null. */
    @JvmField
    var dialogView: View? = null

    private fun string(id: Int): String =
        LocalizationUtility.getLocalizedResources(application, application.resources).getString(id)

    override fun requestDisableAirplaneMode(simSlot: SimSlot) {
        prompt(string(R.string.sim_airplane_mode_message), string(R.string.sim_open_settings), Settings.ACTION_AIRPLANE_MODE_SETTINGS)
    }

    override fun requestInsertSim(simSlot: SimSlot) {
        prompt(string(R.string.sim_insert_message), string(R.string.sim_retry), null)
    }

    private fun prompt(message: String, positiveText: String, settingsAction: String?) {
        Handler(Looper.getMainLooper()).post {
            // A skipped test asks nothing more.
            if (viewModel.currentStatus.value != DiagnoState.Skipped) {
                AlertDialogHelper.removeAlertDialog(dialogView)
                dialogView = AlertDialogHelper.showAlertDialog(
                    activity, null, message, positiveText, true, string(R.string.sim_skip),
                    {
                        dialogView = null
                        if (settingsAction != null) activity.startActivity(Intent(settingsAction))
                        viewModel.onResume(DiagnoState.Resumed) { }
                    },
                    {
                        dialogView = null
                        onSkip()
                    },
                    false, rootView
                )
            }
        }
    }
}
