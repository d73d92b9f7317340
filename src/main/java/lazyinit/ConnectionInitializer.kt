package lazyinit

import android.view.View
import android.view.inputmethod.BaseInputConnection
import diagno.platform.textinput.AndroidTextInputSession

/**
 * Lazy initializers of a text input session; kind picks what is made. Kind 16: the plain input
 * connection on the session's view (no full editor).
 */
class ConnectionInitializer(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            16 -> BaseInputConnection((target as AndroidTextInputSession).hostView as View, false)
            else -> throw IllegalArgumentException("Unknown initializer kind $kind")
        }
    }
}
