@file:JvmName("ExtractedTextKt")

package extract

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The field's whole text and selection as the ExtractedText a monitoring keyboard is sent. Text
 * without a line break is flagged single-line.
 */
fun TextFieldValue.toExtractedText(): ExtractedText {
    val extracted = ExtractedText()
    extracted.text = text
    extracted.startOffset = 0
    extracted.partialStartOffset = -1
    extracted.partialEndOffset = text.length
    extracted.selectionStart = selection.min
    extracted.selectionEnd = selection.max
    extracted.flags = if (text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
    return extracted
}
