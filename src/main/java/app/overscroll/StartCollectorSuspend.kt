/*
 * Collects gesture commands and folds each one into three separate running states. Each state's
 * previous value goes to processCommand, and its result is stored back.
 */
package app.overscroll

internal suspend fun GestureOwner.startCollector() {
    var livelineHead: Any? = null
    var cursorTick: Any? = null
    var commandTileTicks: Any? = null
    gestures.flow.collect { command ->
        livelineHead = processCommand(command, livelineHead)
        cursorTick = processCommand(command, cursorTick)
        commandTileTicks = processCommand(command, commandTileTicks)
    }
}
