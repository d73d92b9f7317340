package components

import androidx.compose.runtime.k_2
import androidx.compose.runtime.u_2
import app.button.TextFieldProps
import app.compat.AppLog
import `in`.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel

/**
 * Runs one of AppLog's composables again with the arguments of its last run: kind 0 the input
 * field (state, changed, onValueChange), kind 3 the copy-screen error dialog (model, changed,
 * dismissFragment).
 */
class ComposableRestart(
    @JvmField val first: Any?,
    @JvmField val changed: Int,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?) {
        val restartFlags = u_2.E(changed or 1)
        when (kind) {
            0 -> AppLog.InputField(first as TextFieldProps, second as (String) -> Unit, composer as k_2?, restartFlags)
            else -> AppLog.SelvaVikConfirmDialog(first as SelvaVikQuesViewModel, second as () -> Unit, composer as k_2?, restartFlags)
        }
    }
}
