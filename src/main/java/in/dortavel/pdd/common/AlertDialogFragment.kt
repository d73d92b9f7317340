/*
 * Shows a dialog whose title, message, button labels, cancelability and theme come from its
 * arguments, filled by newInstance or createDialog. The title and message properties read the
 * arguments directly, so onCreateView and outside callers see the same values. A button shows only
 * when its label is non-null, and a click goes to onClickListener or, when none is set, dismisses
 * the dialog. showLoading and hideLoading act on the progress view found in onCreateView.
 */
package `in`.dortavel.pdd.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import app.ui.helpers.DialogActions

/**
 * The capture flow's dialog: title, message and up to two buttons, the texts travelling as
 * arguments. The positive button confirms and the negative one cancels, through the listener.
 */
@Keep
class AlertDialogFragment : DialogFragment() {

    var onClickListener: DialogActions? = null

    private var progress: View? = null

    val title: String?
        get() = arguments?.getString(KEY_TITLE)

    val message: String?
        get() = arguments?.getString(KEY_MESSAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        // Defaults to not cancelable when arguments or the flag are missing.
        isCancelable = args.getBoolean(KEY_CANCELABLE, false)
        val theme = args.getInt(KEY_DIALOG_THEME, 0)
        // A theme id of 0, the default when none was given, keeps the fragment's current style
        // instead of replacing it.
        if (theme != 0) setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_message, container, false)
        val args = arguments ?: Bundle()
        view.findViewById<TextView>(R.id.textView_title)!!.apply {
            text = title
            // Reads the title property, so a null or empty title argument hides the view.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.textView_message)!!.text = message
        progress = view.findViewById<View>(R.id.progress_bar_circle)!!.apply { visibility = View.GONE }
        val positiveText = args.getString(KEY_BUTTON_POSITIVE)
        val negativeText = args.getString(KEY_BUTTON_NEGATIVE)
        // With only one button shown, the negative one is left out.
        val oneButton = args.getBoolean(KEY_BUTTON_SHOW, false)
        view.findViewById<Button>(R.id.button_positive)!!.apply {
            positiveText?.let { text = it }
            // Example: newInstance("Title", "Msg") leaves both labels null, so both buttons stay
            // hidden and, being not cancelable, the dialog closes only from code.
            visibility = if (positiveText == null) View.GONE else View.VISIBLE
            // When onClickListener is null the elvis branch runs, so the click dismisses the
            // dialog itself.
            setOnClickListener { onClickListener?.onConfirm() ?: dismissAllowingStateLoss() }
        }
        view.findViewById<Button>(R.id.button_negative)!!.apply {
            negativeText?.let { text = it }
            // The key defaults to false and neither factory sets it, so by default the negative
            // button shows whenever it has a label.
            visibility = if (negativeText == null || oneButton) View.GONE else View.VISIBLE
            setOnClickListener { onClickListener?.onCancel() ?: dismissAllowingStateLoss() }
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
        const val KEY_BUTTON_SHOW = "key_button_show"
        const val KEY_CANCELABLE = "key_cancelable"
        const val KEY_DIALOG_THEME = "key_dialog_theme"
        const val KEY_POSITIVE_DELAY = "positive_btn_delay"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: String?,
            message: String?,
            positiveButton: String? = null,
            negativeButton: String? = null
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putString(KEY_BUTTON_POSITIVE, positiveButton)
                putString(KEY_BUTTON_NEGATIVE, negativeButton)
                putBoolean(KEY_POSITIVE_DELAY, false)
                putBoolean(KEY_CANCELABLE, false)
            }
            return fragment
        }

        @JvmStatic
        fun createDialog(title: String?, message: String?, positiveButton: String?, negativeButton: String?): AlertDialogFragment =
            newInstance(title, message, positiveButton, negativeButton)

        @JvmStatic
        fun dismissDialog(fragment: AlertDialogFragment) {
            // isAdded is false before show and after removal, so the call is skipped then.
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        }
    }

    /** The positive button stays disabled while the delay counts down (ButtonCountdownTimer). */
    fun disablePositiveButton(button: Button) {
        // Only the enabled flag changes; the button is passed in, so this works on any button, not
        // only one this dialog inflated.
        button.isEnabled = false
    }

    /** The delay is over: the positive button can be pressed. */
    fun activatePositiveButton(button: Button) {
        button.isEnabled = true
    }
}
