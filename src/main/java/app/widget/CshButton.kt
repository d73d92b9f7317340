package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.button.ButtonProps
import app.ui.ButtonFunctions

/** The app's button as a Kotlin composable: hands on to ButtonFunctions.Button with the current composer. */
@Composable
fun CshButton(throttleMs: Long, props: ButtonProps, onClick: () -> Unit) {
    ButtonFunctions.Button(throttleMs, props, onClick, currentComposer, 0)
}
