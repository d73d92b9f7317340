package props

import androidx.compose.runtime.k_2
import app.cec.screens.CecImeiDialogUi

/** The restart body of CecImeiDialogUi.showImeiSheet: runs it again with the captured text and onClick. */
class StringActionLambda(
    private val text: String,
    private val changed: Int,
    private val onClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") variant: Int
) : (k_2?, Int) -> Unit {
    override fun invoke(composer: k_2?, ignored: Int) {
        CecImeiDialogUi.showImeiSheet(text, onClick, composer, changed or 1)
    }
}
