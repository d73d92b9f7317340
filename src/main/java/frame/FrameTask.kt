package frame

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.text.input.TextInputCommand
import diagno.platform.textinput.AndroidTextInputSession
import inputmethod.InputMethodManagerHolder

/**
 * Frame tasks; kind picks the work. Kind 16 runs the text input commands queued on a session since
 * the last frame, then frees the session to schedule the next task.
 */
class FrameTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            16 -> runInputCommands(target as AndroidTextInputSession)
            else -> throw IllegalArgumentException("Unknown frame task kind $kind")
        }
    }

    /**
     * The commands are folded in order: starting input also shows the keyboard, stopping hides it,
     * and a show or hide after a stop is dropped. Input restarts once, then the keyboard is shown
     * or hidden. Without focus the queue is dropped unrun.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runInputCommands(session: AndroidTextInputSession) {
        session.pendingDispatch = null
        val queue = session.textInputCommandQueue as MutableVector<TextInputCommand>
        val holder = session.delegate as InputMethodManagerHolder
        val view = holder.view
        if (!view.isFocused) {
            clear(queue)
            return
        }
        var restart: Boolean? = null
        var showKeyboard: Boolean? = null
        for (index in 0 until queue.size) {
            when (queue.content[index]) {
                TextInputCommand.StartInput -> {
                    restart = true
                    showKeyboard = true
                }
                TextInputCommand.StopInput -> {
                    restart = false
                    showKeyboard = false
                }
                TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard -> {
                    if (restart != false) {
                        showKeyboard = queue.content[index] == TextInputCommand.ShowKeyboard
                    }
                }
                null -> {}
            }
        }
        clear(queue)
        val imm = holder.imm.value
        if (restart != null) {
            imm.restartInput(view)
        }
        when (showKeyboard) {
            true -> imm.showSoftInput(view, 0)
            false -> imm.hideSoftInputFromWindow(view.windowToken, 0)
            null -> {}
        }
    }

    private fun clear(queue: MutableVector<TextInputCommand>) {
        queue.content.fill(null, 0, queue.size)
        queue.size = 0
    }
}
