package detector

/** Makes one tracker for each newly detected item, keyed by the item's id. */
fun interface TrackerFactory {
    fun create(item: Any?): Tracker

    /** Follows one detected item: its first sighting, each later frame, each frame it is missing, and its end. */
    interface Tracker {
        fun onNewItem(item: Any?)

        fun onUpdate(detections: Any?, item: Any?)

        fun onMissing()

        fun onDone()
    }
}
