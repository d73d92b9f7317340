package inputmethod

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The keyboard side of a text input session: the view that holds the input and, fetched on first
 * use, the system InputMethodManager that the session's updates go to.
 */
class InputMethodManagerHolder(val view: View) {
    val imm: Lazy<InputMethodManager> = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
