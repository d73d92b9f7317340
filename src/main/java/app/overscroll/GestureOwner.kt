package app.overscroll

import kotlinx.coroutines.flow.Flow

/**
 * Owns a stream of gesture commands and folds each one into a state: [processCommand] takes a
 * command and the state's previous result and returns its next one.
 */
interface GestureOwner {
    val gestures: GestureCommands

    fun processCommand(command: Any?, previous: Any?): Any?
}

/** The gesture commands as they arrive. */
class GestureCommands(val flow: Flow<Any?>)
