// Stand-in for Jetpack Compose (foundation.text.selection): a text field's selection manager, the
// selection adjustments and the mouse selection observer, under the names the code uses. There is no
// text layout here, so a field's layout result stays null and no selection starts.
package selection

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue

enum class SelectionAdjustments { SINGLE_CLICK, DOUBLE_CLICK, MULTI_CLICK }

/** The field state a selection manager reads: its text layout, once laid out. */
class FieldState(var layoutResult: TextLayoutResult? = null)

class SelectionManager {
    var enabled: Boolean = true
    var value: TextFieldValue = TextFieldValue()
    var state: FieldState? = null
    var focusRequester: FocusRequester? = null
    var dragBeginPosition: Offset = Offset.Zero
    var dragBeginOffset: Int = -1
    private var active: Boolean = false

    val selectionActive: Boolean get() = active

    fun setSelectionActive(active: Boolean) {
        this.active = active
    }
}

interface SelectionDragObserver {
    val manager: SelectionManager

    fun updateSelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: SelectionAdjustments)

    fun onDrag(dragPosition: Offset, adjustment: SelectionAdjustments): Boolean
}
