/*
 * Shows a dialog whose title, message and button labels are read from its arguments, which
 * createAlertDialog fills, while clicks go to onClickListener, set by the caller after creating
 * it. Arguments come back when the fragment is recreated, but onClickListener is a plain field and
 * starts null on a new instance. showLoading and hideLoading toggle a progress view that
 * onCreateView finds, so they have no effect before the view exists.
 */
package `in`.dortavel.localization.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import app.localization3.ChangeLanguageCallback
import `in`.dortavel.localization.R

/**
 * The localization library's two-button dialog. Its texts travel as arguments; the negative
 * button is the listener's primary (decline) action and the positive button its secondary
 * (accept) action.
 */
@Keep
class AlertDialogFragment : DialogFragment() {

    /**
     * Null until the caller sets it; while null, button clicks do nothing and the dialog stays
     * open.
     */
    var onClickListener: ChangeLanguageCallback? = null

    private var progress: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or the flag, back press and outside touches cannot dismiss the dialog,
        // so it ends only when code dismisses it.
        isCancelable = arguments?.getBoolean(KEY_CANCLABLE, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_message, container, false)
        val args = arguments ?: Bundle()
        val title = args.getString(KEY_TITLE)
        view.findViewById<TextView>(R.id.textView_title)!!.apply {
            text = title
            // An empty or missing title hides the view, so no blank header line takes space.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.textView_message)!!.text = args.getString(KEY_MESSAGE)
        progress = view.findViewById<View>(R.id.progress_bar_circle)!!.apply { visibility = View.GONE }
        val showButtons = args.getBoolean(KEY_SHOW_BUTTONS, true)
        view.findViewById<Button>(R.id.button_positive)!!.apply {
            // A null label keeps the text set in the layout.
            args.getString(KEY_BUTTON_POSITIVE)?.let { text = it }
            visibility = if (showButtons) View.VISIBLE else View.GONE
            setOnClickListener { onClickListener?.onSecondaryAction() }
        }
        view.findViewById<Button>(R.id.button_negative)!!.apply {
            args.getString(KEY_BUTTON_NEGATIVE)?.let { text = it }
            visibility = if (showButtons) View.VISIBLE else View.GONE
            setOnClickListener { onClickListener?.onPrimaryAction() }
        }
        return view
    }

    fun showLoading() {
        progress?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progress?.visibility = View.GONE
    }

    companion object {
        const val KEY_TITLE = "key_title"
        const val KEY_MESSAGE = "key_message"
        const val KEY_BUTTON_POSITIVE = "key_button_positive"
        const val KEY_BUTTON_NEGATIVE = "key_button_negative"
        const val KEY_SHOW_BUTTONS = "key_button_show"
        const val KEY_CANCLABLE = "key_cancelable"

        @JvmStatic
        fun createAlertDialog(title: String?, message: String?, positiveButton: String?, negativeButton: String?): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            // Theme 0 keeps the default theme for this style; only the title bar is removed.
            fragment.setStyle(STYLE_NO_TITLE, 0)
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putString(KEY_BUTTON_POSITIVE, positiveButton)
                putString(KEY_BUTTON_NEGATIVE, negativeButton)
                putBoolean(KEY_SHOW_BUTTONS, true)
                putBoolean(KEY_CANCLABLE, false)
            }
            return fragment
        }

        @JvmStatic
        fun dismissDialog(fragment: AlertDialogFragment) {
            // Skips fragments never shown or already removed; dismissing with state loss lets this
            // run after the host has saved its state.
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        }
    }
}
