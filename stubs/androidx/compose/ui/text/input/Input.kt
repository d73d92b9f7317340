// Stand-in for Jetpack Compose (ui.text.input): keyboard settings and field values are plain values;
// the text input service interface and the connection and cursor-info holders an app service uses.
package androidx.compose.ui.text.input

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

class KeyboardType private constructor() {
    companion object {
        val Text = KeyboardType()
        val Number = KeyboardType()
        val Phone = KeyboardType()
        val Email = KeyboardType()
        val Password = KeyboardType()
    }
}

class ImeAction private constructor() {
    companion object {
        val Default = ImeAction()
        val None = ImeAction()
        val Done = ImeAction()
        val Next = ImeAction()
        val Search = ImeAction()
        val Send = ImeAction()
        val Go = ImeAction()
    }
}

class ImeOptions private constructor() {
    companion object {
        val Default = ImeOptions()
    }
}

/** The text, selection and composition of an edited field. */
data class TextFieldValue(val text: String = "", val selection: TextRange = TextRange.Zero, val composition: TextRange? = null) {
    /** The text as an annotated string (no styles here). */
    val annotatedString: app.ui.text.DefectClickHandler get() = app.ui.text.DefectClickHandler(text)
}

interface EditCommand

interface OffsetMapping

enum class TextInputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** What a text field asks of the platform's keyboard. */
interface PlatformTextInputService {
    fun startInput()
    fun startInput(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: (List<EditCommand>) -> Unit, imeAction: (ImeAction) -> Unit)
    fun stopInput()
    fun showSoftwareKeyboard()
    fun hideSoftwareKeyboard()
    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue)
    fun notifyFocusedRect(rect: Rect)
    fun updateTextLayoutResult(
        textFieldValue: TextFieldValue,
        offsetMapping: OffsetMapping,
        textLayoutResult: TextLayoutResult,
        textFieldToRootTransform: (Matrix) -> Unit,
        innerTextFieldBounds: Rect,
        decorationBoxBounds: Rect,
    )
}

/** The input connection a field's editor talks to; it records the state it is given. */
class RecordingInputConnection {
    var textFieldValue: TextFieldValue = TextFieldValue()
    var isActive: Boolean = false
    var extractedTextMonitorMode: Boolean = false
    var currentExtractedTextRequestToken: Int = 0
}

/** Keeps what the cursor-anchor info is built from; it reports nothing. */
class CursorAnchorInfoController(val view: Any?, val inputMethodManager: Any?) {
    val lock = Any()
    var textFieldValue: TextFieldValue? = null
    var offsetMapping: OffsetMapping? = null
    var textLayoutResult: TextLayoutResult? = null
    var textFieldToRootTransform: (Matrix) -> Unit = {}
    var innerTextFieldBounds: Rect? = null
    var decorationBoxBounds: Rect? = null
    var hasPendingImmediateRequest: Boolean = false
    var monitorEnabled: Boolean = false

    fun updateCursorAnchorInfo() {}
}
