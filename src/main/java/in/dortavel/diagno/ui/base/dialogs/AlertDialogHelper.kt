/*
 * Both show paths inflate dialog_message and fill it through bind, which wraps each button action
 * so the dialog is closed first and the caller's action runs after. showAlertDialog records how it
 * showed the view: an AlertDialog in the view's tag, or no tag when the view was added to a host.
 * removeAlertDialog reads that tag to choose between dismissing the dialog and detaching the view.
 * showAlertDialogAndReturn uses an AlertDialog only and returns it instead of the view.
 */
package `in`.dortavel.diagno.ui.base.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import `in`.dortavel.diagno.ui.base.R

/**
 * Shows the diagnostics' message dialogs. With a root view the dialog is laid over that view's
 * window content (so an application context serves too); without one it is shown as an
 * AlertDialog. The returned view is what removeAlertDialog takes away again.
 */
object AlertDialogHelper {

    /**
     * This is a no-op, so a button left with the default action only closes the dialog.
     */
    @JvmStatic
    fun defaultPositiveAction() {
    }

    @JvmStatic
    fun defaultNegativeAction() {
    }

    /**
     * Returns null and shows nothing for a null context. With the defaults, a single positive
     * button is shown and neither a tap outside nor back closes the dialog.
     */
    @JvmStatic
    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        showNegative: Boolean = false,
        negativeText: String? = null,
        positiveAction: () -> Any? = { defaultPositiveAction() },
        negativeAction: () -> Any? = { defaultNegativeAction() },
        isCancelable: Boolean = false,
        rootView: View? = null
    ): View? {
        if (context == null) return null
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
        // Closing goes through removeAlertDialog so it works for both ways of showing. The tag is
        // read at click time, and on the dialog path it is set below before show, so it is in
        // place before any click.
        val dismiss = { removeAlertDialog(view) }
        bind(view, title, message, positiveText, showNegative, negativeText,
            { dismiss(); positiveAction() }, { dismiss(); negativeAction() })
        // rootView.rootView is the top view of the window holding the given view. If that top view
        // is not a ViewGroup, the AlertDialog path is taken.
        val host = rootView?.rootView as? ViewGroup
        if (host != null) {
            // The full-screen overlay is clickable, so it takes the touches meant for the views
            // under it. With isCancelable, a tap on it that no button handles closes it.
            view.isClickable = true
            if (isCancelable) view.setOnClickListener { dismiss() }
            host.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            val dialog = AlertDialog.Builder(context).setView(view).setCancelable(isCancelable).create()
            // removeAlertDialog checks this tag to dismiss the dialog rather than detach the view.
            view.tag = dialog
            dialog.show()
        }
        return view
    }

    @JvmStatic
    fun showAlertDialogAndReturn(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        showNegative: Boolean,
        negativeText: String?,
        positiveAction: () -> Any?,
        negativeAction: () -> Any?,
        isCancelable: Boolean
    ): AlertDialog? {
        if (context == null) return null
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(isCancelable).create()
        // These buttons dismiss the returned dialog directly; the view's tag is not set on this
        // path.
        bind(view, title, message, positiveText, showNegative, negativeText,
            { dialog.dismiss(); positiveAction() }, { dialog.dismiss(); negativeAction() })
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun removeAlertDialog(view: View?) {
        // Null is ignored, which covers the null that showAlertDialog returns for a null context.
        if (view == null) return
        val dialog = view.tag
        if (dialog is AlertDialog) {
            dialog.dismiss()
        } else {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    private fun bind(
        view: View, title: String?, message: String?, positiveText: String?, showNegative: Boolean,
        negativeText: String?, onPositive: () -> Unit, onNegative: () -> Unit
    ) {
        // The layout must contain all five ids used here; any missing one throws a
        // NullPointerException at the !!.
        val titleView = view.findViewById<TextView>(R.id.textView_title)!!
        titleView.text = title
        // A null or empty title hides the title view entirely.
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.textView_message)!!.text = message
        view.findViewById<View>(R.id.progress_bar_circle)!!.visibility = View.GONE
        val positive = view.findViewById<Button>(R.id.button_positive)!!
        // A null text keeps the layout's own button label; the same holds for the negative button.
        if (positiveText != null) positive.text = positiveText
        positive.setOnClickListener { onPositive() }
        val negative = view.findViewById<Button>(R.id.button_negative)!!
        negative.visibility = if (showNegative) View.VISIBLE else View.GONE
        if (negativeText != null) negative.text = negativeText
        negative.setOnClickListener { onNegative() }
    }
}
