package backlight

/**
 * The LCD backlight row's helper (TestItemViewHolder viewType 2): the key of the test the row
 * shows, and the full-screen backlight dialog once the first resume has shown it.
 */
class BacklightHelper(
    @JvmField val testKey: String,
    @JvmField val kind: Int,
) {
    @JvmField
    var dialog: Any? = null
}
