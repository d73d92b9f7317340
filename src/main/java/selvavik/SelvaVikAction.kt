package selvavik

import `in`.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel

/**
 * The clicks of the copy-screen question: kinds 0 and 1 answer yes (the option and its radio),
 * 2 and 3 answer no, 4 submits the answer, and 5 (the error dialog's OK) closes the error.
 */
class SelvaVikAction(@JvmField val model: SelvaVikQuesViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> model.onRadioSelection(true)
            2, 3 -> model.onRadioSelection(false)
            4 -> model.getData()
            else -> model.dismissError()
        }
    }
}
