package app.cec.screens

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Helpers of the IMEI dialog. */
object IMEIDialogUtils {

    /**
     * Hides the soft keyboard of the activity's focused view, or of its window when nothing has
     * focus, before the typed IMEIs are submitted.
     */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val view: View = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
