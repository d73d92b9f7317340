package detector

/** One tracked item: its tracker and how many frames in a row it has been missing. */
class TrackedItem {
    var missedCount: Int = 0
    lateinit var tracker: TrackerFactory.Tracker
}
