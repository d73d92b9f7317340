/*
 * Shows and hides one progress dialog for the whole app, held in companion state. showProgress and
 * hideProgress cast the given context to an activity and post their work to its UI thread, so a
 * context that is not an activity throws ClassCastException. The dialog and the context that owns
 * it persist between calls until a dismiss clears them.
 */
package `in`.dortavel.cdp.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper

@Keep
class ProgressiveDialog {

    @Keep
    companion object {

        @SuppressLint("StaticFieldLeak")
        private var progressDialog: ProgressDialogHelper? = null

        @SuppressLint("StaticFieldLeak")
        private var ownerContext: Context? = null


        fun hideProgress(context: Context) {
            (context as Activity).runOnUiThread {
                dismissProgressDialog()
            }
        }

        /**
         * Requires a FragmentActivity, while hideProgress accepts any Activity.
         */
        fun showProgress(context: Context) {
            (context as FragmentActivity).runOnUiThread {
                showProgressDialog(context)
            }
        }

        /**
         * Clears the shared dialog and its owner only while the dialog is showing. A dialog that
         * was created but is hidden stays cached and is reused for the same context. This method
         * does not switch threads itself.
         */
        fun dismissProgressDialog() {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    progressDialog = null
                    ownerContext = null
                }
            }
        }

        private fun showProgressDialog(context: Context?) {
            // One dialog is shared across callers; the most recent context passed owns it.
            if (progressDialog == null || ownerContext !== context) {
                // A dialog still up on a live earlier owner is closed, so none is left behind.
                if ((ownerContext as? Activity)?.isDestroyed == false) progressDialog?.dismiss()
                context?.let { androidContext ->
                    progressDialog = ProgressDialogHelper(androidContext)
                    ownerContext = androidContext
                }
            }
            progressDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }
    }
}
