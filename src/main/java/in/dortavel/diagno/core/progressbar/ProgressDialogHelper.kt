/*
 * Shows at most one blocking progress dialog per helper and removes it again. The private showing
 * flag guards both calls: a second show does nothing until dismiss runs, and dismiss does nothing
 * when no dialog is up.
 */
package `in`.dortavel.diagno.core.progressbar

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.Keep

@Keep
class ProgressDialogHelper(private val context: Context) {

    private var dialog: Dialog? = null

    private var showing: Boolean = false

    fun dismiss() {
        if (showing) {
            dialog?.dismiss()
            dialog = null
            showing = false
        }
    }

    val isShowing: Boolean
        get() {
            return showing
        }

    @SuppressLint("InflateParams")
    fun show(message: String? = null) {
        if (showing) {
            return
        }

        val view = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null)

        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            // The dialog cannot be cancelled, so the back key and outside taps do not close it;
            // only dismiss removes it.
            setCancelable(false)

            window?.setBackgroundDrawableResource(R.drawable.bg_progress_dialog)

            show()
        }

        // The message is set on the inflated view after the dialog is shown; with a null message
        // the text view keeps its layout visibility.
        if (message != null) {
            val messageText = view.requireViewById<TextView>(R.id.txt_progress_dialog)
            messageText.text = message
            messageText.visibility = View.VISIBLE
        }

        showing = true
    }

}
