package touch

/** The touches currently held down; a touch is released when its pointer goes up or is cancelled. */
class TouchRecorder {
    val active = mutableSetOf<TouchKey>()

    fun release(key: TouchKey) {
        active.remove(key)
    }
}
