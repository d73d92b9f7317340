package components

import androidx.compose.runtime.k_2
import androidx.compose.runtime.u_2
import app.button.CshTextProps
import app.compat.AppLog

/** Runs AppLog.TextLabel (kind 0) again with the label of its last run. */
class TextLabelRestart(
    @JvmField val labelState: CshTextProps,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, flags: Any?) {
        AppLog.TextLabel(labelState, composer as k_2?, u_2.E(changed or 1))
    }
}
