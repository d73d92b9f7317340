/*
 * Gives fragments a shared progress dialog that is created on first use, and maps an integer
 * environment code to its integration environment object.
 */
package app.binding2

import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.utils.DiagnoIntEnv
import `in`.dortavel.diagno.core.utils.DiagnoIntegrationEnvironment
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment

abstract class DiagnoBaseFragment : BaseFragment() {
    var progressHelper: ProgressDialogHelper? = null

    /**
     * The helper is built only while the fragment has a context; without one, nothing is shown.
     */
    fun showProgress() {
        if (progressHelper == null && context != null) {
            progressHelper = ProgressDialogHelper(requireContext())
        }
        if (progressHelper != null) progressHelper?.show()
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling this before showProgress does
     * nothing.
     */
    fun hideProgress() {
        if (progressHelper != null && progressHelper!!.isShowing) {
            progressHelper?.dismiss()
        }
    }


    companion object {
        /**
         * Any code that matches none of the five constants falls back to production.
         */
        fun environmentFor(int: Int): DiagnoIntegrationEnvironment {
            return when (int) {
                DiagnoIntEnv.STAGE -> DiagnoIntegrationEnvironment.Stage.INSTANCE
                DiagnoIntEnv.BETA -> DiagnoIntegrationEnvironment.Beta.INSTANCE
                DiagnoIntEnv.PROD -> DiagnoIntegrationEnvironment.Prod.INSTANCE
                DiagnoIntEnv.TTL -> DiagnoIntegrationEnvironment.TTL.INSTANCE
                DiagnoIntEnv.AUTOMATION -> DiagnoIntegrationEnvironment.AUTOMATION.INSTANCE
                else -> DiagnoIntegrationEnvironment.Prod.INSTANCE
            }
        }
    }
}
